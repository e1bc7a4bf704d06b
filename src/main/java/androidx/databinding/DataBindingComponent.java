package androidx.databinding;

/**
 * The binding adapters that need an instance (the data-binding compiler writes this for the app).
 * The app's adapters are all static, so it asks for none.
 */
public interface DataBindingComponent {
}
