/*
 * Runs a three-step checklist creation flow inside one activity: a setup screen, then item entry,
 * then a success screen, each added as a fragment onto one container and back stack. Fragment
 * callbacks pass the checklist to AddChecklistPresenter. The presenter either asks this activity
 * to show the next fragment, or saves through ChecklistRepository and then calls done. The
 * toolbar's title, menu and visibility follow whichever fragment is on top, through
 * modifyToolbarUi. Back handling reads the back stack depth that those adds produce, so the order
 * of the steps matters.
 */
package io.sellavo.dashboard.content.assets.add.checklist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.add.checklist.callback.AddChecklistCallback;
import io.sellavo.dashboard.content.assets.add.checklist.item.ChecklistItemFragment;
import io.sellavo.dashboard.content.assets.add.checklist.setup.ChecklistSetupFragment;
import io.sellavo.dashboard.content.assets.add.checklist.success.AddChecklistSuccessFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.EditChecklistActivity;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

public class AddChecklistActivity extends BaseActivity
        implements AddChecklistContract.View, AddChecklistCallback, FragmentManager.OnBackStackChangedListener  {

    @BindView(R.id.toolbar_add_checklist)
    Toolbar mToolbar;

    @Inject
    UserRepository mUserRepository;

    @Inject
    ChecklistRepository mChecklistRepository;

    private AddChecklistPresenter mPresenter;
    private FragmentManager mFragmentManager;

    private MaterialDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_checklist);
        // Binding must happen before any use of mToolbar below.
        ButterKnife.bind(this);

        mFragmentManager = getSupportFragmentManager();

        mPresenter = new AddChecklistPresenter(this,mChecklistRepository);

        mLoadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();

        // Adds the setup fragment at once. The back stack listener is registered only afterwards,
        // so this first add does not trigger onBackStackChanged.
        mPresenter.initAddChecklist();

        mFragmentManager.addOnBackStackChangedListener(this);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Depth 1 means only the setup step is showing, and depth 3 means the success screen is
        // showing; both close the activity instead of popping. At depth 2, with items over setup,
        // the items fragment is popped and setup shows again.
        if (mFragmentManager.getBackStackEntryCount() == 3
                || mFragmentManager.getBackStackEntryCount() == 1) {
            finish();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void navigateToChecklistSetup() {
        Fragment fragment = ChecklistSetupFragment.newInstance();
        add(fragment);
    }

    @Override
    public void navigateToChecklistItems(ChecklistEntity checklist) {
        Fragment fragment = ChecklistItemFragment.newInstance(checklist);
        add(fragment);
    }

    @Override
    public void doneSetup(ChecklistEntity checklist) {
        //Go to next step
        mPresenter.initialSetupDone(checklist);
    }

    @Override
    public void doneSetItems(ChecklistEntity checklist) {
        mPresenter.checklistItemsSetupDone(checklist);
    }

    @Override
    public void editDetails(ChecklistEntity checklist) {
        mPresenter.editDetailsClicked(checklist);
    }

    @Override
    public void viewAssets() {
        finish();
    }

    @Override
    public void showLoadingDialog(boolean show) {
        if(show) {
            mLoadingDialog.show();
        }
        else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setLoadingMessage(String message) {

    }

    @Override
    public void done(ChecklistEntity checklist) {

        Fragment fragment = AddChecklistSuccessFragment.newInstance(checklist);
        add(fragment);

    }

    @Override
    public void showErrorDialog(String errorMessage) {
        new MaterialDialog.Builder(this)
                .content(errorMessage)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void navigateToEditChecklist(ChecklistEntity checklist) {

        final Intent intent = new Intent(this, EditChecklistActivity.class);
        // The checklist travels to the edit screen as a JSON string. Finishing this activity
        // afterwards keeps it off the task, so pressing back while editing does not reopen the
        // creation flow.
        intent.putExtra("Serialized-checklist-intent", new Gson().toJson(checklist));

        startActivity(intent);
        finish();
    }

    @Override
    public void onBackStackChanged() {
        // After popping back to depth 1 the setup fragment is on top again, so its toolbar
        // settings are applied again. The tag lookup relies on the "Tag: " plus simple class name
        // format that add uses.
        if(mFragmentManager.getBackStackEntryCount() == 1){
            Fragment fragment = mFragmentManager.findFragmentByTag("Tag: " + ChecklistSetupFragment.class.getSimpleName());
            modifyToolbarUi(fragment);
        }
    }


    private void add(Fragment fragment) {

        // The toolbar is updated before the transaction, so it already reflects the new top
        // fragment.
        modifyToolbarUi(fragment);

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.layout_add_checklist_stack, fragment, "Tag: " +fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
        // Runs the commit now, so getBackStackEntryCount is current when onBackPressed or the next
        // add reads it.
        mFragmentManager.executePendingTransactions();

    }


    private void modifyToolbarUi(Fragment fragment) {

        // Clearing first drops the previous fragment's menu items. A fragment that does not
        // implement ToolbarInfo leaves the toolbar with no menu but keeps the old title and
        // visibility.
        mToolbar.getMenu().clear();
        if(BaseFragment.ToolbarInfo.class.isAssignableFrom(fragment.getClass())){
            BaseFragment.ToolbarInfo info = (BaseFragment.ToolbarInfo) fragment;

            if(info.getTitle() != null) {
                mToolbar.setTitle("Checklist:" + info.getTitle());
            }
            Integer menuResId = info.getOptionsMenuResource();
            // A null or 0 resource id means the fragment has no menu.
            if(menuResId != null && menuResId != 0) {
                mToolbar.inflateMenu(menuResId);
                mToolbar.setOnMenuItemClickListener(info.getMenuItemClickListener());
            }

            boolean shouldShow = info.shouldShow();

            mToolbar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }
}
