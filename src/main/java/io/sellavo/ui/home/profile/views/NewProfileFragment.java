/*
 * Hosts the profile screen: a header bound to NewProfileViewModel and a child container whose
 * content fragments are swapped through the child back stack. changeContent maps an item tag
 * either to a new content fragment, pushed with a fade and added to the back stack, or to a dialog
 * or outside action. Every back stack change re-reads the container, sets the toolbar icon and
 * makes that fragment current, so it receives header save clicks and reports further tag choices
 * here. Back navigation asks for confirmation while the save state is 0, and otherwise pops until
 * only the root entry remains.
 */
package io.sellavo.ui.home.profile.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.data.OldDataCleanerHelper;
import io.sellavo.databinding.FragmentNewProfileBinding;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.home.interfaces.OnBackPressedListener;
import io.sellavo.ui.home.profile.ProfileContentChangeListener;
import io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel;
import io.sellavo.ui.quickstart.WelcomeActivity;
import io.sellavo.utils.ErrorUtils;
import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.User;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This fragment will be the main parent fragment for profile part, it will contain two nested child fragment:
 *
 * 1. {@link NewProfileContentFragment} => Default fragment, this fragment should contain all possible profile items that we used.
 * 2. ... this is dynamic fragment will changed based on what user will select, so we will change from {@link NewProfileContentFragment} to a new one
 *
 * This a callback should be handled {@link #changeContent(String)}.
 */
public class NewProfileFragment extends BaseFragment implements ProfileContentChangeListener, OnBackPressedListener {

    /**
     * Used directly here, beside the view model, for the account list, the account switch, the
     * version details and logout.
     */
    @Inject
    UserRepository userRepository;

    /**
     * Injected before onActivityCreated, where it creates NewProfileViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Assigned in onCreateView; the back stack listener, click handling and toolbar code all read
     * views from it afterwards.
     */
    FragmentNewProfileBinding fragmentNewProfileBinding;

    private NewProfileViewModel newProfileViewModel;

    /**
     * The content fragment now in the container. It is assigned on back stack changes and when a
     * restored back stack is found, so it is null until one of those happens.
     */
    private AbstractProfileContentFragment currentContentFragment;


    public NewProfileFragment() {
    }

// -Fragment Methods --------------------------------------------------------------//
    // --------------------------------------------------------------------------------//
//region Logic

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentNewProfileBinding = FragmentNewProfileBinding.inflate(inflater, container, false);
        fragmentNewProfileBinding.setLifecycleOwner(this);

        // The listener keeps the toolbar and currentContentFragment in step with whichever child
        // fragment the stack leaves in the container.
        getChildFragmentManager().addOnBackStackChangedListener(() -> {
            handleFragmentBackstackChange();
        });

        return fragmentNewProfileBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the header state, including the save state, is kept for the
        // fragment's lifetime.
        this.newProfileViewModel = ViewModelProviders.of(this, viewModelFactory).get(NewProfileViewModel.class);
        fragmentNewProfileBinding.setProfileViewModel(newProfileViewModel);

        // The toolbar's navigation icon takes the same path as the system back key, through the
        // private onBackPressed with the clicked view.
        fragmentNewProfileBinding.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed(view);
        });

        // Each click arrives as event type 0 with a view id. That id is compared against the two
        // header views this fragment handles. Any subscription left from an earlier
        // onActivityCreated is dropped first, so each event is handled once.
        disposables.clear();
        disposables.add(this.newProfileViewModel.getViewEventSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewEvent -> {

                    // event type 0 is a view click carrying the view id
                    if (viewEvent.getViewEventType() == 0) {
                        int viewId = (int) viewEvent.getData();
                        // Saving is delegated to the current content fragment, which decides what
                        // saving means for its own screen; currentContentFragment must already be
                        // set when this click arrives.
                        if (viewId == fragmentNewProfileBinding.saveButton.getId()) {
                            this.currentContentFragment.onHeaderSaveButtonClicked();
                        } else if(viewId == fragmentNewProfileBinding.profileHeaderAccountValue.getId()) {
                            showAccountPickerDialog();
                        }
                    }
                }));

        // The root content goes through the back stack too, so the stack holds 1 entry while the
        // root list is showing. It is pushed only when no restored stack exists.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            // On a fresh start the root list is pushed; once the commit runs, the back stack
            // listener sets currentContentFragment and the toolbar.
            changeContent("root");
        } else {
            // With a restored stack nothing is pushed, so the toolbar and current fragment are set
            // from the restored container directly.
            handleFragmentBackstackChange();
        }
    }

    /**
     * Loads the accounts off the main thread and lists their names on the main thread in the order
     * returned, so the picked position indexes the same account in accountList.
     */
    private void showAccountPickerDialog() {
        this.userRepository.fetchAllAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Account>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to disposables so the query can be dropped with the fragment's
                        // other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<Account> accountList) {
                        List<String> accountNames = new ArrayList<>();
                        for (Account account : accountList) {
                            accountNames.add(account.getName());
                        }

                        new MaterialDialog.Builder(fragmentNewProfileBinding.getRoot().getContext())
                                .title(R.string.switch_account)
                                .items(accountNames)
                                .itemsCallback((dialog,  itemView,  which,  text) -> {
                                    // The current flag is first cleared on the session's account
                                    // and then set on the picked one. Picking the account that is
                                    // already current clears its flag and then sets it again.
                                    Account cust = userRepository.getCurrentSession().getAccount();
                                    cust.setCurrent(false);
                                    userRepository.updateAccount(cust);

                                    Account account = accountList.get(which);
                                    account.setCurrent(true);
                                    userRepository.updateAccount(account);

                                    // Old data is cleared, then WelcomeActivity starts in a new,
                                    // cleared task with the Switch Account extra, and this
                                    // activity finishes, so no screen from before the switch stays
                                    // on the task.
                                    new OldDataCleanerHelper().clearAll();
                                    Intent intent = new Intent(getActivity(), WelcomeActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("Switch Account", true);
                                    startActivity(intent);
                                    getActivity().finish();
                                }).show();
                    }

                    @Override
                    public void onError(Throwable e) {}
                });
    }

    /**
     * Replaces whatever is in the content container and records the change on the back stack, so
     * back returns to the previous content. The same fade animations are used for pop transitions
     * too.
     */
    private void insertNestedFragment(@NonNull AbstractProfileContentFragment profileContentFragment) {
        getChildFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(R.animator.fragment_fade_enter, R.animator.fragment_fade_exit,
                        R.animator.fragment_fade_enter, R.animator.fragment_fade_exit)
                .replace(R.id.profile_content_container, profileContentFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Shows the nested content fragment, dialog or action that belongs to the given item tag.
     */
    @Override
    public void changeContent(@NonNull String tag) {
        // Double check that context is available
        if (getContext() == null) return;

        // Stays null for tags that do not build a content fragment, so only those tags reach
        // insertNestedFragment.
        AbstractProfileContentFragment newAbstractProfileContentFragment = null;
        Bundle bundle = new Bundle();
        // Example: resources builds a NewProfileSupportFragment with arg_support_type 2, while
        // version only shows a dialog and pushes nothing.
        switch (tag) {
            case "root" :
                newAbstractProfileContentFragment = new NewProfileContentFragment();
                break;
            case "version" :
                versionDialog();
                break;
            case "logout" :
                logoutDialog();
                break;
            case "settings" :
                break;
            case "contact" :
                newAbstractProfileContentFragment = new NewProfileSupportFragment();
                bundle.putInt("arg_support_type", 1);
                newAbstractProfileContentFragment.setArguments(bundle);
                break;
            case "operator_profile":
                newAbstractProfileContentFragment = new NewProfileOperatorFragment();
                break;
            case "resources":
                newAbstractProfileContentFragment = new NewProfileSupportFragment();
                bundle.putInt("arg_support_type", 2);
                newAbstractProfileContentFragment.setArguments(bundle);
                break;
            case "about":
                newAbstractProfileContentFragment = new NewProfileSupportFragment();
                bundle.putInt("arg_support_type", 3);
                newAbstractProfileContentFragment.setArguments(bundle);
                break;
            case "leave_review":
                // open play store
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=io.sellavo")));
                break;
            default:
                // An unknown tag throws, so every tag an item can carry needs a case here.
                throw new InvalidParameterException("Changing content requires valid ItemTag or ItemGroupTag.");
        }

        if (newAbstractProfileContentFragment != null) {
            insertNestedFragment(newAbstractProfileContentFragment);
        }
    }

    @Override
    public void setSaveButtonState(Integer saveButtonState) {
        this.newProfileViewModel.setSaveButtonState(saveButtonState);
    }


    // --------------------------------------------------------------------------------//
    // Exposed Methods                                                                 //
    // --------------------------------------------------------------------------------//

    @Override
    public boolean onBackPressed() {
        // True means back was consumed here, either by showing the dialog or by popping a child;
        // false leaves it to the caller. The fragment's root view supplies the dialog context.
        return onBackPressed(getView());
    }

    private boolean onBackPressed(View root) {
        // State 0 asks before leaving: only OK pops one child entry, and back is reported as
        // handled whether or not the user confirms.
        if (this.newProfileViewModel.getSaveButtonState() == 0) {
            new MaterialDialog.Builder(root.getContext())
                    .title(R.string.confirm_back_without_saving_title)
                    .content(R.string.confirm_back_without_saving_text)
                    .onPositive((dialog, which) ->  getChildFragmentManager().popBackStack())
                    .negativeText(android.R.string.cancel)
                    .positiveText(R.string.ok)
                    .show();
            return true;
        } else {
            // The root entry is never popped this way: with 1 entry false is returned, and with 2
            // or more the top content is popped.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStack();
                return true;
            } else {
                return false;
            }
        }
    }


    // --------------------------------------------------------------------------------//
    // Private Methods                                                                 //
    // --------------------------------------------------------------------------------//

    /**
     * With every Fragment Backstack change, this method refreshes the toolbar to match the current content
     * fragment and makes that fragment the current one
     */
    private void handleFragmentBackstackChange() {
        // The cast relies on the container holding only AbstractProfileContentFragment subclasses,
        // which is the only type insertNestedFragment accepts.
        AbstractProfileContentFragment profileContentFragment = (AbstractProfileContentFragment) getChildFragmentManager().findFragmentById(this.fragmentNewProfileBinding.profileContentContainer.getId());
        if (!(profileContentFragment instanceof NewProfileContentFragment)) {
            this.fragmentNewProfileBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_white);
        } else {
            this.fragmentNewProfileBinding.toolbar.setNavigationIcon(null);
            // Returning to the root list resets the save state to 1, so the next back press there
            // does not ask for confirmation.
            setSaveButtonState(1);
        }

        setCurrentContentFragment(profileContentFragment);
    }

    private void setCurrentContentFragment(AbstractProfileContentFragment abstractProfileContentFragment) {
        this.currentContentFragment = abstractProfileContentFragment;
        // Setting the listener each time makes whichever fragment is current report its tag
        // choices here, including a fragment restored after recreation.
        this.currentContentFragment.setProfileContentChangeListener(this);
    }

    // --------------------------------------------------------------------------------//
    // Dialogs                                                                         //
    // --------------------------------------------------------------------------------//

    //region Dialog

    private void versionDialog() {
        if(getContext() == null) return;

        User currentUser = userRepository.getCurrentUser();
        Account currentAccount = userRepository.getCurrentAccount();
        // Combines fixed version values with the current user's and account's id, email and name.
        // Newlines become HTML line-break tags below, so Html.fromHtml keeps the line breaks and
        // renders the section titles bold.
        String versionRaw = String.format("%s %s\n\n<b>Current User</b>\n  • %s\n  • %s\n\n<b>Current Account</b>\n  • %s\n  • %s\n",
                String.format(getString(R.string.version_name), "5.1.1"),
                String.format(getString(R.string.version_code), 63),
                String.format(getString(R.string.user_id), currentUser.getId()),
                String.format(getString(R.string.user_email), currentUser.getEmail()),
                String.format(getString(R.string.account_id), currentAccount.getId()),
                String.format(getString(R.string.account_name), currentAccount.getName()));

        Spanned versionFormatted = Html.fromHtml(versionRaw.toString().replace("\n", "<br/>"));

        // Not cancelable, so only the OK button closes it.
        new MaterialDialog.Builder(getContext())
                .title(getString(R.string.app_name))
                .content(versionFormatted)
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .onAny((dialog, which) -> dialog.dismiss())
                .show();
    }

    private void logoutDialog() {
        if (getContext() == null) return;

        new MaterialDialog.Builder(getContext())
                .title(R.string.log_out)
                .content(R.string.log_out_msg)
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onAny((dialog, which) -> {
                    // OK logs out through the repository and then runs the invalid-session
                    // handling; Cancel only dismisses the dialog.
                    switch (which) {
                        case POSITIVE:
                            userRepository.logoutSellavo(getContext());
                            ErrorUtils.handleOnInvalidSession();
                            break;
                        case NEUTRAL:
                            break;
                        case NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                })
                .show();
    }
}
//endregion
