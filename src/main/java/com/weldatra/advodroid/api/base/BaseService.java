package com.weldatra.advodroid.api.base;

/**
 * BaseService holds the ServiceInfo of a service.
 *
 */
public class BaseService implements IBaseService {

	/**
	 * Set by setServiceInfo and null until then.
	 */
	public ServiceInfo mServiceInfo;

	@Override
	public void setServiceInfo(ServiceInfo serviceInfo) {
		mServiceInfo = serviceInfo;
	}
	
}
