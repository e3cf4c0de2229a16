/*
 * Runs a step-by-step flow for entering a drone and saving it through DroneRepository. The view
 * reports user actions to next(), back() and the selection setters. Each show*Step helper records
 * the new step in mCurrentStep and asks the view to display it, prefilled from mDroneEntity, which
 * collects the answers until addDrone saves it. singleEdit switches to a mode where one step is
 * shown, and completing it hands the entity to editFinish instead of advancing. initAddDrone fills
 * the manufacturer list, and the manufacturer and model setters keep the selection state that the
 * template steps read.
 */
package io.sellavo.dashboard.content.assets.add.drone;

import android.content.Context;
import android.os.Handler;

import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ManufacturerItem;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ModelItem;
import io.sellavo.dashboard.content.assets.add.drone.util.ManufacturerItemsBuilder;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.entity.DroneEntity;
import io.sellavo.repository.UserRepository;

import java.util.List;

import timber.log.Timber;

public class AddDronePresenter implements AddDroneContract.UserActionListener {

    private Context mContext;
    private AddDroneContract.View mView;
    /**
     * Step the view is showing. It starts at TYPE, next() and back() switch on it, and after
     * construction only the show* helpers change it.
     */
    private AddDroneContract.Step mCurrentStep;
    private DroneRepository mDroneRepository;
    /**
     * Collects the answers across steps. In single-edit mode it is the entity passed to
     * singleEdit, and after a successful save it becomes the entity the repository returned.
     */
    private DroneEntity mDroneEntity;
    /**
     * Once singleEdit sets this, it stays true for this presenter: next() finishes after the
     * current step and back() aborts.
     */
    private boolean mSingleEdit;

    /**
     * Last manufacturer picked in the list; its model list backs the model template step and
     * setSelectedModel.
     */
    private ManufacturerItem mSelectedManufacturer;

    /**
     * True only when the last picked manufacturer is a preset one rather than the custom entry;
     * next() requires it before showing that manufacturer's models.
     */
    private boolean isManufacturerSelected = false;


    private UserRepository userRepository;

    public AddDronePresenter(AddDroneContract.View view, DroneRepository droneRepository) {
        mView = view;
        mDroneRepository = droneRepository;
        mCurrentStep = AddDroneContract.Step.TYPE;
        mDroneEntity = new DroneEntity();
    }


    // Adds the given drone right away, without going through the steps.
    public AddDronePresenter(DroneRepository droneRepository, DroneEntity droneEntity, Context c) {
        mDroneRepository = droneRepository;
        addDroneAutomatic(droneEntity);
        mContext = c;
    }

    /**
     * Saves with no view feedback: success is ignored and a failure is only logged.
     */
    private void addDroneAutomatic(DroneEntity droneEntity) {

        mDroneRepository.addDrone(droneEntity, new DroneRepository.DroneActionRequestStatusCallback() {
            @Override
            public void onSuccess(DroneEntity drone) {
            }

            @Override
            public void onFail(Exception e) {
                Timber.e(e, "addDroneAutomatic: onFail");

            }
        });

    }



