/*
 * Holds the profile content screen's list items, filled once in the constructor from
 * ProfileHelper.getContentListItems and exposed to data binding as an observable list.
 */
package io.sellavo.ui.home.profile.viewmodels;

import android.app.Application;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import io.sellavo.ui.home.profile.ProfileHelper;
import io.sellavo.ui.home.profile.models.AbstractProfileListItem;

import java.util.List;

import javax.inject.Inject;

public class NewProfileContentViewModel extends AbstractProfileContentViewModel {

    private ObservableList<AbstractProfileListItem> items = new ObservableArrayList<>();

    @Inject
    public NewProfileContentViewModel(Application app) {
        this.setItems(ProfileHelper.getContentListItems(app));
    }

    @Bindable
    public ObservableList<AbstractProfileListItem> getItems() {
        return items;
    }

    public void setItems(ObservableList<AbstractProfileListItem> items) {
        this.items = items;
    }

    /**
     * Replaces the contents of the existing list instead of the reference, so views already bound
     * to it are told of the change. The other overload swaps the reference without notifying
     * anyone.
     */
    public void setItems(List<AbstractProfileListItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void onHeaderSaveButtonClicked() {

    }
}
