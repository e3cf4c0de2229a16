/*
 * Base for view models that need no Application: it holds the same shared state constants,
 * subscription container and view-event subject as the Application-aware base, and clears
 * subscriptions when the model is cleared.
 */
package io.sellavo.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.annotation.IntDef;

import io.sellavo.ui.ViewEvent;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseViewModel extends ViewModel {

    @IntDef({DEFAULT, DISABLED, LOADING, ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonState {}

    /**
     * Both annotations accept the same four values, so one set of constants describes either a
     * button or a content area.
     */
    @IntDef({DEFAULT, DISABLED, LOADING, ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentState {}

    public static final int DEFAULT = 0;
    public static final int DISABLED = 1;
    public static final int LOADING = 2;
    public static final int ERROR = 3;

    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created once in the constructor and handed out through the getter, so every caller shares
     * the same stream of events.
     */
    protected PublishSubject<ViewEvent> viewEventSubject;

    public BaseViewModel() {
      super();
        viewEventSubject = PublishSubject.create();
    }

    public PublishSubject<ViewEvent> getViewEventSubject() {
        return viewEventSubject;
    }

    @Override
    protected void onCleared() {
        // Subscriptions added to disposables end here; an override of onCleared must call super.
        disposables.clear();
    }
}
