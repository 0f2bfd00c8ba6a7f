/*
 * Gson model of the search section, holding four AssistantBootStrap blocks under the keys
 * channels, contents, default and people; any missing key leaves its field null.
 */
package com.weldatra.advodroid.assistant.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantBootStrapSearch {

	@Expose
	@SerializedName("channels")
	public AssistantBootStrap channels;
	@Expose
	@SerializedName("contents")
	public AssistantBootStrap contents;
	@Expose
	@SerializedName("default")
	public AssistantBootStrap defaultSearch;
	@Expose
	@SerializedName("people")
	public AssistantBootStrap people;

	/**
	 * @return The channels
	 */
	public AssistantBootStrap getChannels() {
		return channels;
	}

	/**
	 * @return The contents
	 */
	public AssistantBootStrap getContents() {
		return contents;
	}

	/**
	 * @return The defaultSearch
	 */
	public AssistantBootStrap getDefaultSearch() {
		return defaultSearch;
	}

	/**
	 * @return The people
	 */
	public AssistantBootStrap getPeople() {
		return people;
	}

}
