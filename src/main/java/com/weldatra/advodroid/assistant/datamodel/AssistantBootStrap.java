/*
 * Gson model for one assistant bootstrap block: buttons, description, endpoint, icon URL, initial
 * messages and title, each read from the JSON key named in its @SerializedName. The getters return
 * the fields as they are, so a key missing from the JSON leaves its field null.
 */
package com.weldatra.advodroid.assistant.datamodel;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;

import java.util.List;

public class AssistantBootStrap extends BaseObservable {

	@Expose
	@SerializedName("buttons")
	public List<ApiButtonModel> buttons;
	@Expose
	@SerializedName("description")
	public String description;
	@Expose
	@SerializedName("endpoint")
	public String endpoint;
	@Expose
	@SerializedName("icon_url")
	public String iconUrl;
	/**
	 * Parsed into AssistantMessageApiModel entries, one per element of the "messages" array.
	 */
	@Expose
	@SerializedName("messages")
	public List<AssistantMessageApiModel> messages;
	@Expose
	@SerializedName("title")
	public String title;

	/**
	 * @return The buttons
	 */
	public List<ApiButtonModel> getButtons() {
		return buttons;
	}

	/**
	 * @return The description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return The endpoint
	 */
	public String getEndpoint() {
		return endpoint;
	}

	/**
	 * @return The iconUrl
	 */
	public String getIconUrl() {
		return iconUrl;
	}

	/**
	 * @return The messages
	 */
	public List<AssistantMessageApiModel> getMessages() {
		return messages;
	}

	/**
	 * @return The title
	 */
	public String getTitle() {
		return title;
	}

}
