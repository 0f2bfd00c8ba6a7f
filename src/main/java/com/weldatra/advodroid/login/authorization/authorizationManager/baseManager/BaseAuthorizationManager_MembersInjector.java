/*
 * Sets the four service fields of a BaseAuthorizationManager from Dagger providers. injectMembers
 * takes one value from each provider and assigns them in a fixed order. The static methods each
 * set a single field, so a caller can inject one field directly. Whether instances are shared
 * between managers depends on how the providers are scoped.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager.baseManager;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAuthorizationManager_MembersInjector
     implements MembersInjector<BaseAuthorizationManager>{
  /**
   * Held from construction; each provider is asked for a value only when injectMembers runs.
   */
  private final Provider<AuthenticationService> mAuthenticationServiceProvider;
  private final Provider<AdminService> mAdminServiceProvider;
  private final Provider<UserActionService> mUserActionServiceProvider;
  private final Provider<CacheManager> mCacheManagerProvider;

  public BaseAuthorizationManager_MembersInjector(Provider<AuthenticationService> mAuthenticationServiceProvider, Provider<AdminService> mAdminServiceProvider, Provider<UserActionService> mUserActionServiceProvider, Provider<CacheManager> mCacheManagerProvider) {
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  /**
   * Overwrites any existing field values, so calling it again replaces them with whatever the
   * providers return at that moment.
   */
  @Override
  public void injectMembers(BaseAuthorizationManager instance) {
    injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

           /**
            * Plain field assignment with no null check; passing null leaves the field null.
            */
           public static void injectMAuthenticationService(BaseAuthorizationManager instance,AuthenticationService
     mAuthenticationService){
        instance . mAuthenticationService = mAuthenticationService;
    }
           public static void injectMAdminService(BaseAuthorizationManager instance,AdminService mAdminService){
        instance . mAdminService = mAdminService;
    }
           public static void injectMUserActionService(BaseAuthorizationManager instance,UserActionService
     mUserActionService){
        instance . mUserActionService = mUserActionService;
    }
           public static void injectMCacheManager(BaseAuthorizationManager instance,CacheManager mCacheManager){
        instance . mCacheManager = mCacheManager;
    }
       }
