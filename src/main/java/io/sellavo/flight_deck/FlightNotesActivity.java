/*
 * Shows and edits the notes of one flight passed in the intent as JSON, then saves them through
 * the flight repository. onCreate decodes the flight into mFlightEntity and fills the text field.
 * The Save handler copies the field's text into that same entity and passes it to editFlight. On
 * success the screen closes; on failure the button is enabled again and the error message is
 * shown.
 */
package io.sellavo.flight_deck;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.entity.FlightEntity;

import javax.inject.Inject;

/**
 * Notes for one logged flight: the flight arrives as JSON under "Serialized-Flight-Intent", as
 * EditFlightActivity takes it, and Save writes the notes to it through the flight repository.
 */
public class FlightNotesActivity extends BaseActivity {

    @Inject
    FlightRepository mFlightRepository;

    private EditText mEditTextNotes;
    private Button mButtonSave;

    private FlightEntity mFlightEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_notes);
        mEditTextNotes = findViewById(R.id.edit_text_flight_notes);
        mButtonSave = findViewById(R.id.button_save_notes);
        mButtonSave.setOnClickListener(view -> onSaveClicked());

        // Gson returns null for a missing extra, so a missing flight reaches the check below
        // instead of throwing here.
        mFlightEntity = new Gson().fromJson(getIntent().getStringExtra("Serialized-Flight-Intent"), FlightEntity.class);
        if (mFlightEntity == null) {
            // Closing here keeps onSaveClicked from ever running with a null entity.
            finish();
            return;
        }
        mEditTextNotes.setText(mFlightEntity.getNotes());
    }

    private void onSaveClicked() {
        // Disabled while the request runs so repeated taps send no duplicate edits; only onFail
        // enables it again.
        mButtonSave.setEnabled(false);
        // The entity is changed in place before the call, so after a failure it still holds the
        // unsaved text for the next try.
        mFlightEntity.setNotes(mEditTextNotes.getText().toString());
        mFlightRepository.editFlight(mFlightEntity, new FlightRepository.FlightActionRequestStatusCallback() {
            @Override
            public void onSuccess(@NonNull FlightEntity entity) {
                finish();
            }

            @Override
            public void onFail(@NonNull Exception e) {
                mButtonSave.setEnabled(true);
                Toast.makeText(FlightNotesActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
