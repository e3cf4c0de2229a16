/*
 * Presenter for the flight edit screen's main list. The constructor reads the user and account
 * from the repository's current session once. initEditFlight and updatePropertyListing both build
 * items from a flight and that stored user, then push them to the view. setSelectedEditItem maps a
 * tapped item's edit type to the matching view navigation call.
 */
package io.sellavo.dashboard.content.history.edit.flight.main;

import android.content.Context;

import io.sellavo.dashboard.content.history.edit.flight.main.components.EditFlightMainItem;
import io.sellavo.dashboard.content.history.edit.flight.main.util.EditFlightMainItemBuilder;
import io.sellavo.entity.FlightEntity;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;
import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.User;

import java.util.List;

public class EditFlightMainPresenter implements EditFlightMainContract.UserActionListener {
    private EditFlightMainContract.View mView;
    private Context context;
    private User mUserEntity;
    private Account mAccountEntity;

    /**
     * The session is read only here, so the stored user reflects the session as it was at
     * construction. If getCurrentSession returns null, this constructor throws.
     */
    public EditFlightMainPresenter(Context context, EditFlightMainContract.View view, UserRepository userRepository) {
        this.mView = view;
        Session session = userRepository.getCurrentSession();
        mUserEntity = session.getUser();
        mAccountEntity = session.getAccount();
        this.context = context;
    }

    @Override
    public void setSelectedEditItem(EditFlightMainItem selectedItem) {
        // Only DATE, DURATION and NOTES pass the item's primaryValue on as the current value. An
        // edit type not listed here does nothing.
        switch (selectedItem.editType) {
            case DRONE:
                mView.notifyParentActivityOnEditDrone();
                break;
            case BATTERY:
                mView.navigateToEditFlightBattery();
                break;
            case LOCATION:
                mView.navigateToEditFlightLocation();
                break;
            case DATE:
                mView.navigateToEditFlightDate(selectedItem.primaryValue);
                break;
            case DURATION:
                mView.navigateToEditFlightDuration(selectedItem.primaryValue);
                break;
            case NOTES:
                mView.navigateToEditFlightNotes(selectedItem.primaryValue);
                break;
            case WEATHER:
                mView.navigateToViewFlightWeather();
                break;
            case AIRSPACE:
                mView.navigateToViewFlightAirspace();
                break;
        }
    }

    @Override
    public void updatePropertyListing(FlightEntity newFlightEntity) {
        List<EditFlightMainItem> flightDetails =
                EditFlightMainItemBuilder.buildItems(newFlightEntity, mUserEntity);
        mView.populateItems(flightDetails);
    }

    /**
     * Called once from the fragment's onCreateView with the flight taken from its arguments.
     */
    public void initEditFlight(FlightEntity flightEntity) {
        List<EditFlightMainItem> flightDetails =
                EditFlightMainItemBuilder.buildItems(flightEntity, mUserEntity);
        mView.populateItems(flightDetails);
    }

}
