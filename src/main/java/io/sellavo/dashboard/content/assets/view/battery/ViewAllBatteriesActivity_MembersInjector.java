/*
 * Fills the battery screen activity's injected fields from providers: injectMembers first hands
 * the base activity's fields to the base class's injector, then sets this class's two repository
 * fields. The static helpers each set a single field so one member can be injected on its own. A
 * value is requested from the provider on every injection, so which instance arrives depends on
 * how that provider is scoped.
 */
package io.sellavo.dashboard.content.assets.view.battery;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class ViewAllBatteriesActivity_MembersInjector
        implements MembersInjector<ViewAllBatteriesActivity> {

    /**
     * Providers are stored instead of resolved values, so nothing is fetched until injectMembers
     * or a helper runs.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;
    private final Provider<UserRepository> mUserRepositoryProvider;
    private final Provider<BatteryRepository> mBatteryRepositoryProvider;

    public ViewAllBatteriesActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
                                                    Provider<UserRepository> mUserRepositoryProvider,
                                                    Provider<BatteryRepository> mBatteryRepositoryProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        this.mBatteryRepositoryProvider = mBatteryRepositoryProvider;
    }

    /**
     * Static factory that calls the constructor with the same three providers.
     */
    public static MembersInjector<ViewAllBatteriesActivity> create(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
                                                                   Provider<UserRepository> mUserRepositoryProvider,
                                                                   Provider<BatteryRepository> mBatteryRepositoryProvider) {
        return new ViewAllBatteriesActivity_MembersInjector(dispatchingAndroidInjectorProvider,
                mUserRepositoryProvider, mBatteryRepositoryProvider);
    }

    @Override
    public void injectMembers(ViewAllBatteriesActivity instance) {
        // A null instance fails fast with a NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before this class's own fields.
        BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance,
                dispatchingAndroidInjectorProvider);
        BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
        instance.mUserRepository = mUserRepositoryProvider.get();
        instance.mBatteryRepository = mBatteryRepositoryProvider.get();
    }

    public static void injectMUserRepository(ViewAllBatteriesActivity instance,
                                             Provider<UserRepository> mUserRepositoryProvider) {
        instance.mUserRepository = mUserRepositoryProvider.get();
    }

    public static void injectMBatteryRepository(ViewAllBatteriesActivity instance,
                                                Provider<BatteryRepository>
                                                        mBatteryRepositoryProvider) {
        instance.mBatteryRepository = mBatteryRepositoryProvider.get();
    }
}
