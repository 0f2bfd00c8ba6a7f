/*
 * Dagger module that supplies the RestrictionHandler, built with no arguments and created once per
 * component because of the Singleton scope.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import com.weldatra.advodroid.restrictions.RestrictionHandler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApiModule {

    public Context mContext;

    public ApiModule(Context context) {
        this.mContext = context;
    }

    @Provides
    @Singleton
    public RestrictionHandler provideRestrictionHandler() {
        return new RestrictionHandler();
    }

}
