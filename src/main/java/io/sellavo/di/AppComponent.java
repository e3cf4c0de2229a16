/*
 * Root singleton graph combining Android support injection, the API endpoint providers, the
 * activity injector map, app-wide providers and data bindings. Build requires the Application
 * first, because the database, preferences, interceptors and live-data providers all take it as
 * input.
 */
package io.sellavo.di;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.di.module.ApiEndPointModule;
import io.sellavo.di.module.DataModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class,ApiEndPointModule.class, ActivityModule.class,
                      AppModule.class, DataModule.class})
public interface AppComponent {


    @Component.Builder
    interface Builder {

        /**
         * Binds the passed Application directly into the graph, so every provider asking for
         * Application gets this instance.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    void inject(SellavoApplication sellavoApplication);

}
