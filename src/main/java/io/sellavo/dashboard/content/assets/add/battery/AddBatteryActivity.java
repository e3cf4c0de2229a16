/*
 * Runs a step-by-step battery entry screen whose flow is driven by an
 * AddBatteryContract.Presenter. The presenter calls the show methods to pick which question, field
 * or cycle seek bar is visible. It reads the user's answer back through getFieldText and
 * getCycles. Next, back, Done and the system back key are all forwarded to the presenter rather
 * than handled here. The injected BatteryRepository must already be set when onCreate builds the
 * presenter. An ACTION_SINGLE_EDIT intent carries a battery and a step as JSON, and its edit ends
 * by returning the entity through editFinish.
 */
package io.sellavo.dashboard.content.assets.add.battery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.util.EmojiUtil;
import io.sellavo.dashboard.content.assets.edit.battery.EditBatteryActivity;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.home.MainActivity;

import javax.inject.Inject;

public class AddBatteryActivity extends BaseActivity implements AddBatteryContract.View {

    /**
     * Intent action that puts the screen into single-edit mode. With any other action, or none,
     * handleIntent does nothing.
     */
    public static final String ACTION_SINGLE_EDIT = "action-single-edit";
    /**
     * Extra key for the battery as Gson JSON. It is used both for the incoming edit and for the
     * result that editFinish returns.
     */
    public static final String KEY_BATTERY_ENTITY = "key-battery-entity";
    /**
     * Extra key for the step to edit, also stored as Gson JSON.
     */
    public static final String KEY_BATTERY_STEP_STATE = "key-battery-step-state";

    @BindView(R.id.edit_text_field)
    EditText mEditTextField;

    @BindView(R.id.button_next)
    Button mButtonNext;

    @BindView(R.id.text_view_question)
    TextView mTextViewQuestion;

    @BindView(R.id.text_view_hint)
    TextView mTextViewHint;

