/*
 * Abstract base for view models that need the Application: subclasses add their RxJava
 * subscriptions to one shared container that is emptied when the framework clears the model, and
 * they send UI events through a subject that the view subscribes to.
 */
package io.sellavo.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.IntDef;

import io.sellavo.ui.ViewEvent;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseAndroidViewModel extends AndroidViewModel {

    /**
     * Source-retention annotations, checked only at build time. They limit an int to the four
     * constants below, which button and content states share.
     */
    @IntDef({DEFAULT, DISABLED, LOADING, ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonState {}

    @IntDef({DEFAULT, DISABLED, LOADING, ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentState {}

    public static final int DEFAULT = 0;
    public static final int DISABLED = 1;
    public static final int LOADING = 2;
    public static final int ERROR = 3;

    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * A PublishSubject delivers only to observers subscribed at the moment of emission, so an
     * event sent before the view subscribes is lost.
     */
    protected PublishSubject<ViewEvent> viewEventSubject;

    public BaseAndroidViewModel(Application application) {
        super(application);
        viewEventSubject = PublishSubject.create();
    }

    public PublishSubject<ViewEvent> getViewEventSubject() {
        return viewEventSubject;
    }

    @Override
    protected void onCleared() {
        // Clearing ends every subscription added to disposables, so no callback runs after the
        // model is cleared. A subclass that overrides onCleared has to call super to keep this.
        disposables.clear();
    }
}
