package io.sellavo.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.Nullable;

import dji.sdk.base.BaseProduct;

import io.sellavo.commons.app.SellavoApplication;

/**
 * Watches, for the lifetime of its owner, which aircraft the DJI SDK has connected. Each time the
 * owner resumes the listener gets the connected aircraft's name, or null when there is none.
 */
public class DJIManagerObserver implements LifecycleObserver {

    /**
     * Receives the name of the connected aircraft, or null.
     */
    public interface ProductListener {
        void onProductChanged(@Nullable String product);
    }

    private final LifecycleOwner owner;
    private final ProductListener listener;

    public DJIManagerObserver(Context context, LifecycleOwner owner, ProductListener listener) {
        this.owner = owner;
        this.listener = listener;
        // Adding the observer replays the events up to the owner's current state, so an owner that
        // is already resumed is reported at once.
        owner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        listener.onProductChanged(getConnectedProductName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        owner.getLifecycle().removeObserver(this);
    }

    @Nullable
    private String getConnectedProductName() {
        BaseProduct product = SellavoApplication.getProductInstance();
        if (product == null || !product.isConnected() || product.getModel() == null) {
            return null;
        }
        return product.getModel().getDisplayName();
    }
}
