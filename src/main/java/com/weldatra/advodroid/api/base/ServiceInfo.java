package com.weldatra.advodroid.api.base;

import android.content.Context;

import com.weldatra.geb.android.googleplay.R;

/**
 * Where the backend is. The services join these prefixes and their endpoint paths by plain
 * concatenation, so each ends with "/". The api lies under the server_prefix setting (which
 * ApiServiceUtil reads too); the system property service_api_prefix overrides the api prefix (a
 * test or a run against another server sets it). The versioned paths follow from it.
 */
public class ServiceInfo {
    public static final String SERVICE_API_PREFIX_PROPERTY = "service_api_prefix";

    public String mServiceApiPrefix;
    public String mV1ApiPath;
    public String mV2ApiPath;
    public String mV3ApiPath;

    public ServiceInfo(Context context) {
        mServiceApiPrefix = System.getProperty(SERVICE_API_PREFIX_PROPERTY,
                context.getString(R.string.server_prefix) + "api/");
        mV1ApiPath = mServiceApiPrefix + "v1/";
        mV2ApiPath = mServiceApiPrefix + "v2/";
        mV3ApiPath = mServiceApiPrefix + "v3/";
    }
}
