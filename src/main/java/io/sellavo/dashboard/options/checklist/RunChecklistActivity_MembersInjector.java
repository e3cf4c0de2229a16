/*
 * Fills the injected fields of `RunChecklistActivity` from the providers it was given.
 * `injectMembers` first lets `BaseActivity_MembersInjector` fill the base class fields, then sets
 * this class's two repositories by calling `get()` on each provider. The static helpers set a
 * single field each and can be used on their own. The user repository provider is asked twice per
 * injection, once for the base class and once for this class's field; whether both get the same
 * object depends on the provider.
 */
package io.sellavo.dashboard.options.checklist;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class RunChecklistActivity_MembersInjector implements MembersInjector<RunChecklistActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;
    private final Provider<UserRepository> mUserRepositoryProvider;
    private final Provider<ChecklistRepository> mChecklistRepositoryProvider;

    public RunChecklistActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<ChecklistRepository> mChecklistRepositoryProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        this.mChecklistRepositoryProvider = mChecklistRepositoryProvider;
    }

    /**
     * Static factory returning a new injector that holds the three providers.
     */
    public static MembersInjector<RunChecklistActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<ChecklistRepository> mChecklistRepositoryProvider) {
        return new RunChecklistActivity_MembersInjector(
                dispatchingAndroidInjectorProvider,
                mUserRepositoryProvider,
                mChecklistRepositoryProvider);
    }

    @Override
    public void injectMembers(RunChecklistActivity instance) {
        // Rejects null before any field is touched, with a message naming the cause.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields are filled before this class's own fields.
        BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
        BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
        // A fresh `get()` is made here, separate from the base class injection just above.
        instance.mUserRepository = mUserRepositoryProvider.get();
        instance.mChecklistRepository = mChecklistRepositoryProvider.get();

    }

    /**
     * Sets only the user repository field, calling `get()` once on the given provider.
     */
    public static void injectMUserRepository(
            RunChecklistActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
        instance.mUserRepository = mUserRepositoryProvider.get();
    }

    /**
     * Sets only the checklist repository field, calling `get()` once on the given provider.
     */
    public static void injectMChecklistRepository(
            RunChecklistActivity instance, Provider<ChecklistRepository> mChecklistRepositoryProvider) {
        instance.mChecklistRepository = mChecklistRepositoryProvider.get();
    }
}
