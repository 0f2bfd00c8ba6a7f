package com.weldatra.advodroid.login.multitenant;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;

import dagger.MembersInjector;

public final class MultiTenantLoginActivity_MembersInjector
     implements MembersInjector<MultiTenantLoginActivity>{
           public static void injectMAdminService(MultiTenantLoginActivity instance,AdminService mAdminService){
        instance . mAdminService = mAdminService;
    }
           public static void injectMAuthenticationService(MultiTenantLoginActivity instance,AuthenticationService
     mAuthenticationService){
        instance . mAuthenticationService = mAuthenticationService;
    }
       }
