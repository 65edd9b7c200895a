package androidx.databinding;

/**
 * The component that data binding normally generates; the app's binding adapters are static, so it
 * has no members.
 */
public interface DataBindingComponent {
}
