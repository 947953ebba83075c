package androidx.databinding;

/** The app's data-binding component, which the data-binding compiler makes: no binding adapter needs an instance here. */
public interface DataBindingComponent {
}
