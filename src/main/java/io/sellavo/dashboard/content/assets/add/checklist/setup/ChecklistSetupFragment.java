/*
 * Hosts the checklist setup screen and acts as the View for ChecklistSetupPresenter, which it
 * creates with itself whenever its view is built. Each button click or switch toggle is forwarded
 * as a presenter call, and the presenter drives the screen back through setState, setQuestion,
 * error dialogs and type highlighting. Its two layouts are swapped so that only the type picker or
 * the name and sharing form is visible at a time. When a named checklist is ready it is handed to
 * the host activity through AddChecklistCallback, and aborting finishes that activity.
 */
package io.sellavo.dashboard.content.assets.add.checklist.setup;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.add.checklist.callback.AddChecklistCallback;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistType;

public class ChecklistSetupFragment extends BaseFragment implements ChecklistSetupContract.View, BaseFragment.ToolbarInfo {

    @BindView(R.id.layout_checklist_type)
    ViewGroup mLayoutChecklistType;

    @BindView(R.id.layout_checklist_setup)
    ViewGroup mLayoutChecklistSetup;

    @BindView(R.id.text_view_question)
    TextView mTextViewQuestion;

    @BindView(R.id.edit_text_field)
    EditText mEditTextField;

    @BindView(R.id.switch_cheklist_share)
    SwitchCompat mSwitchShare;

    @BindView(R.id.switch_checklist_message_tv)
    TextView switchChecklistMessageTv;

    /**
     * Set only in onAttach when the host context implements AddChecklistCallback;
     * navigateToChecklistItemsSetup calls it directly.
     */
    private AddChecklistCallback mCallback;

    /**
     * Created in onCreateView, so each newly built view gets a fresh presenter that starts at the
     * TYPE step with a new, empty checklist.
     */
    private ChecklistSetupPresenter mPresenter;

    public ChecklistSetupFragment() {
        // Required empty public constructor
    }


    public static ChecklistSetupFragment newInstance() {
        return new ChecklistSetupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_checklist_setup, container, false);
        // Binding fills the @BindView fields and attaches the click and switch handlers; the
        // presenter relies on those fields whenever it updates the screen.
        ButterKnife.bind(this, v);
        mPresenter = new ChecklistSetupPresenter(this);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // isAssignableFrom tests whether the context's runtime class implements the callback
        // interface, so a host that does not leaves mCallback unassigned.
        if (AddChecklistCallback.class.isAssignableFrom(context.getClass())) {
            mCallback = (AddChecklistCallback) context;
        }
    }

    @OnCheckedChanged(R.id.switch_cheklist_share)
    protected void onChecklistChanged(boolean checkboxState) {
        // Only the explanatory text changes here; the sharing choice itself is read from the
        // switch later, by isChecklistPublic.
        if (checkboxState) {
            switchChecklistMessageTv.setText(getString(R.string.toggle_shared_with_community_message));
        } else {
            switchChecklistMessageTv.setText(getString(R.string.toggle_private_mode_message));
        }
    }

    @OnClick(R.id.text_view_back)
    public void backClicked() {
        mPresenter.back();
    }

    @OnClick(R.id.button_checklist_type_maintenance)
    public void maintenanceClicked() {
        mPresenter.checklistTypeSelected(ChecklistType.MAINTENANCE);
    }

    @OnClick(R.id.button_checklist_type_pre_flight)
    public void preFlighteClicked() {
        mPresenter.checklistTypeSelected(ChecklistType.PRE_FLIGHT);
    }

    @OnClick(R.id.button_checklist_type_in_flight)
    public void inFlightClicked() {
        mPresenter.checklistTypeSelected(ChecklistType.IN_FLIGHT);
    }

    @OnClick(R.id.button_checklist_type_post_flight)
    public void postFlightClicked() {
        mPresenter.checklistTypeSelected(ChecklistType.POST_FLIGHT);
    }

    @OnClick(R.id.button_checklist_type_other)
    public void otherClicked() {
        mPresenter.checklistTypeSelected(ChecklistType.OTHER);
    }

    @Override
    public void setState(ChecklistSetupContract.Step currentStep) {
        // TYPE shows the type picker and hides the name form, and NAME does the reverse; ITEMS
        // matches no case and leaves both visibilities as they were.
        switch (currentStep) {
            case TYPE:
                mLayoutChecklistSetup.setVisibility(View.GONE);
                mLayoutChecklistType.setVisibility(View.VISIBLE);
                break;
            case NAME:
                mLayoutChecklistSetup.setVisibility(View.VISIBLE);
                mLayoutChecklistType.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.button_next)
    public void nextClicked() {
        mPresenter.next();
    }

    @OnClick(R.id.text_view_abort)
    public void abortClicked() {
        mPresenter.abortClicked();
    }

    @Override
    public void setQuestion(String question) {
        mTextViewQuestion.setText(question);
    }

    @Override
    public boolean isChecklistPublic() {
        return mSwitchShare.isChecked();
    }

    @Override
    public String getChecklistName() {
        // Returns the raw text, untrimmed; the presenter trims it only to decide whether the name
        // is blank.
        return mEditTextField.getText().toString();
    }

    @Override
    public void navigateToChecklistItemsSetup(ChecklistEntity checklist) {
        mCallback.doneSetup(checklist);
    }

    @Override
    public void abortAddChecklist() {
        getActivity().finish();
    }

    @Override
    public void showErrorDialog(String message) {
        // Without an attached activity there is nothing to build the dialog from, so the message
        // is dropped.
        if (getActivity() == null) return;
        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void darkenChecklistType(ChecklistType type) {
        // Maps the type to its button id, with any unlisted value falling through to the OTHER
        // button; e.g. PRE_FLIGHT selects button_checklist_type_pre_flight.
        int id;
        switch (type) {
            case MAINTENANCE: id = R.id.button_checklist_type_maintenance; break;
            case PRE_FLIGHT: id =  R.id.button_checklist_type_pre_flight; break;
            case IN_FLIGHT: id = R.id.button_checklist_type_in_flight; break;
            case POST_FLIGHT: id = R.id.button_checklist_type_post_flight; break;
            default:
            case OTHER: id =  R.id.button_checklist_type_other; break;
        }

        final int[] ids = new int[]{
            R.id.button_checklist_type_maintenance,
            R.id.button_checklist_type_pre_flight,
            R.id.button_checklist_type_in_flight,
            R.id.button_checklist_type_post_flight,
            R.id.button_checklist_type_other
        };

        // Repaints all five buttons so that only the chosen one is dark blue-gray and the other
        // four are white, which clears any earlier highlight; the views are looked up through the
        // activity, so the fragment must be attached.
        for (int id2 : ids) {
            View v = getActivity().findViewById(id2);
            if (id2 == id) {
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dark_blue_gray));
            } else {
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.white));
            }
        }
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean shouldShow() {
        return false;
    }
}
