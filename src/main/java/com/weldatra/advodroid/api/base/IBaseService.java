package com.weldatra.advodroid.api.base;

/**
 * A service that builds its request urls from a ServiceInfo.
 */
public interface IBaseService {
    void setServiceInfo(ServiceInfo serviceInfo);
}
