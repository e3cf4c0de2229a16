/*
 * Lets the user edit their first and last name. onCreateView binds the two text fields, builds a
 * progress dialog and creates a PilotPresenter that fills the fields from the session user. The
 * toolbar's save item sends the current field text to the presenter's save. The presenter then
 * drives the loading and error dialogs through the View methods. If building or initialising the
 * presenter throws, the host activity is told the session is invalid, provided it implements
 * InvalidSessionCallback.
 */
package io.sellavo.dashboard.content.profile.pilot;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.app.BaseNestedProfile;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

/**
 * Pilot Profile
 */
public class PilotFragment extends BaseNestedProfile implements PilotContract.View, BaseFragment.ToolbarInfo {

    @Inject
    UserRepository mUserRepository;

    @BindView(R.id.edit_text_pilot_first_name)
    EditText mEditTextFirstName;
    @BindView(R.id.edit_text_pilot_last_name)
    EditText mEditTextLastName;

    private PilotPresenter mPresenter;
    private MaterialDialog mLoadingDialog;
    /**
     * Set in onAttach only when the host activity implements the callback; it stays null
     * otherwise.
     */
    private InvalidSessionCallback mInvalidSessionCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pilot, container, false);
        ButterKnife.bind(this, v);

        // Built once per view with an indeterminate spinner. showLoadingDialog depends on this
        // having run.
        mLoadingDialog = new MaterialDialog.Builder(v.getContext())
                .content(R.string.please_wait).progress(true, 0)
                .progressIndeterminateStyle(true).build();

        // onAttach runs before onCreateView, so the callback is already known here. A session with
        // no user makes initPilot throw, and that exception lands in this catch.
        try {
            mPresenter = new PilotPresenter(getContext(), this, mUserRepository);
            mPresenter.initPilot();
        } catch (Exception ex) {
            if (mInvalidSessionCallback != null) {
                mInvalidSessionCallback.onInvalidSession();
            }
            ex.printStackTrace();
        }

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the host's class before casting, so hosts without the callback are still
        // accepted.
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback) context;
        }
    }

    @Override
    public void setFirstName(String firstName) {
        mEditTextFirstName.setText(firstName);
    }

    @Override
    public void setLastName(String lastName) {
        mEditTextLastName.setText(lastName);
    }

    @Override
    public void showErrorDialog(String message) {
        // A detached fragment has no activity to build the dialog with, so the message is dropped.
        if (getActivity() == null) {
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void setLoadingMessage(String message) {
    }

    @Override
    public void showLoadingDialog(boolean state) {
        if (state) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public String getTitle() {
        // Title strings need an attached fragment; a detached one returns empty.
        if (!isAdded()) {
            return "";
        }

        return getString(R.string.tab_toolbar_title_pilot);
    }

    @Override
    public Integer getOptionsMenuResource() {
        // The toolbar shows the save-edits menu, whose clicks are handled by the listener below.
        return R.menu.menu_save_profile_edits;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        // A new listener is returned on each call. It uses mPresenter and the bound text fields,
        // so it relies on onCreateView having run.
        return new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                if (id == R.id.action_save_profile_edits) {
                    mPresenter.save(mEditTextFirstName.getText().toString(), mEditTextLastName.getText().toString());
                }

                // Returns true for every item, marking the click as handled even when it is not
                // the save action.
                return true;
            }
        };
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
