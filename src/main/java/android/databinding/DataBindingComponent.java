package android.databinding;

/**
 * The component the bindings are created with. No binding adapter of this app is an instance
 * method, so it has nothing to hand out.
 */
public interface DataBindingComponent {
}
