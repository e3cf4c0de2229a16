/*
 * Collects a drone's type, name, commercial flag, manufacturer, model, propellers and weight
 * across separate on-screen steps, then shows a success panel. AddDronePresenter decides which
 * step comes next. This activity forwards each click and back press to the presenter, and Done on
 * the keyboard as well, and offers show methods that swap which containers are visible. The
 * selected type and the commercial flag are stored here, and the presenter reads them back through
 * getSelectedType and isCommercial. When the activity is started with ACTION_SINGLE_EDIT, the
 * presenter edits one step of an existing drone, and editFinish hands the entity back as the
 * result.
 */
package io.sellavo.dashboard.content.assets.add.drone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.type.DroneType;
import io.sellavo.commons.util.EmojiUtil;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ManufacturerHeader;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ManufacturersAdapter;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ModelItem;
import io.sellavo.dashboard.content.assets.add.drone.components.model.ModelAdapter;
import io.sellavo.dashboard.content.assets.edit.drone.EditDroneActivity;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.entity.DroneEntity;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.home.MainActivity;

import java.util.List;

import javax.inject.Inject;

public class AddDroneActivity extends BaseActivity implements AddDroneContract.View {

    private AddDronePresenter mPresenter;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.button_next)
    Button mButtonNext;

    @BindView(R.id.edit_text_field)
    EditText mEditTextField;

    @BindView(R.id.button_yes)
    Button mButtonYes;

    @BindView(R.id.button_no)
    Button mButtonNo;

    @BindView(R.id.text_view_hint)
    TextView mTextViewHint;

    @BindView(R.id.text_view_question)
    TextView mTextViewQuestion;

    @BindView(R.id.text_view_back)
    TextView mTextViewBack;

    @BindView(R.id.layout_drone_type_fixed_wing)
    ViewGroup mFixedWing;

    @BindView(R.id.layout_drone_type_heli)
    ViewGroup mHeli;

    @BindView(R.id.layout_drone_type_multi_rotor)
    ViewGroup mMultiRotor;

    @BindView(R.id.layout_drone_type_others)
    ViewGroup mOthers;

    @BindView(R.id.container_drone_type)
    ViewGroup mDroneTypeContainer;

    @BindView(R.id.container_drone_field)
    ViewGroup mDroneFieldContainer;

    @BindView(R.id.add_asset_success_container)
    ViewGroup mAddAssetSuccesContainer;


    @BindView(R.id.text_view_success)
    TextView mTextViewSuccess;

    @BindView(R.id.text_view_add_asset_success_message)
    TextView mTextViewSuccessMessage;

    @BindView(R.id.recycler_view_manufacturers)
    RecyclerView mRecyclerViewManufacturers;

    @BindView(R.id.recycler_view_models)
    RecyclerView mRecyclerViewModels;

    @BindView(R.id.layout_make_model_option)
    ViewGroup mLayoutMakeModelContainer;

    @BindView(R.id.text_view_make_model_header)
    TextView mTextViewMakeModelQuestion;

    @BindView(R.id.layout_container_add_drone)
    ViewGroup mLayoutRootContainer;

    @Inject
    DroneApiService mDroneService;

    @Inject
    UserRepository mUserRepository;

    /**
     * Handed to the presenter in onCreate, so it must already be injected when that line runs.
     */
    @Inject
    DroneRepository mDroneRepository;

    private ManufacturersAdapter mManufacturerAdapter;
    private ModelAdapter mModelAdapter;

    private MaterialDialog mLoadingDialog;

    /**
     * Null until one of the four type layouts is clicked; each type handler sets it before calling
     * next().
     */
    private DroneType mSelectedDroneType;
    /**
     * Set by the yes/no buttons immediately before next(), so the presenter sees the new answer.
     */
    private boolean mIsCommercial;
    /**
     * False until the commercial step has been shown once. The first showing therefore leaves the
     * yes/no backgrounds untouched.
     */
    private boolean mIsComercialStepShowed;

    /**
     * Intent action for editing one step of an existing drone. The entity and the step arrive as
     * JSON in the two key extras below, and KEY_DRONE_ENTITY also carries the edited entity back
     * in editFinish.
     */
    public static final String ACTION_SINGLE_EDIT = "action-single-edit";

    public static final String KEY_DRONE_ENTITY = "key-drone-entity";
    public static final String KEY_DRONE_STEP_STATE = "key-drone-step-state";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_drone);
        ButterKnife.bind(this);
        // The indeterminate progress dialog is built once here, and setProgressVisible shows or
        // dismisses it.
        mLoadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0).progressIndeterminateStyle(true).build();
        // The presenter is created and initialised before handleIntent, so a single-edit request
        // from the intent is applied after initAddDrone.
        mPresenter = new AddDronePresenter(this, mDroneRepository);
        mPresenter.initAddDrone();
        Intent intent = getIntent();
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Any other action, or no action at all, leaves the flow exactly as initAddDrone set it
        // up.
        if (intent.getAction() != null && intent.getAction().equals(ACTION_SINGLE_EDIT)) {
            String droneEntityJson = intent.getStringExtra(KEY_DRONE_ENTITY);
            String droneStepStateJson = intent.getStringExtra(KEY_DRONE_STEP_STATE);
            DroneEntity droneEntity = new Gson().fromJson(droneEntityJson, DroneEntity.class);
            // Both extras hold JSON. Gson rebuilds the step value and the entity before the
            // presenter jumps to that step.
            AddDroneContract.Step step = new Gson().fromJson(droneStepStateJson, AddDroneContract.Step.class);
            mPresenter.singleEdit(step, droneEntity);
        }
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void showErrorDialog(String message) {
        new MaterialDialog.Builder(this).content(message).positiveText(android.R.string.ok).show();
    }

    @Override
    public void showTypeSelectionStep(DroneType type) {
        mTextViewQuestion.setText(getString(R.string.label_header_what_drone_type));
        // The back label reads Abort on this step and Back on the name step; the other steps leave
        // whatever label is already set.
        mTextViewBack.setText("Abort");
        mDroneTypeContainer.setVisibility(View.VISIBLE);
        mDroneFieldContainer.setVisibility(View.GONE);
    }

    @Override
    public void showNameStep(String name) {
        setFieldText(name);
        mTextViewBack.setText("Back");
        mTextViewQuestion.setText(R.string.label_header_what_drone_name);
        mTextViewHint.setText("e.g. the custom identifier");
        mDroneFieldContainer.setVisibility(View.VISIBLE);
        mDroneTypeContainer.setVisibility(View.GONE);
        // Shows Next for text entry and hides the yes/no pair that the commercial step uses.
        mButtonNext.setVisibility(View.VISIBLE);
        mButtonYes.setVisibility(View.GONE);
        mButtonNo.setVisibility(View.GONE);
    }

    @Override
    public void showIsCommercialStep(boolean isCommercial, String field) {
        // From the second showing onward, the chosen answer gets the dark background and the other
        // answer gets white. For example, isCommercial true darkens Yes and whitens No. The first
        // showing only records that it happened.
        if (mIsComercialStepShowed) {
            if (isCommercial) {
                mButtonYes.setBackgroundColor(ContextCompat.getColor(this,
                        R.color.dark_blue_gray));
                mButtonNo.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
            } else {
                mButtonYes.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
                mButtonNo.setBackgroundColor(ContextCompat.getColor(this,
                        R.color.dark_blue_gray));
            }
        } else {
            mIsComercialStepShowed = true;
        }
        // Uses the same field container as the text steps, but Next is hidden because answering
        // Yes or No advances instead.
        setFieldText(field);
        mTextViewQuestion.setText(R.string.label_header_is_commercial_drone);
        mTextViewHint.setText("(optional)");
        mDroneFieldContainer.setVisibility(View.VISIBLE);
        mDroneTypeContainer.setVisibility(View.GONE);
        mLayoutMakeModelContainer.setVisibility(View.GONE);
        mTextViewQuestion.setVisibility(View.VISIBLE);
        mButtonNext.setVisibility(View.GONE);
        mButtonYes.setVisibility(View.VISIBLE);
        mButtonNo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showManifacturerStep(String name) {
        setFieldText(name);
        mTextViewQuestion.setText(getString(R.string.label_header_whos_manufacturer));
        mTextViewHint.setText("");
        mDroneTypeContainer.setVisibility(View.GONE);
        mTextViewQuestion.setVisibility(View.VISIBLE);
        mButtonNext.setVisibility(View.VISIBLE);
        mButtonYes.setVisibility(View.GONE);
        mButtonNo.setVisibility(View.GONE);
        mDroneFieldContainer.setVisibility(View.VISIBLE);
        // Manufacturer is entered as free text here, so the template list layout opened by
        // showManufacturerTemplateList is hidden.
        mLayoutMakeModelContainer.setVisibility(View.GONE);
    }

    @Override
    public void showManufacturerTemplateList() {
        mDroneTypeContainer.setVisibility(View.GONE);
        mDroneFieldContainer.setVisibility(View.GONE);
        mTextViewQuestion.setVisibility(View.GONE);
        mTextViewMakeModelQuestion.setText("Who is the manufacturer?");
        mLayoutMakeModelContainer.setVisibility(View.VISIBLE);
        mRecyclerViewManufacturers.setVisibility(View.VISIBLE);
        mRecyclerViewModels.setVisibility(View.GONE);
    }

    @Override
    public void populateModelTemplateList(List<ModelItem> models) {
        mRecyclerViewManufacturers.setVisibility(View.GONE);
        mRecyclerViewModels.setVisibility(View.VISIBLE);
        mTextViewMakeModelQuestion.setText("What is the model?");
        mModelAdapter = new ModelAdapter(models, mPresenter);
        mRecyclerViewModels.setAdapter(mModelAdapter);
        mRecyclerViewModels.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showModelStep(String name) {
        setFieldText(name);
        mTextViewQuestion.setText(getString(R.string.label_header_what_model));
        mDroneFieldContainer.setVisibility(View.VISIBLE);
        mDroneTypeContainer.setVisibility(View.GONE);
        mAddAssetSuccesContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSuccess(String droneName) {
        // Appends the emoji to the current header text, so repeated calls add repeated emoji. The
        // craft_success_msg pattern is then formatted with the drone name, the whole form root is
        // hidden, and the success panel is shown.
        String header = mTextViewSuccess.getText().toString();
        int code = getResources().getInteger(R.integer.emoji_thumbs_up);
        mTextViewSuccess.setText(String.format("%s %s", header, EmojiUtil.parseCode(code)));
        mTextViewSuccessMessage.setText(String.format(getString(R.string.craft_success_msg), droneName));
        mLayoutMakeModelContainer.setVisibility(View.GONE);
        mLayoutRootContainer.setVisibility(View.GONE);
        mAddAssetSuccesContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPropellersStep(String name) {
        setFieldText(name);
        mTextViewQuestion.setText(getString(R.string.label_header_what_propeller));
        mDroneFieldContainer.setVisibility(View.VISIBLE);
        mDroneTypeContainer.setVisibility(View.GONE);
        mAddAssetSuccesContainer.setVisibility(View.GONE);
    }

    @Override
    public void showWeightStep(String name) {
        setFieldText(name);
        // Only this step sets an input type; the other show methods leave the input type
        // unchanged.
        mEditTextField.setInputType(InputType.TYPE_CLASS_NUMBER);
        mTextViewQuestion.setText(getString(R.string.label_header_what_weight));
        mDroneFieldContainer.setVisibility(View.VISIBLE);
        mDroneTypeContainer.setVisibility(View.GONE);
        mAddAssetSuccesContainer.setVisibility(View.GONE);
    }

    @Override
    public void populateManufacturerTemplate(List<ManufacturerHeader> headers) {
        // The adapter receives the presenter, and notifyDataSetChanged runs after the adapter is
        // attached.
        mManufacturerAdapter = new ManufacturersAdapter(headers, mPresenter);
        mRecyclerViewManufacturers.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewManufacturers.setAdapter(mManufacturerAdapter);
        mManufacturerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setTransitionButtonsEnable(boolean enable) {
        // Toggles Next and the on-screen back label together. The yes/no buttons, the type layouts
        // and the system back key are not affected.
        mButtonNext.setEnabled(enable);
        mTextViewBack.setEnabled(enable);
    }

    @Override
    public void navigateToDashboard() {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task comes to the top and the activities
        // above it are removed; this activity also finishes itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void navigateToAddDetails(DroneEntity entity) {
        // Sends the entity to EditDroneActivity as JSON under that key. This activity is not
        // finished, so it stays on the back stack.
        String jsonDrone = new Gson().toJson(entity);
        Intent intent = new Intent(this, EditDroneActivity.class);
        intent.putExtra("json-drone-entity-key", jsonDrone);
        this.startActivity(intent);
    }

    @Override
    public void editFinish(DroneEntity entity) {
        // Returns the edited entity to the caller as JSON under KEY_DRONE_ENTITY with RESULT_OK,
        // then closes.
        Intent intent = new Intent();
        intent.putExtra(KEY_DRONE_ENTITY, new Gson().toJson(entity));
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void abort() {
        this.finish();
    }

    @Override
    public String getFieldText() {
        return mEditTextField.getText().toString();
    }

    @Override
    public DroneType getSelectedType() {
        return mSelectedDroneType;
    }

    @Override
    public boolean isCommercial() {
        return mIsCommercial;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter, not the platform, decides what the system back
        // key does.
        mPresenter.back();
    }

    @OnEditorAction(R.id.edit_text_field)
    public boolean done(TextView textV, int actionId, KeyEvent keyevent) {
        // Only the Done action advances. Returning false leaves the event unconsumed, so the
        // editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE)
            mPresenter.next();

        return false;
    }

    @OnClick({R.id.button_next, 2131361964})
    public void nextClicked() {
        mPresenter.next();
    }

    @OnClick(R.id.text_view_back)
    public void backClicked() {
        mPresenter.back();
    }

    @OnClick(R.id.button_yes)
    public void yesClicked() {
        mIsCommercial = true;
        mPresenter.next();
    }

    @OnClick(R.id.button_no)
    public void noClicked() {
        mIsCommercial = false;
        mPresenter.next();
    }

    @OnClick(R.id.layout_drone_type_fixed_wing)
    public void droneTypeFixedWingClicked() {
        // Each type layout stores its DroneType first and then advances, the same pattern the
        // yes/no buttons follow.
        mSelectedDroneType = DroneType.FIXED_WING;
        mPresenter.next();
    }

    @OnClick(R.id.layout_drone_type_heli)
    public void droneTypeHeliClicked() {
        mSelectedDroneType = DroneType.HELICOPTER;
        mPresenter.next();
    }

    @OnClick(R.id.layout_drone_type_multi_rotor)
    public void droneTypeMultiRotorClicked() {
        mSelectedDroneType = DroneType.MULTIROTOR;
        mPresenter.next();
    }

    @OnClick(R.id.layout_drone_type_others)
    public void droneTypeOthersClicked() {
        mSelectedDroneType = DroneType.OTHER_CRAFT;
        mPresenter.next();
    }

    @OnClick(R.id.button_add_asset_success_view_assets)
    public void viewAssetsClicked() {
        mPresenter.moveToViewAssets();
    }

    @OnClick(R.id.button_add_asset_success_add_details)
    public void addDetailsClicked() {
        mPresenter.moveToAddDetails();
    }

    /**
     * Gives the layout that matches type the dark color and paints the other three white. Any type
     * not listed in the cases, such as OTHER_CRAFT, maps to the others layout.
     */
    public void darkenDroneTypeLayout(DroneType type) {
        int viewWithDarkOverlap;
        switch (type) {
            case FIXED_WING:
                viewWithDarkOverlap = R.id.layout_drone_type_fixed_wing;
                break;
            case HELICOPTER:
                viewWithDarkOverlap = R.id.layout_drone_type_heli;
                break;
            case MULTIROTOR:
                viewWithDarkOverlap = R.id.layout_drone_type_multi_rotor;
                break;
            default:
                viewWithDarkOverlap = R.id.layout_drone_type_others;
        }

        int[] ids = {
                R.id.layout_drone_type_fixed_wing,
                R.id.layout_drone_type_heli,
                R.id.layout_drone_type_multi_rotor,
                R.id.layout_drone_type_others
        };

        for (int id : ids) {
            // Each layout is looked up by id and cast to ViewGroup, so every id in the array must
            // name a ViewGroup in the current layout.
            ViewGroup viewGroup = (ViewGroup) findViewById(id);
            if (id == viewWithDarkOverlap) {
                viewGroup.setBackgroundColor(ContextCompat.getColor(this,
                        R.color.dark_blue_gray));
            } else {
                viewGroup.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
            }
        }
    }

    private void setFieldText(String text) {
        mEditTextField.setText(text);
        // Moves the cursor to the end of the new text so typing continues after it.
        mEditTextField.setSelection(mEditTextField.getText().toString().length());
    }
}
