/*
 * Screen for adding a location or editing one of its fields, following the view contract of an
 * AddLocationPresenter that drives the steps. The presenter calls the show… methods to swap
 * between the name field, the map fragment, the notes/address detail field and the success panel.
 * It pulls input back through getFieldText, getDetailsFieldText, getLat, getLng and
 * isSetLocationSkipped. Button clicks, the back key and the map fragment's callbacks all go to
 * presenter.next or presenter.back, and the presenter ends the flow through abort, finishEdit or
 * the navigate… methods.
 */
package io.sellavo.dashboard.content.assets.add.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.util.EmojiUtil;
import io.sellavo.dashboard.content.assets.edit.location.EditLocationActivity;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.LocationEntity;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.home.MainActivity;

import javax.inject.Inject;

public class AddLocationActivity extends BaseActivity implements AddLocationContract.View, SetLocationFragment.OnSetLocationListener {

    /**
     * Intent extra key for a LocationEntity serialized with Gson. It is read on ACTION_SINGLE_EDIT
     * and written back in finishEdit's result.
     */
    public static final String KEY_LOCATION_ENTITY = "key-location-entity";
    public static final String ACTION_SINGLE_EDIT = "action-single-edit";
    /**
     * Intent extra key for an AddLocationContract.Step serialized with Gson, which tells
     * singleEdit which step to open.
     */
    public static final String KEY_LOCATION_STEP_STATE = "key-location-step-state";


    @BindView(R.id.container_original)
    ViewGroup mOriginalContainer;
    @BindView(R.id.container_details)
    ViewGroup mDetailsContainer;
    @BindView(R.id.text_view_success)
    TextView mTextViewSuccess;
    @BindView(R.id.text_view_add_asset_success_message)
    TextView mTextViewSuccessMessage;
    @BindView(R.id.text_view_question)
    TextView mTextViewQuestion;
    @BindView(R.id.container_location_field)
    ViewGroup mLocationFieldContainer;
    @BindView(R.id.edit_text_field)
    EditText mEditTextField;
    @BindView(R.id.add_asset_success_container)
    ViewGroup mAssetSuccessContainer;
    @BindView(R.id.container_fragment)
    ViewGroup mFragmentContainer;
    @BindView(R.id.text_view_details_label)
    TextView mTextViewDetailsLabel;
    @BindView(R.id.edit_text_details_field)
    EditText mEditTextDetailsField;

    @Inject
    UserRepository mUserRepository;
    @Inject
    LocationRepository mLocationRepository;

    private AddLocationContract.Presenter mPresenter;

    private SetLocationFragment mSetLocationFragment;

    private FragmentManager mFragmentManager;
    private MaterialDialog mLoadingDialog;

