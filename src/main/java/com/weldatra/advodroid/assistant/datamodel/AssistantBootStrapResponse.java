/*
 * Top-level Gson model of the bootstrap JSON: the "landing" and "quick_access" sections each parse
 * as AssistantBootStrap, while "search" parses into AssistantBootStrapSearch. A section absent
 * from the JSON stays null.
 */
package com.weldatra.advodroid.assistant.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantBootStrapResponse {

	@Expose
	@SerializedName("landing")
	public AssistantBootStrap landing;
	@Expose
	@SerializedName("quick_access")
	public AssistantBootStrap quickAccess;
	@Expose
	@SerializedName("search")
	public AssistantBootStrapSearch search;

	/**
	 * @return The landing
	 */
	public AssistantBootStrap getLanding() {
		return landing;
	}

	/**
	 * @return The quickAccess
	 */
	public AssistantBootStrap getQuickAccess() {
		return quickAccess;
	}

	/**
	 * @return The search
	 */
	public AssistantBootStrapSearch getSearch() {
		return search;
	}

}
