/*
 * Hosts checklist editing as a stack of fragments in one container. The checklist arrives as JSON
 * in the intent and is handed to a presenter, which drives navigation back through this view. Each
 * navigate method pushes a fragment tagged "Tag: " plus its simple class name and applies that
 * fragment's toolbar settings. Fragment callbacks pass user actions on to the presenter. When a
 * save completes, apiServiceDone pops any open item, name or type editor and gives the saved
 * checklist to the main listing.
 */
package io.sellavo.dashboard.content.assets.edit.checklist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.callback.EditChecklistCallback;
import io.sellavo.dashboard.content.assets.edit.checklist.item.EditChecklistItemFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.main.EditChecklistMainFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.name.EditChecklistNameFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.type.EditChecklistTypeFragment;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class EditChecklistActivity extends BaseActivity
    implements EditChecklistContract.View,
        EditChecklistCallback,
        FragmentManager.OnBackStackChangedListener {
  /**
   * Filled by ButterKnife.bind in onCreate; null before that call.
   */
  @BindView(R.id.toolbar_edit_checklist)
  Toolbar mToolbar;

  @Inject UserRepository mUserRepository;
  /**
   * Must be injected before onCreate builds the presenter from it.
   */
  @Inject ChecklistRepository mChecklistRepository;

  private EditChecklistPresenter mPresenter;
  private FragmentManager mFragmentManager;
  private MaterialDialog mLoadingDialog;
  /**
   * Set only by inflateSaveAndReorderMenu, so showReorderMenu and showSaveMenu need that to have
   * run first.
   */
  private MenuItem mMenuReorder, mMenuSave;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_edit_checklist);

    // Binding comes after setContentView so that the toolbar exists in the layout.
    ButterKnife.bind(this);

    final String checklistSerializedValue =
        getIntent().getStringExtra(EditChecklistContract.KEY_INTENT_SERIALIZED_CHECKLIST);
    final ChecklistEntity checklistEntity =
        new Gson().fromJson(checklistSerializedValue, ChecklistEntity.class);

    mFragmentManager = getSupportFragmentManager();
    mFragmentManager.addOnBackStackChangedListener(this);

    // Built once here and reused by every showLoadingDialog call.
    mLoadingDialog =
        new MaterialDialog.Builder(this)
            .content(R.string.please_wait)
            .progress(true, 0)
            .progressIndeterminateStyle(true)
            .build();

    mToolbar.setNavigationOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The toolbar's navigation icon behaves exactly like the system back button.
            onBackPressed();
          }
        });

    // The presenter is created last, so any view callback it makes from initEditChecklist finds
    // the fragment manager, dialog and toolbar ready.
    mPresenter = new EditChecklistPresenter(this, mChecklistRepository);
    mPresenter.initEditChecklist(checklistEntity);
  }

  @Override
  public void onBackPressed() {
    // With one entry left, the activity finishes, and the pop below still runs for that last
    // entry.
    if (mFragmentManager.getBackStackEntryCount() == 1) {
      finish();
    }

    super.onBackPressed();

    // add() set the toolbar for the last fragment pushed, so when the pop reveals the main listing
    // again its toolbar and contents are restored here.
    final EditChecklistMainFragment editChecklistMainFragment =
        (EditChecklistMainFragment)
            mFragmentManager.findFragmentByTag("Tag: " + EditChecklistMainFragment.class.getSimpleName());
    if (editChecklistMainFragment != null && editChecklistMainFragment.isVisible()) {
      modifyToolbarUi(editChecklistMainFragment);
      editChecklistMainFragment.updateUi();
    }
  }

  @Override
  public void onBackStackChanged() {
  }

  @Override
  public void navigateToMainListing(ChecklistEntity checklistEntity) {
    add(EditChecklistMainFragment.newInstance(checklistEntity));
  }

  @Override
  public void navigateToItemEditing(int position, ChecklistEntity checklistEntity) {
    add(EditChecklistItemFragment.newInstance(position, checklistEntity));
  }

  @Override
  public void navigateToEditName(ChecklistEntity checklistEntity) {
    add(EditChecklistNameFragment.newInstance(checklistEntity));
  }

  @Override
  public void navigateToEditType(ChecklistEntity checklistEntity) {
    add(EditChecklistTypeFragment.newInstance(checklistEntity));
  }

  @Override
  public void showLoadingDialog(boolean show) {
    if (show) {
      mLoadingDialog.show();
    } else {
      mLoadingDialog.dismiss();
    }
  }

  @Override
  public void setLoadingMessage(String loadingMessage) {
  }

  @Override
  public void showErrorDialog(String errorMessage) {
    new MaterialDialog.Builder(this).content(errorMessage).positiveText(android.R.string.ok).show();
  }

  @Override
  public void apiServiceDone(ChecklistEntity checklistEntity) {
    // When no fragment is visible, nothing is popped and the listing is not updated.
    if (getTopmostFragment() != null) {
      final EditChecklistItemFragment editChecklistItemFragment =
          (EditChecklistItemFragment)
              mFragmentManager.findFragmentByTag(
                  "Tag: " + EditChecklistItemFragment.class.getSimpleName());
      final EditChecklistNameFragment editChecklistNameFragment =
          (EditChecklistNameFragment)
              mFragmentManager.findFragmentByTag(
                  "Tag: " + EditChecklistNameFragment.class.getSimpleName());
      final EditChecklistTypeFragment editChecklistTypeFragment =
          (EditChecklistTypeFragment)
              mFragmentManager.findFragmentByTag(
                  "Tag: " + EditChecklistTypeFragment.class.getSimpleName());

      // Each visible editor is popped through onBackPressed, which also restores the main
      // listing's toolbar.
      if (editChecklistItemFragment != null && editChecklistItemFragment.isVisible()) {
        onBackPressed();
      }

      if (editChecklistNameFragment != null && editChecklistNameFragment.isVisible()) {
        onBackPressed();
      }

      if (editChecklistTypeFragment != null && editChecklistTypeFragment.isVisible()) {
        onBackPressed();
      }

      final EditChecklistMainFragment mainFragment =
          (EditChecklistMainFragment)
              mFragmentManager.findFragmentByTag(
                  "Tag: " + EditChecklistMainFragment.class.getSimpleName());
      // The listing is refreshed with the checklist passed back after the save.
      mainFragment.updateListing(checklistEntity);
    }
  }

  @Override
  public void saveChecklist(ChecklistEntity checklistEntity) {
    mPresenter.saveChecklist(checklistEntity);
  }

  @Override
  public void inflateSaveAndReorderMenu() {
    // Both menus inflate into the same toolbar menu, so both items can be found below.
    mToolbar.inflateMenu(R.menu.menu_reorder_checklist_item);
    mToolbar.inflateMenu(R.menu.menu_save_checklist);

    mMenuReorder = mToolbar.getMenu().findItem(R.id.action_reorder_checklist_item);
    mMenuSave = mToolbar.getMenu().findItem(R.id.action_save_checklist);
  }

  @Override
  public void showReorderMenu(boolean show) {
    mMenuReorder.setVisible(show);
  }

  @Override
  public void showSaveMenu(boolean show) {
    mMenuSave.setVisible(show);
  }

  @Override
  public void editItem(int selectedItemIndex) {
    mPresenter.itemSelectedForEdit(selectedItemIndex);
  }

  @Override
  public void editNameClicked() {
    mPresenter.editName();
  }

  @Override
  public void editTypeClicked() {
    mPresenter.editType();
  }

  @Override
  public void newItemClicked() {
    mPresenter.addNewItem();
  }

  @Override
  public void backPressed() {
    onBackPressed();
  }

  /**
   * Applies the fragment's toolbar settings, then pushes it under the tag that the lookups in this
   * class rely on. executePendingTransactions runs the commit at once, so the fragment is attached
   * when this returns.
   */
  private void add(BaseFragment fragment) {
    modifyToolbarUi(fragment);

    final FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
    fragmentTransaction.add(
        R.id.layout_edit_checklist_stack,
        fragment,
        "Tag: " + fragment.getClass().getSimpleName());
    fragmentTransaction.addToBackStack(fragment.getClass().getName());
    fragmentTransaction.commit();

    mFragmentManager.executePendingTransactions();
  }

  /**
   * Only fragments that implement ToolbarInfo change the toolbar; for others it stays as it was.
   * The menu is cleared first so menus from earlier fragments do not pile up. A menu resource of
   * null or 0 means no menu. A null listener leaves the previous listener in place.
   */
  private void modifyToolbarUi(Fragment fragment) {
    if (BaseFragment.ToolbarInfo.class.isAssignableFrom(fragment.getClass())) {
      mToolbar.getMenu().clear();
      mToolbar.setVisibility(View.VISIBLE);

      final BaseFragment.ToolbarInfo toolbarInfo = (BaseFragment.ToolbarInfo) fragment;
      mToolbar.setTitle("Checklist " + toolbarInfo.getTitle());
      final boolean shouldShow = toolbarInfo.shouldShow();
      mToolbar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
      if (toolbarInfo.getOptionsMenuResource() != null
          && toolbarInfo.getOptionsMenuResource() != 0) {
        mToolbar.inflateMenu(toolbarInfo.getOptionsMenuResource());
      }

      if (toolbarInfo.getMenuItemClickListener() != null) {
        mToolbar.setOnMenuItemClickListener(toolbarInfo.getMenuItemClickListener());
      }
    }
  }

  /**
   * Returns the first visible fragment in the manager's list order, or null when none is visible;
   * this is not a lookup of the back stack.
   */
  public Fragment getTopmostFragment() {
    final List<Fragment> fragments = mFragmentManager.getFragments();
    if (fragments != null && fragments.size() > 0) {
      for (Fragment fragment : fragments) {
        if (fragment != null && fragment.isVisible()) {
          return fragment;
        }
      }
    }
    return null;
  }
}
