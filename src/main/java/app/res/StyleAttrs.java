/*
 * Holds a one-element array of Android attribute identifiers for style lookups.
 */
package app.res;

public final class StyleAttrs {
    public static final int[] attrs = new int[]{
            16842901,
    };
}
