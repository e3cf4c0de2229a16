package io.sellavo.commons.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import dagger.android.support.AndroidSupportInjection;

import io.sellavo.R;
import io.sellavo.di.Injectable;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * The base fragment that all the fragments should inherit from.
 */
public abstract class BaseFragment extends Fragment implements Injectable {

    protected final CompositeDisposable disposables = new CompositeDisposable();

    public BaseFragment() {

    }

    /**
     * Interface that enables the hosting coordinator layouts and its called objects to
     * easily deploy the view setup with the fragment
     */
    public interface ToolbarInfo {
        Integer getOptionsMenuResource();

        String getTitle();

        boolean shouldShow();

        Toolbar.OnMenuItemClickListener getMenuItemClickListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained instances survive configuration changes, so fields and disposables persist
        // across rotation. onDestroy then runs only on final removal.
        setRetainInstance(true);
        // Injected fields are only available after this call, not in onAttach.
        AndroidSupportInjection.inject(this);
    }


    @Override
    public void onDestroy() {
        // clear() disposes current subscriptions but leaves the container usable for later ones.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Fire snack bar for the use but only when activity is present
     * @param view the anchor view where the snack bar will show
     * @param msg message
     */
    public void showSnackBarMsg(@Nullable View view, String msg) {
        // A null message or a detached fragment shows nothing.
        if (getActivity() != null && msg != null) {
            // Without an anchor, the activity's content view is used.
            Snackbar snackbar = Snackbar.make(view == null ? getActivity().getWindow().getDecorView().findViewById(android.R.id.content) : view, msg, Snackbar.LENGTH_LONG);
            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
            // The message text is recoloured white.
            tv.setTextColor(getResources().getColor(R.color.white));
            snackbar.show();
            Timber.i("Snackbar msg shown to user: %s", msg);
        }
    }
}
