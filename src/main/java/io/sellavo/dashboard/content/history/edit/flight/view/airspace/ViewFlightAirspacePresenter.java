/*
 * Turns a FlightEntity into what the airspace screen shows. initViewFlightAirspace reads the
 * airspace data from the flight condition and builds advisory and status rows with
 * FlightAirspaceItemBuilder. It pushes those rows to the View, then sets the edit-type label and
 * value in every case.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.airspace;

import io.sellavo.dashboard.content.history.edit.flight.view.airspace.component.FlightAdvisoryItem;
import io.sellavo.dashboard.content.history.edit.flight.view.airspace.component.FlightStatusItem;
import io.sellavo.dashboard.content.history.edit.flight.view.airspace.util.FlightAirspaceItemBuilder;
import io.sellavo.entity.FlightAdvisoriesEntity;
import io.sellavo.entity.FlightAirspaceEntity;
import io.sellavo.entity.FlightEntity;

import java.util.List;

public class ViewFlightAirspacePresenter {

    private ViewFlightAirspaceContract.View mView;

    public ViewFlightAirspacePresenter(ViewFlightAirspaceContract.View view) {
        mView = view;
    }

    public void initViewFlightAirspace(FlightEntity flightEntity) {
        // Without a flight condition neither list is filled or hidden, so both RecyclerViews keep
        // zero rows and the advisories header stays visible.
        if (flightEntity.getFlightCondition() != null) {
            FlightAirspaceEntity flightAirspaceEntity = flightEntity.getFlightCondition()
                    .getFlightAirspaceEntity();
            List<FlightAdvisoriesEntity> flightAdvisoriesEntities = flightEntity.getFlightCondition()
                    .getFlightAirspaceEntity().getFlightAdvisoriesEntities();
            // Only a null advisory list hides the section; an empty but non-null list still goes
            // through the builder to populateAdvisories.
            if (flightAdvisoriesEntities != null) {
                List<FlightAdvisoryItem> advisories = FlightAirspaceItemBuilder
                        .buildFlightAdvisoryItems(flightAdvisoriesEntities);
                mView.populateAdvisories(advisories);
            } else {
                mView.hideFlightAdvisories();
            }

            List<FlightStatusItem> status =FlightAirspaceItemBuilder
                    .buildFlightStatusItems(flightAirspaceEntity);
            mView.populateStatus(status);
        }

        //Edit Type
        mView.setEditTypeValue("");
        // Runs even when there is no flight condition, so the label is shown in every case.
        mView.setEditTypeLabel("Advisory Details:");
    }

}
