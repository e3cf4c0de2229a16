/*
 * Holds the list of support items for one support type. initItems asks ProfileHelper for the items
 * of that type, passing the application context and user repository. It then copies the result
 * into the observable list the layout binds through getItems.
 */
package io.sellavo.ui.home.profile.viewmodels;

import android.app.Application;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import io.sellavo.repository.UserRepository;
import io.sellavo.ui.home.profile.ProfileHelper;
import io.sellavo.ui.home.profile.models.AbstractProfileListItem;
import io.sellavo.ui.home.profile.views.NewProfileSupportFragment;

import java.util.List;

import javax.inject.Inject;

public class ProfileSupportViewModel extends AbstractProfileContentViewModel {

    private Application appContext;
    private UserRepository userRepository;

    /**
     * Created once and refilled in place by the List overload, so observers attached to it see
     * each change. The ObservableList overload instead swaps the reference.
     */
    private ObservableList<AbstractProfileListItem> items = new ObservableArrayList<>();


    @Inject
    public ProfileSupportViewModel(Application appContext,
                                   UserRepository userRepository) {
        this.appContext = appContext;
        this.userRepository = userRepository;
    }

    public void initItems(@NewProfileSupportFragment.SupportType int supportType) {
        setItems(ProfileHelper.getSupportContactListItems(supportType, appContext, userRepository));
    }

    @Bindable
    public ObservableList<AbstractProfileListItem> getItems() {
        return this.items;
    }

    public void setItems(ObservableList<AbstractProfileListItem> items) {
        this.items = items;
    }

    public void setItems(List<AbstractProfileListItem> items) {
        // Clearing first makes repeated calls replace the items rather than append; an empty list
        // leaves it empty.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void onHeaderSaveButtonClicked() {

    }
}
