/*
 * Screen for editing a flight's notes. newInstance stores the current notes in the arguments;
 * onCreateView binds the views, builds the presenter and has it fill the label, value and text
 * box. A click on update goes through the presenter back to notifyParentOnNewFlightNotes, which
 * sends the text box contents to the host's EditFlightCallback; a click on back goes straight to
 * the host. The host callback is taken from the context in onAttach.
 */
package io.sellavo.dashboard.content.history.edit.flight.notes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.edit.flight.callback.EditFlightCallback;

public class EditFlightNoteFragment extends BaseFragment implements EditFlightNoteContract.View {

    @BindView(R.id.text_view_edit_flight_type)
    TextView mTextViewEditType;

    @BindView(R.id.text_view_edit_flight_value)
    TextView mTextViewValue;

    @BindView(R.id.edit_text_edit_flight_notes)
    EditText mEditTextFlightNotes;

    /**
     * Set in onAttach only when the host context implements EditFlightCallback; otherwise it stays
     * null.
     */
    private EditFlightCallback mEditFlightCallback;

    private EditFlightNotePresenter mPresenter;

    /**
     * Empty public constructor lets Android recreate the fragment; notes are passed through the
     * arguments set in newInstance.
     */
    public EditFlightNoteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_flight_notes, container, false);
        // Binding must come before the presenter runs, since initEditFlightNote writes straight
        // into these views.
        ButterKnife.bind(this, rootView);

        // Key must match the one newInstance writes; the fragment expects its arguments to have
        // been set there.
        String currentFlightNotes = getArguments().getString("Current-Flight-Notes");

        mPresenter = new EditFlightNotePresenter(this);
        mPresenter.initEditFlightNote(currentFlightNotes);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same test as instanceof: only a host that implements the callback is kept.
        if (EditFlightCallback.class.isAssignableFrom(context.getClass())) {
            mEditFlightCallback = (EditFlightCallback) context;
        }
    }

    @Override
    public void setEditTypeLabel(String editType) {
        mTextViewEditType.setText(editType);
    }

    @Override
    public void setEditTypeValue(String value) {
        mTextViewValue.setText(value);
    }

    @Override
    public void setCurrentFlightNotes(String flightNotes) {
        mEditTextFlightNotes.setText(flightNotes);
    }

    @Override
    public void notifyParentOnNewFlightNotes() {
        // Reads the text box when update is clicked, so the host receives whatever the user typed,
        // not the notes first shown.
        mEditFlightCallback.updateFlightNotes(mEditTextFlightNotes.getText().toString());
    }

    @OnClick(R.id.button_update_log)
    public void update() {
        mPresenter.updateFlightNotes();
    }

    @OnClick(R.id.text_view_back_update_log)
    public void back() {
        mEditFlightCallback.backPressed();
    }

    /**
     * Builds the fragment with the notes in its arguments so onCreateView can read them after the
     * fragment is recreated.
     */
    public static EditFlightNoteFragment newInstance(String currentFlightNotes) {
        EditFlightNoteFragment fragment = new EditFlightNoteFragment();

        Bundle args = new Bundle();
        args.putString("Current-Flight-Notes", currentFlightNotes);

        fragment.setArguments(args);

        return fragment;
    }
}
