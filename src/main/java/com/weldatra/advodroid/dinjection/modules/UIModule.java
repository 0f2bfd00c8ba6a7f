/*
 * A Dagger module built around the Application instance it is given.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.app.Application;
import android.content.Context;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.util.EventQueue;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the application context, the shared EventQueue and, unscoped, the program's drawable
 * factory.
 */
@Module
public class UIModule {

    public final Application mApp;

    public UIModule(Application app) {
        mApp = app;
    }

    @Provides
    @Singleton
    public Context provideAppContext() {
        return mApp;
    }

    @Provides
    @Singleton
    public EventQueue provideEventQueue() {
        return EventQueue.getInstance();
    }

    @Provides
    public ProgramDrawableFactory provideProgramDrawableFactory() {
        return new ProgramDrawableFactory();
    }
}
