package io.sellavo.viewmodel;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

/**
 * A BaseViewModel that data binding can observe: bound layouts register through
 * addOnPropertyChangedCallback and are told of changes by notifyPropertyChanged(BR id).
 */
public abstract class ObservableViewModel extends BaseViewModel implements Observable {

    private transient PropertyChangeRegistry callbacks;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new PropertyChangeRegistry();
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }

    /**
     * Notifies listeners that a specific property has changed.
     *
     * @param fieldId the BR id of the property
     */
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }
}
