/*
 * Fills the edit-location activity's injected fields from providers. The constructor, or create,
 * stores providers for the fragment injector, the user repository and the location repository.
 * injectMembers first runs the base activity's injections, then sets this activity's location and
 * user repository fields, calling get() on each provider. The static helpers each set a single
 * field from the provider they are given.
 */
package io.sellavo.dashboard.content.assets.edit.location;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class EditLocationActivity_MembersInjector implements MembersInjector<EditLocationActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private final Provider<UserRepository> mUserRepositoryProvider;

    private final Provider<LocationRepository> mLocationRepositoryProvider;

    public EditLocationActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, Provider<UserRepository> mUserRepositoryProvider,
            Provider<LocationRepository> mLocationRepositoryProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    }

    public static MembersInjector<EditLocationActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, Provider<UserRepository> mUserRepositoryProvider,
            Provider<LocationRepository> mLocationRepositoryProvider) {
        return new EditLocationActivity_MembersInjector(
                dispatchingAndroidInjectorProvider, mUserRepositoryProvider, mLocationRepositoryProvider);
    }

    @Override
    public void injectMembers(EditLocationActivity instance) {
        // A null instance is rejected with an explicit message before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set first, then this class's own fields.
        BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
        BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
        instance.mLocationRepository = mLocationRepositoryProvider.get();
        // The user repository provider is asked again for this class's own field; whether both
        // calls return the same object depends on the provider's scope.
        instance.mUserRepository = mUserRepositoryProvider.get();
    }

    public static void injectMLocationRepository(
            EditLocationActivity instance, Provider<LocationRepository> mLocationRepositoryProvider) {
        instance.mLocationRepository = mLocationRepositoryProvider.get();
    }

    public static void injectMUserRepository(
            EditLocationActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
        instance.mUserRepository = mUserRepositoryProvider.get();
    }
}
