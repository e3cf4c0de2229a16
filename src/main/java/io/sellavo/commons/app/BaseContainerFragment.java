/*
 * Hosts a stack of child fragments in the layout_base_container_fragment_stack container and
 * reports stack changes to the attached activity. replaceFragment swaps the shown child under a
 * tag built from its simple class name and can push the swap onto the child back stack;
 * popFragment, popAllFragments and popOptionsFragment unwind it. After each back stack change,
 * getFrontMost finds the visible fragment, descending into nested child stacks, and the activity
 * callback is told which fragment that is, whether it implements NonTabInterface, or that none is
 * visible.
 */
package io.sellavo.commons.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import io.sellavo.R;
import io.sellavo.commons.callback.ChildFragmentTransactionCallback;
import io.sellavo.dashboard.callback.DashboardOptionsCallback;
import io.sellavo.dashboard.components.NonTabInterface;
import io.sellavo.dashboard.options.timer.TimerFragment;

import java.util.List;

/**
 * Enables the implementing to host child fragments within them when necessary
 */
public abstract class BaseContainerFragment extends BaseFragment implements DashboardOptionsCallback, FragmentManager.OnBackStackChangedListener {
    /**
     * replaceFragment and getFragmentFromBackstack must share this prefix so that a lookup by
     * simple class name matches the stored tag.
     */
    private static final String TAG_LABEL = "Fragment Tag: ";

    /**
     * Stays null if the host context does not implement ChildFragmentTransactionCallback, in which
     * case onBackStackChanged throws NullPointerException.
     */
    private ChildFragmentTransactionCallback mChildFragmentTransactionCallback;

    public BaseContainerFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so every later change to the child back stack reaches
        // onBackStackChanged.
        getChildFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void startATimer() {
        Fragment frontMost = getFrontMost(getChildFragmentManager());

        if (frontMost != null) {
            // Skips the push when the front fragment's class is TimerFragment itself or a
            // supertype of it, so repeated calls do not stack duplicate timers.
            if (!frontMost.getClass().isAssignableFrom(TimerFragment.class)) {
                replaceFragment(TimerFragment.newInstance(), R.id.layout_base_container_fragment_stack, true);
            }
        } else {
            replaceFragment(TimerFragment.newInstance(), R.id.layout_base_container_fragment_stack, true);
        }
    }

    @Override
    public void popOptionsFragment() {
        // Needs both an activity and a visible front fragment before popping, because popFragment
        // itself only checks the entry count.
        if (getActivity() != null && getFrontMost(getChildFragmentManager()) != null) {
            popFragment();
        }
    }

    @Override
    public void popAllFragments() {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry; the isAdded
        // check keeps this from touching the child manager of a fragment that is not attached.
        if (isAdded())
            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); // Will clear the fragment stack
    }

    /**
     * Monitor the state of the backstack
     * use the {@link #getFrontMost(FragmentManager)} to be accurate about the facts.
     */
    @Override
    public void onBackStackChanged() {
        Fragment frontMost = getFrontMost(getChildFragmentManager());

        if (frontMost != null) {
            // Reported before the general event, so the activity learns of a non-tab fragment
            // first.
            if (NonTabInterface.class.isAssignableFrom(frontMost.getClass())) {
                mChildFragmentTransactionCallback.nonTabFragmentAdded();
            }

            mChildFragmentTransactionCallback.onChildFragmentTransactionEvent(frontMost);
        } else {
            mChildFragmentTransactionCallback.onFragmentTopMostNull();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the context's runtime class, so only an activity that implements the interface
        // becomes the callback.
        if (ChildFragmentTransactionCallback.class.isAssignableFrom(context.getClass())) {
            mChildFragmentTransactionCallback = (ChildFragmentTransactionCallback) context;
        }
    }

    /**
     * @return true if the child fragment backstack has at least one entry.
     */
    public boolean hasFragmentBackStack() {
        return getBackStackCount() > 0;
    }

    public void replaceFragment(Fragment f, boolean addToBackstack) {
        replaceFragment(f, R.id.layout_base_container_fragment_stack, addToBackstack);
    }

    public void replaceFragment(Fragment f, int container, boolean addToBackstack) {
        FragmentTransaction fg =
                getChildFragmentManager()
                        .beginTransaction();

        // The tag uses the simple class name, while the back stack entry below uses the full name;
        // getFragmentFromBackstack expects the former and getCurrentFragmentTag returns the
        // latter.
        fg.replace(container,
                f,
                TAG_LABEL + f.getClass().getSimpleName());

        if (addToBackstack) {
            fg.addToBackStack(f.getClass().getName());
        }

        fg.commit();
        // Runs the commit at once, so the new child is in place and visible to getFrontMost when
        // this method returns.
        getChildFragmentManager().executePendingTransactions();
    }

    public Fragment getFragmentFromBackstack(String key) {
        return getChildFragmentManager()
                .findFragmentByTag(TAG_LABEL + key);
    }

    /**
     * If possible pops a fragment off the backstack.
     *
     * @return true if a fragment was popped off the backstack, false otherwise.
     */
    public boolean popFragment() {
        boolean popped = false;
        // Checking the count first makes the return value report whether an entry was really
        // removed.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            popped = true;
            getChildFragmentManager().popBackStackImmediate();
        }

        return popped;
    }

    /**
     * @return size of the fragment backstack
     */
    public int getBackStackCount() {
        return getChildFragmentManager().getBackStackEntryCount();
    }

    public String getCurrentFragmentTag() {
        if (hasFragmentBackStack()) {
            // Returns the name of the top entry, which replaceFragment sets to the fragment's full
            // class name.
            return getChildFragmentManager()
                    .getBackStackEntryAt(getChildFragmentManager()
                            .getBackStackEntryCount() - 1).getName();
        }

        return null;
    }

    /**
     * Walks the manager's fragment list from the end and takes the last visible fragment. If that
     * fragment has entries on its own child back stack, it recurses into that manager instead, so
     * a visible container with a stacked child yields the child. It returns null when the manager
     * is null, the list is empty or nothing is visible.
     */
    private Fragment getFrontMost(FragmentManager fragmentManager) {
        Fragment frontMost = null;

        if (fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();

            if (fragments != null && fragments.size() > 0) {

                for (int i = fragments.size() - 1; i >= 0; i--) { // Get the front most fragment that is *visible*
                    Fragment fragment = fragments.get(i);

                    if (fragment != null && fragment.isVisible()) {
                        if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) { // Our front most fragment itself has child fragments on its backstack
                            return getFrontMost(fragment.getChildFragmentManager());
                        } else {
                            frontMost = fragment;
                            break;
                        }
                    }
                }
            }
        }

        return frontMost;
    }
}
