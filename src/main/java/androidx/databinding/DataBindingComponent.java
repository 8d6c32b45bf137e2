package androidx.databinding;

/**
 * The component interface that the data-binding build generates and the runtime names. This app
 * declares no instance binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
