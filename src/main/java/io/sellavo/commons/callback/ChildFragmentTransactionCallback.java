package io.sellavo.commons.callback;

import android.support.v4.app.Fragment;

/**
 * Event callback listener to notify a parent fragment about its non-tabbed child fragment
 * transaction events such as adding or removing.
 *
 */
public interface ChildFragmentTransactionCallback {

    /**
     * Emitted when non-tabbed fragments have been added or removed. It's up to the implementation
     * to detect the difference.
     *
     * @param fragment the fragment involved in the transaction, may be null.
     */
    void onChildFragmentTransactionEvent(Fragment fragment);


    /**
     * Emitted when the top-most Fragment in a transaction is null.
     */
    void onFragmentTopMostNull();

    /**
     * Emitted when a non-tab fragment has been added in the child back stack.
     */
    void nonTabFragmentAdded();

}
