package androidx.databinding;

/**
 * The component interface the data binding runtime refers to. No binding adapter here needs an
 * instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