    /**
     * Coordinates last reported by the map fragment. They stay null until onSetLocation runs, and
     * skipping does not clear them.
     */
    private String mLat;
    private String mLng;
    private boolean mIsSetLocationSkipped;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location);

        ButterKnife.bind(this);

        mFragmentManager = getSupportFragmentManager();

        // The fragment and its listener are set up before handleIntent, because an edit intent
        // calls setAsEditMode on this instance before it is ever attached.
        mSetLocationFragment = SetLocationFragment.newInstance();
        mSetLocationFragment.setOnSetLocationListener(this);

        // Uses the injected mLocationRepository, so injection must have filled that field before
        // this line runs.
        mPresenter = new AddLocationPresenter(this, mLocationRepository);


        mLoadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();

        handleIntent(getIntent());
    }

    /**
     * Only ACTION_SINGLE_EDIT is handled; with any other action, or none, the screen waits for the
     * presenter and user input. For an edit, both extras must hold JSON for a LocationEntity and a
     * Step.
     */
    private void handleIntent(Intent intent) {
        if (intent.getAction() != null) {
            if (intent.getAction().equals(ACTION_SINGLE_EDIT)) {
                String locatjon = intent.getStringExtra(KEY_LOCATION_ENTITY);
                String stStep = intent.getStringExtra(KEY_LOCATION_STEP_STATE);

                Gson gson = new Gson();

                LocationEntity entity = gson.fromJson(locatjon, LocationEntity.class);
                AddLocationContract.Step step = gson.fromJson(stStep, AddLocationContract.Step.class);

                // Coordinates fall back to "0","0" unless latitude is non-null and non-empty and
                // longitude is non-null and non-blank. For example, latitude "12.5" with longitude
                // "  " passes the latitude test, but the trimmed longitude is empty, so the map
                // opens at "0","0".
                if (entity.getLatitude() != null) {
                    if (!entity.getLatitude().toString().isEmpty() && entity.getLongitude() != null) {
                        if (!entity.getLongitude().trim().isEmpty()) {
                            mSetLocationFragment.setAsEditMode(entity.getLatitude(), entity.getLongitude());
                        } else {
                            mSetLocationFragment.setAsEditMode(String.valueOf(0), String.valueOf(0));
                        }
                    } else {
                        mSetLocationFragment.setAsEditMode(String.valueOf(0), String.valueOf(0));
                    }
                } else {
                    mSetLocationFragment.setAsEditMode(String.valueOf(0), String.valueOf(0));
                }

                // The fragment's edit coordinates are set before singleEdit, so they are in place
                // if the chosen step shows the map.
                mPresenter.singleEdit(step, entity);
            }
        }
    }

    @Override
    public void showSetNameStep(String name) {
        mEditTextField.setText(name);

        mTextViewQuestion.setText(getString(R.string.label_header_what_location));
        mLocationFieldContainer.setVisibility(View.VISIBLE);
        mFragmentContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSetLocationStep() {
        mTextViewQuestion.setText(getString(R.string.label_header_where_location));

        mFragmentContainer.setVisibility(View.VISIBLE);
        // The fragment is added only when the container is empty. Going back and forth to this
        // step therefore shows the same fragment again rather than replacing it.
        if (mFragmentManager.findFragmentById(R.id.container_fragment) == null) {
            mFragmentManager.beginTransaction()
                    .replace(R.id.container_fragment, mSetLocationFragment)
                    .commit();
        }


        mLocationFieldContainer.setVisibility(View.GONE);
        mAssetSuccessContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSuccess(String message) {
        // The emoji is appended to whatever the success title already shows, so the layout's text
        // is used as the prefix.
        String text = mTextViewSuccess.getText().toString();
        int emojiCode = getResources().getInteger(R.integer.emoji_thumbs_up);
        mTextViewSuccess.setText(String.format("%s %s", text, EmojiUtil.parseCode(emojiCode)));

        // location_success_msg is a format string whose placeholder receives the presenter's
        // message.
        mTextViewSuccessMessage.setText(String.format(getString(R.string.location_success_msg), message));

        mAssetSuccessContainer.setVisibility(View.VISIBLE);

        mFragmentContainer.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setTransitionButtonsEnable(boolean enable) {
        mSetLocationFragment.setTransitionButtonsEnable(enable);
    }

    @Override
    public void abort() {
        finish();
    }

    /**
     * Both the container and its label are bound, so a tap anywhere on the button area advances.
     */
    @OnClick({R.id.container_next, R.id.text_view_next})
    public void nextToMaps() {
        mPresenter.next();
    }

    @OnClick({R.id.container_back, R.id.text_view_back})
    public void backClicked() {
        mPresenter.back();
    }

    @OnClick({R.id.button_done})
    public void viewAssetClicked() {
        mPresenter.moveToViewAssets();
    }

    @OnClick({R.id.button_add_details})
    public void addDetailsClicked() {
        mPresenter.moveToAddDetails();

    }

    @Override
    public String getFieldText() {
        return mEditTextField.getText().toString();
    }

    @Override
    public String getLat() {
        return mLat;
    }

    @Override
    public String getLng() {
        return mLng;
    }

    @Override
    public boolean isSetLocationSkipped() {
        return mIsSetLocationSkipped;
    }

    @Override
    public void navtigateToDashboard() {

        // CLEAR_TOP removes any activities above an existing MainActivity in the task, and finish
        // removes this screen as well.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void navigateToAddDetails(LocationEntity location) {

        Gson gson = new Gson();

        String locationEntity = gson.toJson(location);

        Intent intent = new Intent(this, EditLocationActivity.class);
        // EditLocationActivity must read the location JSON under this exact literal key, which
        // differs from KEY_LOCATION_ENTITY.
        intent.putExtra("json-location-entity-key", locationEntity);
        startActivity(intent);

    }

    @Override
    public String getDetailsFieldText() {
        return mEditTextDetailsField.getText().toString();
    }

    @Override
    public void finishEdit(LocationEntity entity) {

        // Hands the edited entity back to the caller as JSON under KEY_LOCATION_ENTITY with
        // RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(AddLocationActivity.KEY_LOCATION_ENTITY, new Gson().toJson(entity));
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Notes and address share one detail field; only the label and the initial text differ between
     * these two steps.
     */
    @Override
    public void showNotesStep(String notes) {
        mTextViewDetailsLabel.setText("Location Notes:");
        mEditTextDetailsField.setText(notes);

        mOriginalContainer.setVisibility(View.GONE);
        mDetailsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddressStep(String address) {
        mTextViewDetailsLabel.setText("Address:");
        mEditTextDetailsField.setText(address);

        mOriginalContainer.setVisibility(View.GONE);
        mDetailsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideQuestion() {
        mTextViewQuestion.setVisibility(View.GONE);

        hideKeyboard();
    }

    @Override
    public void showErrorDialog(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * The default back behaviour is replaced, so the presenter decides whether to step back or to
     * call abort.
     */
    @Override
    public void onBackPressed() {
        mPresenter.back();
    }

    /**
     * Stores the chosen coordinates and clears the skip flag before next, so the presenter reads
     * the new values when it advances.
     */
    @Override
    public void onSetLocation(String lat, String lng) {
        mLat = lat;
        mLng = lng;
        mIsSetLocationSkipped = false;
        mPresenter.next();
    }

    @Override
    public void onSkipSetLocation() {
        // Marks the step as skipped without touching mLat or mLng. The presenter must check
        // isSetLocationSkipped before trusting the coordinates.
        mIsSetLocationSkipped = true;
        mPresenter.next();
    }
}
