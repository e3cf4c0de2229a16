package android.databinding;

/**
 * The component that DataBindingUtil and the generated bindings pass around. The app's binding
 * adapters (io.sellavo.utils.BindingAdapters) are all static, so no binding asks the component
 * for an adapter instance and the interface declares no getters.
 */
public interface DataBindingComponent {
}
