/*
 * One entry in the assistant conversation: its final text and creation time, a Type whose Author
 * marks it as user, bot or neither, and optional lists of results and buttons. Constructors
 * without a timestamp use System.currentTimeMillis(), and the type-only one uses empty text. It
 * serves as a TouchModel through the canBeDismissed flag, which SimpleItemTouchHelperCallback
 * reads to allow drag and swipe. equals and hashCode compare content rather than time, so two
 * messages built at different moments with the same content are equal.
 */
package com.weldatra.advodroid.assistant.datamodel;

import android.databinding.BaseObservable;
import android.support.constraint.Guideline;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.adapter.TouchModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.model.response.AssistantResultModel;

import java.util.List;
import java.util.Objects;

public class AssistantMessageModel extends BaseObservable implements TouchModel {
	public final String text;
	public final long timestamp;
	public List<AssistantResultModel> channels;
	public List<AssistantResultModel> profiles;
	public List<AssistantResultModel> contents;
	public List<ApiButtonModel> categories;
	public List<ApiButtonModel> lastSearches;

	/**
	 * Defaults to true; returned by canBeDismissed(), where false blocks both drag and swipe.
	 */
	public boolean canBeDismissed = true;
	public boolean displayAvatar = true;
	public int consequentType = 0;
	public AssistantMessageApiModel messageModelV3;
	public String viewAllEndPoint;
	/**
	 * transient keeps it out of Java serialization and, by Gson's default, out of JSON.
	 */
	public transient com.weldatra.advodroid.api.base.Error error;

	public Type type;

	/**
	 * Each constant fixes its Author; no constant here uses SERVICE.
	 */
	public enum Type {
		USER(Author.USER),
		ASSISTANT(Author.BOT),
		ERROR(Author.BOT),
		ASSISTANT_ITEMS(Author.BOT),
		ASSISTANT_CATEGORIES(Author.BOT),
		PROGRESS_SEARCH(Author.BOT),
		PROGRESS_NOTIFICATION(Author.BOT),
		DATE(Author.NONE),
		ASSISTANT_LAST_SERCHES(Author.BOT),
		ASSISTANT_SHORTLIST_NOTIFICATION(Author.NONE),
		ASSISTANT_SHORTLIST_MORE_NOTIFICATION(Author.NONE),
		ASSISTANT_NOTIFICATION(Author.NONE),
		ASSISTANT_HELPER_QUICK_ACCESS(Author.NONE),
		ASSISTANT_HELPER_DISCOVER(Author.NONE),
		ASSISTANT_HELPER_CONVERSATION(Author.NONE)

		;

		public enum Author {BOT, USER, NONE, SERVICE}

		public final Author author;

		Type(Author author) {
			this.author = author;
		}
	}

	public AssistantMessageModel(Type type) {
		this("", System.currentTimeMillis(), type);
	}

	public AssistantMessageModel(String text, Type type) {
		this(text, System.currentTimeMillis(), type);
	}

	public AssistantMessageModel(String text, Type type, com.weldatra.advodroid.api.base.Error error) {
		this(text, type);
		this.error = error;
	}

	public AssistantMessageModel(String text, long timestamp, Type type) {
		this.text = text;
		this.timestamp = timestamp;
		this.type = type;
	}

	public AssistantMessageApiModel getMessageModelV3() {
		return messageModelV3;
	}

	@Override
	public boolean canBeDismissed() {
		return canBeDismissed;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || AssistantMessageModel.class != o.getClass()) return false;
		AssistantMessageModel that = (AssistantMessageModel) o;
		// Ignores timestamp, lastSearches, canBeDismissed, viewAllEndPoint and error. For
		// ASSISTANT_SHORTLIST_NOTIFICATION the nested messageModelV3.text is compared as well.
		return (displayAvatar == that.displayAvatar) &&
				(consequentType == that.consequentType) &&
				Objects.equals(text, that.text) &&
				(type == that.type)
				&& Objects.equals(channels, that.channels) &&
				Objects.equals(profiles, that.profiles) &&
				Objects.equals(contents, that.contents) &&
				Objects.equals(categories, that.categories) &&
				Objects.equals(messageModelV3, that.messageModelV3) &&
				(type != Type.ASSISTANT_SHORTLIST_NOTIFICATION || Objects.equals(messageModelV3.text, that.messageModelV3.text));
	}

	@Override
	public int hashCode() {
		// timestamp is left out to stay consistent with equals
		return Objects.hash(text, type,
				channels, profiles, contents, categories, displayAvatar
				, consequentType, messageModelV3
		);
	}

	public boolean hasItems() {
		// True when any of the four lists is set, even if empty; lastSearches is not checked.
		return channels != null || profiles != null || contents != null || categories != null;
	}

	public static void bindViewRightGuideline(Guideline guideline, AssistantMessageModel assistantMessageModel) {
		// Places the guideline at 82% of the parent when the nested message has subject-image or
		// colour data, otherwise at 97%; messageModelV3 must be non-null.
		if (assistantMessageModel.messageModelV3.hasValidSubjectImageUrlData() || assistantMessageModel.messageModelV3.hasValidImageColorData()) {
			guideline.setGuidelinePercent(0.82f);
		} else {
			guideline.setGuidelinePercent(0.97f);
		}
	}
}