    /**
     * Validates the current step's input from the view and stores it in mDroneEntity, then either
     * ends a single edit through editFinish or moves on; invalid input shows an error and keeps
     * the step. The full flow is TYPE, NAME, IS_COMMERCIAL, MANUFACTURER_TEMPLATE, then
     * MODEL_TEMPLATE for a preset manufacturer or MANUFACTURER_CUSTOM and MODEL for a custom one,
     * and both branches end in addDrone.
     */
    @Override
    public void next() {
        switch (mCurrentStep) {
            case TYPE:
                mDroneEntity.setCraftType(mView.getSelectedType());
                if (mSingleEdit) {
                    mView.editFinish(mDroneEntity);
                    return;
                }
                showNameStep();
                break;
            case NAME:
                if (isTextValid(mView.getFieldText())) {
                    mDroneEntity.setIdentifier(mView.getFieldText());
                    if (mSingleEdit) {
                        mView.editFinish(mDroneEntity);
                        return;
                    }
                    showIsDroneCommercialStep();
                } else {
                    showErrorDialog();
                }
                break;
            case IS_COMMERCIAL:
                // A commercial drone needs a non-blank FAA id. A non-commercial one gets status
                // "false" and an empty id. A commercial drone with a blank id falls to the error
                // branch.
                if (mView.isCommercial() && isTextValid(mView.getFieldText())) {
                    mDroneEntity.setCommercialStatus(Boolean.toString(true));
                    mDroneEntity.setFaaDroneId(mView.getFieldText());
                    if (mSingleEdit) {
                        mView.editFinish(mDroneEntity);
                        return;
                    }
                    showDroneManufacturerTemplateStep();
                } else if(!mView.isCommercial()){
                    mDroneEntity.setCommercialStatus(Boolean.toString(false));
                    mDroneEntity.setFaaDroneId("");
                    if (mSingleEdit) {
                        mView.editFinish(mDroneEntity);
                        return;
                    }
                    showDroneManufacturerTemplateStep();
                } else {
                    showErrorDialog();
                }
                break;
            case MANUFACTURER_TEMPLATE:
                // The custom entry always leads to free-text manufacturer entry; a preset one
                // needs isManufacturerSelected, which setSelectedManufacturer sets.
                if (mSelectedManufacturer != null && mSelectedManufacturer.type != null){
                    if(mSelectedManufacturer.type.equals("Custom Drone")){
                        showDroneManifacturerStep();
                    } else if (isManufacturerSelected){
                        showDroneModelTemplateStep(mSelectedManufacturer.modelItemList);
                    } else {
                        mView.showErrorDialog("You must select a manufacturer");
                    }
                }
                else {
                    mView.showErrorDialog("You must select a manufacturer");
                }
                break;
            case MANUFACTURER_CUSTOM:
                if (isTextValid(mView.getFieldText())) {
                    mDroneEntity.setManufacturer(mView.getFieldText());
                    if (mSingleEdit) {
                        mView.editFinish(mDroneEntity);
                        return;
                    }
                    showModelStep();
                } else {
                    showErrorDialog();
                }
                break;
            // The model, propellers and weight are taken from the model selected in the current
            // manufacturer's list before saving.
            case MODEL_TEMPLATE:
                ModelItem selectedModel = findSelectedModel();
                if (selectedModel == null) {
                    mView.showErrorDialog("You must select a model");
                    break;
                }
                mDroneEntity.setModel(selectedModel.modelName);
                mDroneEntity.setPropellers(selectedModel.propellers);
                mDroneEntity.setWeightInGrams(selectedModel.weight);
                    addDrone();
                break;


            case MODEL:
                if (isTextValid(mView.getFieldText())) {
                    mDroneEntity.setModel(mView.getFieldText());
                    if (mSingleEdit) {
                        mView.editFinish(mDroneEntity);
                        return;
                    }
                    addDrone();
                } else {
                    showErrorDialog();
                }
                break;
            // WEIGHT and PROPELLERS are reached only through singleEdit, so they end in
            // editFinish. Text such as "12.5" or "1,200" makes Integer.valueOf throw, which shows
            // the whole-number error and keeps the step.
            case WEIGHT:
                if (isTextValid(mView.getFieldText())) {
                    try {
                        mDroneEntity.setWeightInGrams(Integer.valueOf(mView.getFieldText()));
                    } catch (NumberFormatException e) {
                        mView.showErrorDialog("This field should be a whole number!");
                        return;
                    }
                    mView.editFinish(mDroneEntity);
                } else {
                    showErrorDialog();
                }
                break;
            case PROPELLERS:
                if (isTextValid(mView.getFieldText())) {
                    mDroneEntity.setPropellers(mView.getFieldText());
                    mView.editFinish(mDroneEntity);
                } else {
                    showErrorDialog();
                }
                break;
        }
    }

