package android.databinding;

/**
 * The component the data-binding compiler generates for the app. No layout declares a
 * BindingAdapter that needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
