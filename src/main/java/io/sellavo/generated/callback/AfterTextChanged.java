/*
 * Adapts the data-binding after-text-changed callback into a call on a shared Listener. Each call
 * carries the source id given at construction, so one listener can serve many bound fields.
 */
package io.sellavo.generated.callback;

public final class AfterTextChanged implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    final int mSourceId;
    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(android.text.Editable arg0) {
        mListener._internalCallbackAfterTextChanged(mSourceId, arg0);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0);
    }
}
