/*
 * Root Singleton component over the app, database and Amazon modules. It injects the application
 * and creates environment subcomponents from an ApiModule.
 */
package com.evderia.thinkdirtyapp.di;

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.di.api.ApiModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, DbModule.class, AmazonModule.class})
public interface AppComponent {

    EnvironmentSubComponent plus(ApiModule apiModule);
    void inject(ApplicationEvdeRia app);
}