    /**
     * Any back press in single-edit mode aborts. Otherwise it shows the previous step: MODEL
     * returns to custom manufacturer entry, MODEL_TEMPLATE returns to the manufacturer list, and
     * TYPE and SUCCESS abort.
     */
    @Override
    public void back() {
        if (mSingleEdit) {
            mView.abort();
            return;
        }
        switch (mCurrentStep) {
            case NAME:
                showTypeSelectionStep();
                break;
            case IS_COMMERCIAL:
                showNameStep();
                break;
            case MANUFACTURER_TEMPLATE:
                showIsDroneCommercialStep();
                break;
            case MANUFACTURER_CUSTOM:
                showDroneManufacturerTemplateStep();
                break;
            case MODEL_TEMPLATE:
                showDroneManufacturerTemplateStep();
                break;
            case MODEL:
                showDroneManifacturerStep();
                break;
            case TYPE:
            case SUCCESS:
                mView.abort();
                break;
        }
    }

    @Override
    public void moveToViewAssets() {
        mView.navigateToDashboard();
    }

    @Override
    public void moveToAddDetails() {
        mView.navigateToAddDetails(mDroneEntity);
    }

    /**
     * Edits an existing entity by showing just the requested step, prefilled from it. Steps
     * without a case here show nothing.
     */
    @Override
    public void singleEdit(AddDroneContract.Step step, DroneEntity droneEntity) {
        mSingleEdit = true;
        mDroneEntity = droneEntity;
        switch (step) {
            case TYPE:
                showTypeSelectionStep();
                break;
            case NAME:
                showNameStep();
                break;
            case IS_COMMERCIAL:
                showIsDroneCommercialStep();
                break;
            case MANUFACTURER_CUSTOM:
                showDroneManifacturerStep();
                break;
            case MODEL:
                showModelStep();
                break;
            case WEIGHT:
                showWeightStep();
                break;
            case PROPELLERS:
                showPropellersStep();
                break;
        }
    }

