package androidx.databinding;

/**
 * The component type the data-binding runtime names; this app binds no adapters through it.
 */
public interface DataBindingComponent {
}
