/*
 * Android fragment that implements the certificate screen's View. It binds the layout, builds a
 * SuasPresenter and lets it fill the fields, then turns taps on the expiration text, the web link
 * and the toolbar save item into presenter calls. The presenter talks back only through the View
 * methods, which set text, colours, dialogs and a date picker. The fragment also supplies its
 * toolbar's title, menu and click handler. The views and the presenter exist only after
 * onCreateView, so presenter calls and view updates depend on it having run.
 */
package io.sellavo.dashboard.content.profile.suas;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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

public class SuasFragment extends BaseNestedProfile implements SuasContract.View, BaseFragment.ToolbarInfo {
  /**
   * Filled by the members injector and needed before onCreateView, because the presenter
   * constructor reads the current session from it there.
   */
  @Inject
  UserRepository mUserRepository;

  @BindView(R.id.text_view_suas_certificate_holder)
  TextView mTextViewHolder;

  @BindView(R.id.text_view_uas_expiration)
  TextView mTextViewExpiration;

  @BindView(R.id.edit_text_suas_certificate_number)
  EditText mEditTextCertificateNumber;

  @BindView(R.id.image_view_suas_sync)
  ImageView mImageViewSync;

  @BindView(R.id.text_view_suas_sync)
  TextView mTextViewSync;

  /**
   * Set only when the host activity implements InvalidSessionCallback and null otherwise, so each
   * use checks it first.
   */
  private InvalidSessionCallback mInvalidSessionCallback;
  private SuasPresenter mPresenter;
  private KeyListener mCertificateKeyListener;
  /**
   * Built once per onCreateView with an indeterminate spinner, then reused by showLoadingDialog
   * for both show and dismiss.
   */
  private MaterialDialog mLoadingDialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_suas, container, false);
    ButterKnife.bind(this, view);
    mLoadingDialog = new MaterialDialog.Builder(view.getContext())
        .content(R.string.please_wait)
        .progress(true, 0)
        .progressIndeterminateStyle(true)
        .build();
    // Runs after ButterKnife.bind because the presenter constructor and initializeSuasView write
    // into the bound views. Any exception while reading the session user is handed to the
    // invalid-session callback when the host provides one.
    try {
      mPresenter = new SuasPresenter(getContext(), this, mUserRepository);
      mCertificateKeyListener = mEditTextCertificateNumber.getKeyListener();
      mPresenter.initializeSuasView();
    } catch (Exception e) {
      if (mInvalidSessionCallback != null) {
        mInvalidSessionCallback.onInvalidSession();
      }
      e.printStackTrace();
    }
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Checks the runtime class of the host context, so any activity that implements the callback
    // is picked up before onCreateView runs.
    if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
      mInvalidSessionCallback = (InvalidSessionCallback) context;
    }
  }

  @Override
  public void showErrorDialog(String message) {
    // After detach there is no activity to build the dialog on, so the message is dropped instead
    // of shown.
    if (getActivity() == null) {
      return;
    }
    new MaterialDialog.Builder(getActivity())
        .content(message)
        .positiveText(android.R.string.ok)
        .show();
  }

  @Override
  public void setLoadingMessage(String msg) {

  }

  @Override
  public void showLoadingDialog(boolean show) {
    // Show and dismiss act on the same dialog instance, so each true call from the presenter needs
    // a matching false call on every path.
    if (show) {
      mLoadingDialog.show();
    } else {
      mLoadingDialog.dismiss();
    }
  }

  @Override
  public void updateExpirationDate(String expirationDate) {
    mTextViewExpiration.setText(expirationDate);
  }


  @Override
  public void showDatePicker(int year, int monthOfYear, int day, SuasContract.SelectedDateCallback selectedDateCallback) {
    // The month arrives zero-based from Calendar and goes straight into the dialog, which uses the
    // same convention; the chosen date comes back through DatePickerListener.
    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerListener(selectedDateCallback), year, monthOfYear, day);
    if (!datePickerDialog.isShowing()) {
      datePickerDialog.show();
    }
  }

  @Override
  public void setData(String certificateHolder, String faaCertificateNumber, String faaExpiration) {
    // The presenter passes the joined name and an already formatted expiration, so this only
    // copies the strings into the views.
    mTextViewHolder.setText(certificateHolder);
    mTextViewExpiration.setText(faaExpiration);
    mEditTextCertificateNumber.setText(faaCertificateNumber);
  }

  @Override
  public void navigateToFaaViaWeb() {
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse("http://www.faa.gov/uas/?utm_source=mobileApp&utm_medium=Android"));
    startActivity(i);
  }

  @Override
  public void setSyncedLabel(String labelText) {
    mTextViewSync.setText(labelText);
  }

  @Override
  public void setSyncedLabelGray() {
    mImageViewSync.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_refresh_gray));
    mTextViewSync.setTextColor(ContextCompat.getColor(getActivity(), R.color.kitty_darker_gray));
  }

  @Override
  public void setSyncedLabelGreen() {
    mImageViewSync.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_refresh_green));
    mTextViewSync.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));
  }


  @Override
  public Integer getOptionsMenuResource() {
    return R.menu.menu_save_profile_edits;
  }

  @OnClick({R.id.text_view_uas_expiration_label, R.id.text_view_uas_expiration})
  public void uasExpirationClicked() {
    mPresenter.onExpirationDateRequested(mTextViewExpiration.getText().toString());
  }

  @OnClick(R.id.text_view_uas_visit_faa_gov)
  public void visitFaaClicked() {
    mPresenter.visitFaaClicked();
  }

  @Override
  public String getTitle() {
    // getString needs an attached fragment, so an empty title is returned before attach or after
    // detach.
    if (!isAdded()) {
      return "";
    } else {
      return getString(R.string.tab_toolbar_title_faa);
    }
  }


  @Override
  public boolean shouldShow() {
    return true;
  }

  @Override
  public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
    return new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save_profile_edits) {
          // Saves what the screen shows: the typed number and the expiration text, which holds
          // either a picked yyyy-MM-dd date or whatever initializeSuasView put there.
          mPresenter.saveUasEdit(mEditTextCertificateNumber.getText().toString(), mTextViewExpiration.getText().toString());
        }
        // Returns true for every item, so the click counts as handled even when it is not the save
        // action.
        return true;
      }
    };
  }

  /**
   * Adapts DatePickerDialog's listener to the contract's callback, so the picked date reaches the
   * presenter without the fragment knowing what is done with it.
   */
  private class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    private SuasContract.SelectedDateCallback mSelectedDateCallback;

    public DatePickerListener(SuasContract.SelectedDateCallback selectedDateCallback) {
      this.mSelectedDateCallback = selectedDateCallback;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
      // A null callback turns a picked date into a no-op instead of a crash.
      if (mSelectedDateCallback != null) {
        mSelectedDateCallback.onSelectedDate(year, monthOfYear, dayOfMonth);
      }
    }
  }
}
