/*
 * Shows and edits the user's holder name, certificate number and expiration date as a nested
 * profile screen, acting as the passive View for RpicPresenter. onCreateView inflates and binds
 * the layout, builds one reusable loading dialog, then creates the presenter and asks it to fill
 * the fields. Clicks on the expiration text or its label, and the toolbar save item, pass the
 * current text to the presenter, which calls back here to show dialogs, a date picker and the new
 * date. onAttach has to run before onCreateView so that a session failure can be reported to the
 * hosting activity.
 */
package io.sellavo.dashboard.content.profile.rpic;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.app.BaseNestedProfile;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

public class RpicFragment extends BaseNestedProfile implements RpicContract.View, BaseFragment.ToolbarInfo {
    @BindView(R.id.text_view_rpic_certificate_holder)
    TextView mTextViewHolder;

    @BindView(R.id.text_view_rpic_expiration)
    TextView mTextViewExpiration;

    @BindView(R.id.edit_text_rpic_number)
    EditText mEditTextCertificateNumber;

    /**
     * A new presenter is created on every onCreateView, so a recreated view is tied to the user of
     * the current session.
     */
    private RpicPresenter mPresenter;
    private MaterialDialog mLoadingDialog;
    private InvalidSessionCallback mInvalidSessionCallback;
    /**
     * Must be set before onCreateView, because the RpicPresenter constructor reads the current
     * session from it.
     */
    @Inject
    UserRepository mUserRepository;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rpic, container, false);
        ButterKnife.bind(this, view);
        // Built once per view and reused by showLoadingDialog, so show and dismiss act on the same
        // instance instead of stacking dialogs.
        mLoadingDialog = new MaterialDialog.Builder(view.getContext())
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true).build();
        // Any exception from building the presenter or reading the user is treated as an invalid
        // session and passed to the host if it registered. The view is still returned, with its
        // fields left unfilled.
        try {
            mPresenter = new RpicPresenter(getContext(), this, mUserRepository);
            mPresenter.initializeRpicView();
        } catch (Exception ex) {
            if (mInvalidSessionCallback != null) {
                mInvalidSessionCallback.onInvalidSession();
            }
            ex.printStackTrace();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as a callback only when its class implements InvalidSessionCallback;
        // otherwise session failures are only printed.
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback) context;
        }
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        // Returns quietly while the fragment is detached, because the dialog needs an activity
        // context.
        if (getActivity() == null) {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(
                getActivity()).content(errorMessage)
                .positiveText(android.R.string.ok);
        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    @Override
    public void setLoadingMessage(String message) {

    }

    @Override
    public void showLoadingDialog(boolean show) {
        if (show) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void updateExpirationDate(String newExpirationDate) {
        mTextViewExpiration.setText(newExpirationDate);
    }

    @Override
    public void showDatePicker(int year, int month, int dayOfMonth, RpicContract.SelectedDateCallback selectedDateCallback) {
        // Year, month and day set the dialog's first selection. The listener wrapper passes the
        // date the user picks to the presenter's callback.
        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(),
                new DatePickerListener(selectedDateCallback),
                year, month, dayOfMonth);

        if (!dpDialog.isShowing()) {
            dpDialog.show();
        }
    }

    @Override
    public void setData(String uasHolder, String uasNumber, String uasExpriation) {
        mTextViewHolder.setText(uasHolder);
        mTextViewExpiration.setText(uasExpriation);
        mEditTextCertificateNumber.setText(uasNumber);
    }

    @Override
    public void navigateToFaaViaWeb() {
        // Opens a fixed web page through whatever app handles ACTION_VIEW for this URI.
        Intent intentShowFaaWebPage = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.faa.gov/news/fact_sheets/news_story.cfm?newsId=20516&utm_source=mobileApp&utm_medium=Android"));
        startActivity(intentShowFaaWebPage);
    }

    /**
     * Both the expiration text and its label open the picker. They pass the text on screen so the
     * presenter can start from that date.
     */
    @OnClick({R.id.text_view_rpic_expiration, R.id.text_view_rpic_expiration_label})
    public void uasExpirationClicked() {
        mPresenter.onExpirationDateRequested(mTextViewExpiration.getText().toString());
    }

    @Override
    public Integer getOptionsMenuResource() {
        return R.menu.menu_save_profile_edits;
    }

    @Override
    public String getTitle() {
        // getString needs an attached context, so an empty title is returned before the fragment
        // is added.
        if (!isAdded()) {
            return "";
        }
        return getString(R.string.tab_toolbar_title_faa);
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the save item does any work: it sends the edited number and the expiration
                // text on screen. Every item is reported as handled, unknown ones included.
                switch (item.getItemId()) {
                    case R.id.action_save_profile_edits:
                        mPresenter.saveRpicEdit(mEditTextCertificateNumber.getText().toString(), mTextViewExpiration.getText().toString());
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    /**
     * Adapts the platform OnDateSetListener to the contract's callback, so the presenter never
     * deals with dialog types. With a null callback, picking a date does nothing.
     */
    private class DatePickerListener implements DatePickerDialog.OnDateSetListener {
        private RpicContract.SelectedDateCallback mSelectedDateCallback;

        public DatePickerListener(RpicContract.SelectedDateCallback selectedDateCallback) {
            mSelectedDateCallback = selectedDateCallback;
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            if (mSelectedDateCallback != null) {
                mSelectedDateCallback.onSelectedDate(year, month, day);
            }
        }
    }
}
