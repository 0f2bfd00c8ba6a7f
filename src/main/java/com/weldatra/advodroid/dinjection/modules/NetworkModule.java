/*
 * Dagger module for remote access. Each API service is built from the shared ServiceInfo given at
 * construction, and the job manager handler is set up with the context and the job cache. All
 * bindings are singletons, so each service and the handler are created once per component and then
 * reused.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NetworkModule {

    public Context mContext;
    /**
     * The same object passed to the component initializer, handed unchanged to every service
     * constructor below.
     */
    public ServiceInfo mServiceInfo;

    public NetworkModule(Context context, ServiceInfo serviceInfo) {
        this.mContext = context;
        this.mServiceInfo = serviceInfo;
    }

    @Provides
    @Singleton
    public ApiJobManagerHandler provideApiJobManagetHandler(JobCacheManager jobCacheManager) {
        // init runs right after construction and its return value is what gets bound, so injected
        // code receives the handler only after it has been given the context and the job cache.
        return new ApiJobManagerHandler().init(mContext, jobCacheManager);
    }

    @Provides
    @Singleton
    public AdminService provideAdminService() {
        return new AdminService(mServiceInfo);
    }

    @Provides
    @Singleton
    public AssistantService provideAssistantService() {
        return new AssistantService(mServiceInfo);
    }

    @Provides
    @Singleton
    public AuthenticationService provideAuthenticationService() {
        return new AuthenticationService(mServiceInfo);
    }

    @Provides
    @Singleton
    public ContentService provideContentService() {
        return new ContentService(mServiceInfo);
    }

    @Provides
    @Singleton
    public FeedActivityService provideFeedActivityService() {
        return new FeedActivityService(mServiceInfo);
    }

    @Provides
    @Singleton
    public UserActionService provideUserActionService() {
        return new UserActionService(mServiceInfo);
    }
}
