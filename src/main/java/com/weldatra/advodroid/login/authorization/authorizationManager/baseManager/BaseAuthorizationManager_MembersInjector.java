package com.weldatra.advodroid.login.authorization.authorizationManager.baseManager;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class BaseAuthorizationManager_MembersInjector
     implements MembersInjector<BaseAuthorizationManager>{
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
