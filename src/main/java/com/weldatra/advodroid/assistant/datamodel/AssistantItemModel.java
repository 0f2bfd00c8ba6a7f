/*
 * Pairs an AssistantResultModel with one of four Type tags; both are final and fixed by the
 * constructor.
 */
package com.weldatra.advodroid.assistant.datamodel;

import com.weldatra.advodroid.assistant.model.response.AssistantResultModel;

public class AssistantItemModel {
	public enum Type {CONTENT, PROFILE, CHANNEL, VIEW_ALL}

	public final Type type;
	public final AssistantResultModel content;

	public AssistantItemModel(Type type, AssistantResultModel content) {
		this.type = type;
		this.content = content;
	}
}