    @BindView(R.id.text_view_back)
    TextView mTextViewBack;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.text_view_success)
    TextView mTextViewSuccess;

    @BindView(R.id.text_view_cycle_size_controller)
    TextView mTextViewCycleSizeController;

    @BindView(R.id.text_view_cycles)
    TextView mTextViewCycles;
    @BindView(R.id.text_view_add_asset_success_message)
    TextView mTextViewSuccessMessage;

    @BindView(R.id.add_asset_success_container)
    ViewGroup mAddAssetSuccessContainer;
    @BindView(R.id.container_battery_field)
    ViewGroup mBatteryFieldContainter;
    @BindView(R.id.container_capacity_seekbar)
    ViewGroup mCapacitySeekbarContainer;
    @BindView(R.id.seekbar_cycles)
    SeekBar mSeekBarCycles;

    @Inject
    BatteryRepository mBatteryRepository;
    @Inject
    UserRepository mUserRepository;

    private AddBatteryContract.Presenter mPresenter;
    /**
     * Chooses which half of the 0–300 cycle range the seek bar covers. When false, the progress is
     * the count (0–150). When true, the count is the progress plus 150 (150–300).
     */
    private boolean mCycleSizeIncreases = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_battery);
        ButterKnife.bind(this);

        // Uses the injected mBatteryRepository, so field injection has to be done before this line
        // runs.
        mPresenter = new AddBatteryPresenter(this, mBatteryRepository);

        // One 150-step seek bar serves both modes, and the offset applied in the listener supplies
        // the upper range.
        mSeekBarCycles.setMax(150);
        mSeekBarCycles.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: in the upper mode, progress 40 shows 190; in the lower mode, the same
                // progress shows 40.
                if (mCycleSizeIncreases) {
                    mTextViewCycles.setText(String.valueOf(progress + 150));
                } else {
                    mTextViewCycles.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        // Checks for null before calling equals, so a launch without an action is skipped instead
        // of throwing.
        if (intent.getAction() != null && intent.getAction().equals(ACTION_SINGLE_EDIT)) {
            String batteryJson = intent.getStringExtra(KEY_BATTERY_ENTITY);
            String stepJson = intent.getStringExtra(KEY_BATTERY_STEP_STATE);
            BatteryEntity batteryEntity = new Gson().fromJson(batteryJson, BatteryEntity.class);
            AddBatteryContract.Step step = new Gson().fromJson(stepJson, AddBatteryContract.Step.class);

            // The parsed step and entity go to the presenter, which decides what to show; this
            // activity shows no step on its own here.
            mPresenter.singleEdit(step, batteryEntity);
        }
    }

    @Override
    public void abort() {
        finish();
    }

    @Override
    public void showManufacturerStep(String value) {
        setFieldText(value);
        mTextViewQuestion.setText(getString(R.string.label_header_whos_manufacturer));
    }

    @Override
    public void showModelStep(String value) {
        setFieldText(value);
        mTextViewQuestion.setText(getString(R.string.label_header_what_model));
        mTextViewHint.setText("");
    }

    @Override
    public void showNameStep(String value) {
        setFieldText(value);
        mTextViewQuestion.setText(getString(R.string.label_header_what_battery));
        mTextViewHint.setText("e.g. the custom identifier");

        // The name step shows the text field and hides the seek bar; showCycleStep does the
        // reverse.
        mBatteryFieldContainter.setVisibility(View.VISIBLE);
        mCapacitySeekbarContainer.setVisibility(View.GONE);
    }

    @Override
    public void showCycleStep(int value) {
        mTextViewQuestion.setText(getString(R.string.label_header_how_many_cycles));

        // Any value above 150 selects the upper mode. Example: 200 gives progress 50 and text
        // "200", while exactly 150 stays in the lower mode with progress 150.
        mCycleSizeIncreases = value > 150;
        mTextViewCycleSizeController.setText(mCycleSizeIncreases ? "Fewer than 150 cycles" : "Greater than 150 cycles?");
        mSeekBarCycles.setProgress(mCycleSizeIncreases ? value - 150 : value);
        // The text is also set directly, because setProgress only notifies the listener when the
        // progress actually changes.
        mTextViewCycles.setText(String.valueOf(value));

        mCapacitySeekbarContainer.setVisibility(View.VISIBLE);
        mBatteryFieldContainter.setVisibility(View.GONE);
        // The success panel is hidden as well, so it is not left showing over this step.
        mAddAssetSuccessContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSuccess(String assetName) {
        // The emoji is added to whatever text the view already holds, so each call appends another
        // one.
        String existing = mTextViewSuccess.getText().toString();
        int thumbsUpCode = getResources().getInteger(R.integer.emoji_thumbs_up);
        mTextViewSuccess.setText(String.format("%s %s", existing, EmojiUtil.parseCode(thumbsUpCode)));

        // The string resource serves as a format pattern, with the asset name as its single
        // argument.
        mTextViewSuccessMessage.setText(String.format(getString(R.string.battery_success_msg), assetName));

        mAddAssetSuccessContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCapacity(String value) {
        setFieldText(value);
        // Capacity and rating switch the field to number input; the other steps shown here leave
        // the input type as it is.
        mEditTextField.setInputType(InputType.TYPE_CLASS_NUMBER);
        mTextViewQuestion.setText(getString(R.string.label_headler_what_capacity));
    }

    @Override
    public void showRatingStep(String value) {
        setFieldText(value);
        mEditTextField.setInputType(InputType.TYPE_CLASS_NUMBER);
        mTextViewQuestion.setText(getString(R.string.label_header_what_rating));
    }

    @Override
    public void showConnectorStep(String value) {
        setFieldText(value);
        mTextViewQuestion.setText(getString(R.string.label_header_what_connector));
    }

    @Override
    public void showErrorDialog(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void setTransitionButtonsEnable(boolean enable) {
        mTextViewBack.setEnabled(enable);
        mButtonNext.setEnabled(enable);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Hidden with INVISIBLE rather than GONE, so the bar keeps its space and the surrounding
        // layout does not shift.
        if (visible) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getFieldText() {
        return mEditTextField.getText().toString();
    }

    @Override
    public Integer getCycles() {
        // Parses the displayed count rather than the seek bar progress, so the upper mode's 150
        // offset is already included. If the text were not digits, valueOf would throw
        // NumberFormatException.
        return Integer.valueOf(mTextViewCycles.getText().toString());
    }

    @Override
    public void navigateToDashboard() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP clears any activities above an existing MainActivity in the task before it is
        // shown.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void navigateToAddDetails(BatteryEntity batteryEntity) {
        // The entity travels as a JSON string under a literal key. This screen is not finished, so
        // it stays in the back stack behind the details screen.
        String json = new Gson().toJson(batteryEntity);
        Intent launchIntent = new Intent(this, EditBatteryActivity.class);
        launchIntent.putExtra("json-battery-entity-key", json);
        startActivity(launchIntent);
    }

    @Override
    public void editFinish(BatteryEntity batteryEntity) {
        Intent data = new Intent();
        String batteryEntityJson = new Gson().toJson(batteryEntity);
        data.putExtra(KEY_BATTERY_ENTITY, batteryEntityJson);

        // Returns the edited battery as JSON with RESULT_OK; only a caller that started this
        // screen for a result receives it.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @OnEditorAction(R.id.edit_text_field)
    public boolean done(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Done action advances. Returning false leaves the event unconsumed, so the
        // editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mPresenter.next();
        }
        return false;
    }

    @OnClick(R.id.button_next)
    public void nextClicked() {
        mPresenter.next();
    }

    @OnClick(R.id.text_view_back)
    public void backClicked() {
        mPresenter.back();
    }

    @Override
    public void onBackPressed() {
        // System back goes to the presenter instead of super, so leaving the screen passes through
        // the presenter, whose abort call finishes the activity.
        mPresenter.back();
    }

    @OnClick(R.id.button_view_assets)
    public void viewAssetsClicked() {
        mPresenter.moveToViewAssets();
    }

    @OnClick(R.id.button_add_details)
    public void addDetailsClicked() {
        mPresenter.moveToAddDetails();
    }

    @OnClick(R.id.text_view_cycle_size_controller)
    public void cycleSizeControllerClicked() {
        // Both directions display 150, the boundary the two ranges share: the upper mode with
        // progress 0 is 0+150, and the lower mode with progress 150 is 150.
        if (mCycleSizeIncreases) {
            mCycleSizeIncreases = false;
            mTextViewCycleSizeController.setText("Greater than 150 cycles?");
            mTextViewCycles.setText("150");
            mSeekBarCycles.setProgress(150);
        } else {
            mCycleSizeIncreases = true;
            mTextViewCycleSizeController.setText("Fewer than 150 cycles");
            mTextViewCycles.setText("150");
            mSeekBarCycles.setProgress(0);

        }
    }

    private void setFieldText(String text) {
        mEditTextField.setText(text);
        // Places the cursor after the restored text, so typing continues at the end.
        mEditTextField.setSelection(mEditTextField.getText().toString().length());
    }

}
