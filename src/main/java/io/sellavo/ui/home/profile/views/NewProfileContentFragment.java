/*
 * Shows the root profile list inside the profile screen's content area. onCreateView inflates the
 * binding. onActivityCreated then gets NewProfileContentViewModel from the injected factory, binds
 * it, subscribes to its view events and sets up the RecyclerView. The RecyclerView uses a
 * ProfileItemAdapter that calls back into this fragment. A clicked item's tag goes to the change
 * listener, which swaps the content, and the parent's header save click is forwarded to the view
 * model.
 */
package io.sellavo.ui.home.profile.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.databinding.FragmentProfileContentBinding;
import io.sellavo.ui.home.profile.HeaderItemDecoration;
import io.sellavo.ui.home.profile.ProfileItemAdapter;
import io.sellavo.ui.home.profile.models.AbstractProfileListItem;
import io.sellavo.ui.home.profile.viewmodels.NewProfileContentViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NewProfileContentFragment extends AbstractProfileContentFragment implements ProfileItemAdapter.ProfileItemAdapterListener {

    /**
     * Filled by NewProfileContentFragment_MembersInjector; it must be set before
     * onActivityCreated, where it builds the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private FragmentProfileContentBinding fragmentProfileContentBinding;

    private NewProfileContentViewModel newProfileContentViewModel;


    public NewProfileContentFragment() {
    }

    // -Fragment Methods --------------------------------------------------------------//
    // --------------------------------------------------------------------------------//
//region Logic

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentProfileContentBinding = FragmentProfileContentBinding.inflate(inflater, container, false);
        // Lets the binding observe lifecycle-aware data with this fragment as owner.
        fragmentProfileContentBinding.setLifecycleOwner(this);

        return fragmentProfileContentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so a later call for the same fragment returns the existing view
        // model instead of a new one.
        this.newProfileContentViewModel = ViewModelProviders.of(this, viewModelFactory).get(NewProfileContentViewModel.class);
        fragmentProfileContentBinding.setProfileContentViewModel(newProfileContentViewModel);

        // onActivityCreated can run again for the same fragment, so old subscriptions are cleared
        // before subscribing anew.
        disposables.clear();
        disposables.add(this.newProfileContentViewModel.getViewEventSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewEvent -> {

                    // event type 0 is a view click carrying the view id
                    if (viewEvent.getViewEventType() == 0) {
                        int componentId = (int) viewEvent.getData();
                    }
                }));

        // Runs after the binding exists, since it reads the recycler view from it.
        initRecyclerView();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = fragmentProfileContentBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter reports item clicks back to this fragment through onProfileItemClicked.
        ProfileItemAdapter recyclerViewAdapter = new ProfileItemAdapter(this);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addItemDecoration(new HeaderItemDecoration(recyclerView, recyclerViewAdapter));
    }


    // --------------------------------------------------------------------------------//
    // Exposed Methods                                                                 //
    // --------------------------------------------------------------------------------//
    @Override
    public void onHeaderSaveButtonClicked() {
        // Needs onActivityCreated to have run first, since the view model is assigned there.
        newProfileContentViewModel.onHeaderSaveButtonClicked();
    }

    /***
     * Called by {@link ProfileItemAdapter} when a profile item is clicked; the item's tag is passed on to
     * the profile content change listener, which is {@link NewProfileFragment}.
     *
     * @param item
     */
    @Override
    public void onProfileItemClicked(AbstractProfileListItem item) {
        // Needs the listener to be set already; NewProfileFragment sets it through
        // setCurrentContentFragment when the back stack changes. Its changeContent then maps a tag
        // such as contact to the next content.
        profileContentChangeListener.changeContent(item.getTag());
    }

//endregion


}
