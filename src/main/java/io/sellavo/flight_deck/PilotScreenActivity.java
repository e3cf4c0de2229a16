/*
 * Shows the signed-in pilot's name and the model of the connected aircraft. The name is read once
 * in onCreate from the user repository. The aircraft line is refreshed on every onResume from the
 * application's product instance, so a change made while the screen was hidden shows on return.
 */
package io.sellavo.flight_deck;

import android.os.Bundle;
import android.widget.TextView;

import dji.sdk.base.BaseProduct;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.repository.UserRepository;
import io.sellavo.vo.user.User;

import javax.inject.Inject;

/**
 * The flight deck's pilot screen: who is flying (the signed-in pilot) and which aircraft is
 * connected.
 */
public class PilotScreenActivity extends BaseActivity {

    @Inject
    UserRepository mUserRepository;

    private TextView mTxtPilotName;
    private TextView mTxtAircraft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilot_screen);
        mTxtPilotName = findViewById(R.id.tv_pilot_name);
        mTxtAircraft = findViewById(R.id.tv_aircraft);
        setTitle(R.string.pilot);

        // With no current user the name view keeps its layout text.
        User pilot = mUserRepository.getCurrentUser();
        if (pilot != null) {
            mTxtPilotName.setText(String.format("%s %s", pilot.getFirstName(), pilot.getLastName()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseProduct product = SellavoApplication.getProductInstance();
        // A product that exists but is not connected counts as no aircraft.
        if (product != null && product.isConnected()) {
            mTxtAircraft.setText(product.getModel().getDisplayName());
        } else {
            mTxtAircraft.setText("No aircraft connected");
        }
    }
}
