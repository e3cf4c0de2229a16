/*
 * Hosts the main screen: a view pager that cannot be swiped, switched by a bottom navigation bar.
 * onCreate binds the views through ButterKnife and maps four menu items to pages 0 to 3, while the
 * add item opens a dialog instead. A global layout listener hides the bar while the on-screen
 * keyboard covers more than 15% of the screen. onBackPressed gives the current page's fragment the
 * first chance to consume a back press.
 */
package io.sellavo.ui.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.flight_deck.util.DashboardMenuDialog;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.BaseActivity;
import io.sellavo.ui.home.interfaces.OnBackPressedListener;
import io.sellavo.ui.widgets.LockableViewPager;
import io.sellavo.utils.BottomNavigationViewHelper;

import javax.inject.Inject;

public class MainActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.navigation)
    BottomNavigationView navigation;

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.view_pager)
    LockableViewPager viewPager;
    /**
     * Created once in onCreate and shown again each time the add item is tapped.
     */
    private DashboardMenuDialog mDialog;

    @Inject
    UserRepository userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Must come after setContentView, because the views are looked up in the inflated layout;
        // any @BindView field used before this line is still null.
        ButterKnife.bind(this);
        mDialog = new DashboardMenuDialog(this);

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        viewPager.setSwipeable(false);
        // With a limit of 4, up to four pages on each side of the current one are kept alive, so
        // switching between tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(4);
        navigation.setOnNavigationItemSelectedListener(item -> {

            switch (item.getItemId()) {
                case R.id.nav_preflight:
                    // Passing false skips the scroll animation, so the page changes immediately.
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.nav_activity:
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.nav_add:
                    mDialog.showDialog();
                    break;
                case R.id.nav_assets:
                    viewPager.setCurrentItem(2, false);
                    break;
                case R.id.nav_profile:
                    viewPager.setCurrentItem(3, false);
                    break;
            }

            //If the nav add button is chosen, don't mark it as checked
            if(item.getItemId() == R.id.nav_add){
                return false;
            }else {
                // False is still returned after this, so the view never checks an item by itself;
                // only this call moves the highlight. The add item is therefore never highlighted.
                navigation.getMenu().findItem(item.getItemId()).setChecked(true);
            }

            return false;
        });
        BottomNavigationViewHelper.disableShiftMode(navigation);
        showHideNavigationBasedOnKeyboard();
    }

    private void showHideNavigationBasedOnKeyboard() {
        container.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            container.getWindowVisibleDisplayFrame(r);
            int screenHeight = container.getRootView().getHeight();
            // Everything between the bottom of the visible frame and the root's height counts as
            // keyboard. For example, with a root height of 1920, a visible bottom of 1100 gives
            // 820, which is more than 288 (15% of 1920), so the bar hides; a bottom of 1800 gives
            // 120, so the bar shows.
            int keypadHeight = screenHeight - r.bottom;
            if (keypadHeight > screenHeight * 0.15) {
                navigation.setVisibility(View.GONE);
            } else {
                navigation.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Finds the current page's fragment by the tag format FragmentPagerAdapter gives to its
        // fragments. If no fragment has that tag, the result is null and the default back handling
        // runs.
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + viewPager.getCurrentItem());
        if (currentFragment instanceof OnBackPressedListener) {
            // True means the fragment handled the press; false falls through to the activity's
            // default behaviour.
            boolean back = ((OnBackPressedListener) currentFragment).onBackPressed();
            if (!back) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
