// Stand-in for the pre-AndroidX support Fragment: arouter-compiler looks this class up by name
// while it builds the route tables; nothing in the app uses it.
package android.support.v4.app;

public class Fragment {
}