    /**
     * Called from the list rows. The work is posted to a Handler on the current thread's looper,
     * so it runs, and the list is repopulated, only after the row's click or check callback has
     * returned.
     */
    @Override
    public void setSelectedManufacturer(final ManufacturerItem manufacturerItem) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {

                // a preset manufacturer is taken over directly; a custom drone asks for it later
                if(!manufacturerItem.type.equals("Custom Drone")){

                    isManufacturerSelected = true;
                    mDroneEntity.setManufacturer(manufacturerItem.type);
                } else {
                    isManufacturerSelected = false;
                }

                mSelectedManufacturer = manufacturerItem;
                // The shown manufacturer list is replaced with one that ManufacturerItemsBuilder
                // builds from the chosen item.
                mView.populateManufacturerTemplate(ManufacturerItemsBuilder.unSelectedOthers(manufacturerItem));

            }
        });



    }

    /**
     * Marks as selected each model whose modelName equals the picked one and clears the rest, so
     * picking X in [X, Y] leaves X selected and Y cleared; findSelectedModel later reads this
     * flag. It needs mSelectedManufacturer to be set first, and it copies the model's data into
     * the entity at once.
     */
    @Override
    public void setSelectedModel(ModelItem modelItem) {

        for (ModelItem model : mSelectedManufacturer.modelItemList) {
            if(model != null){
                if (model.modelName.equals(modelItem.modelName)) {
                    model.isSelected = true;
                } else {
                    model.isSelected = false;
                }
            }

        }

        mDroneEntity.setModel(modelItem.modelName);
        mDroneEntity.setPropellers(modelItem.propellers);
        mDroneEntity.setWeightInGrams(modelItem.weight);
        mView.populateModelTemplateList(mSelectedManufacturer.modelItemList);
    }



    /**
     * Disables the step buttons and shows progress while the repository saves, and both outcomes
     * re-enable them. On success the returned entity replaces mDroneEntity, so moveToAddDetails
     * passes on the saved entity. On failure the exception message is shown and the step stays.
     */
    private void addDrone() {
        mView.setTransitionButtonsEnable(false);
        mView.setProgressVisible(true);
        mDroneRepository.addDrone(mDroneEntity, new DroneRepository.DroneActionRequestStatusCallback() {
            @Override
            public void onSuccess(DroneEntity drone) {
                mDroneEntity = drone;
                mView.setTransitionButtonsEnable(true);
                mView.setProgressVisible(false);
                showSuccess(drone.getIdentifier());
            }

            @Override
            public void onFail(Exception e) {
                mView.setTransitionButtonsEnable(true);
                mView.setProgressVisible(false);
                mView.showErrorDialog(e.getMessage());
            }
        });
    }

    /**
     * Returns the first selected non-null model of the current manufacturer. It returns null when
     * there is no manufacturer, no list or no selection, and next() reports that as an error.
     */
    private ModelItem findSelectedModel() {
        if (mSelectedManufacturer == null || mSelectedManufacturer.modelItemList == null) {
            return null;
        }
        for (ModelItem model : mSelectedManufacturer.modelItemList) {
            if (model != null && model.isSelected) {
                return model;
            }
        }
        return null;
    }

    /**
     * Whitespace-only text counts as empty, so "  " is rejected while " a " passes; callers store
     * the text untrimmed.
     */
    private boolean isTextValid(String text) {
        return !text.trim().isEmpty();
    }


    private void showErrorDialog() {
        mView.showErrorDialog("Field must not be empty!");
    }

    private void showTypeSelectionStep() {
        mCurrentStep = AddDroneContract.Step.TYPE;
        mView.showTypeSelectionStep(mDroneEntity.getCraftType());
    }

    private void showNameStep() {
        mCurrentStep = AddDroneContract.Step.NAME;
        mView.showNameStep(mDroneEntity.getIdentifier());
    }

    private void showIsDroneCommercialStep() {
        mCurrentStep = AddDroneContract.Step.IS_COMMERCIAL;
        // A missing status shows as not commercial; otherwise Boolean.valueOf parses the stored
        // text, and any text other than "true" in any case reads as false.
        boolean isCommercial = mDroneEntity.getCommercialStatus() == null ? false : Boolean.valueOf(mDroneEntity.getCommercialStatus());

        mView.showIsCommercialStep(isCommercial, mDroneEntity.getFaaDroneId());
    }

    private void showDroneManifacturerStep() {
        mCurrentStep = AddDroneContract.Step.MANUFACTURER_CUSTOM;
        mView.showManifacturerStep(mDroneEntity.getManufacturer());
    }

    /**
     * The presenter supplies the list's contents only through populateManufacturerTemplate, in
     * initAddDrone and setSelectedManufacturer.
     */
    private void showDroneManufacturerTemplateStep() {
        mCurrentStep = AddDroneContract.Step.MANUFACTURER_TEMPLATE;
        mView.showManufacturerTemplateList();
    }

    private void showDroneModelTemplateStep(List<ModelItem> manufacturerModels) {
        mCurrentStep = AddDroneContract.Step.MODEL_TEMPLATE;
        mView.populateModelTemplateList(manufacturerModels);
    }


    private void showModelStep() {
        mCurrentStep = AddDroneContract.Step.MODEL;
        mView.showModelStep(mDroneEntity.getModel());
    }

    private void showSuccess(String name) {
        mCurrentStep = AddDroneContract.Step.SUCCESS;
        mView.showSuccess(name);
    }

    private void showPropellersStep() {
        mCurrentStep = AddDroneContract.Step.PROPELLERS;
        mView.showPropellersStep(mDroneEntity.getPropellers());
    }

    private void showWeightStep() {
        mCurrentStep = AddDroneContract.Step.WEIGHT;
        // Weight is shown as decimal text, for example 1200 becomes "1200"; no weight yet shows an
        // empty field rather than the text "null".
        mView.showWeightStep(mDroneEntity.getWeightInGrams() == null ? null : mDroneEntity.getWeightInGrams() + "");
    }

    /**
     * Fills the manufacturer list; next() at MANUFACTURER_TEMPLATE depends on a selection from it.
     */
    public void initAddDrone() {
        mView.populateManufacturerTemplate(ManufacturerItemsBuilder.build());
    }
}
