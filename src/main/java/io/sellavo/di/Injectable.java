package io.sellavo.di;

/**
 * Marks a fragment that is injected by dagger-android when it is attached. BaseFragment injects
 * itself in onCreate; SellavoApplication injects the other Injectable fragments.
 */
public interface Injectable {
}
