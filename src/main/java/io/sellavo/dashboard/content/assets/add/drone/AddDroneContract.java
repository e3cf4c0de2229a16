/*
 * Defines the two sides of the add-drone flow and its stages. View lists what the screen can show
 * (each step, progress, errors, success), where it can navigate, and what it reports back: field
 * text, selected type and commercial flag. UserActionListener lists the user actions passed back,
 * including picks from the manufacturer and model template lists and a single-field edit of an
 * existing DroneEntity. Step names the stages of the flow.
 */
package io.sellavo.dashboard.content.assets.add.drone;

import io.sellavo.commons.type.DroneType;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ManufacturerHeader;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ManufacturerItem;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ModelItem;
import io.sellavo.entity.DroneEntity;

import java.util.List;

public interface AddDroneContract {
    interface View {
        void showErrorDialog(String message);

        void showTypeSelectionStep(DroneType droneType);

        void showNameStep(String name);

        void showWeightStep(String weight);

        void showPropellersStep(String propellers);

        void showIsCommercialStep(boolean isCommercial, String previousName);

        void showModelStep(String makeModel);

        void showManifacturerStep(String make);

        void showProgress(boolean shouldShow);

        void showSuccess(String droneName);

        void navigateToDashboard();

        void navigateToAddDetails(DroneEntity droneEntity);

        void showManufacturerTemplateList();

        void populateManufacturerTemplate(List<ManufacturerHeader> data);

        void populateModelTemplateList(List<ModelItem> data);

        void editFinish(DroneEntity droneEntity);

        String getFieldText();

        DroneType getSelectedType();

        boolean isCommercial();

        void setProgressVisible(boolean visible);

        void abort();

        void setTransitionButtonsEnable(boolean enabled);
    }

    interface UserActionListener {
        void next();

        void back();

        void moveToViewAssets();
        
        void moveToAddDetails();
        
        void setSelectedManufacturer(ManufacturerItem manufacturerItem);

        void setSelectedModel(ModelItem modelItem);

        /**
         * Takes the stage to edit together with the DroneEntity being changed; View.editFinish is
         * the matching call that receives an entity.
         */
        void singleEdit(Step step, DroneEntity droneEntity);
    }

    /**
     * Constants get ordinal values in declaration order, so reordering them changes ordinal() and
     * compareTo results for any code that relies on them.
     */
    enum Step {
        TYPE,
        NAME,
        IS_COMMERCIAL,
        MANUFACTURER_TEMPLATE,
        MODEL_TEMPLATE,
        MANUFACTURER_CUSTOM,
        MODEL,
        SUCCESS,
        WEIGHT,
        PROPELLERS
    }
}
