/*
 * Gson fills the fields straight from the snake_case keys named beside them, and the getters hand
 * them back unchanged, with null, false or 0 where a key was absent. The setters let code change
 * an item in place, for instance its like, bookmark and view flags, its urls or its share text.
 * Only two getters compute anything: getContentType maps the raw string to a SubmitContentType,
 * and getLikes reads the nested ReactionCounts with 0 as fallback. Nested lists hold further
 * models, including whole Feed items under cards.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.util.List;

/**
 * The "attributes" object of a feed item. One class serves every item type, so most fields are
 * absent (null, false or 0) for a given type. The Room cache stores it as its JSON, so every
 * field here survives a round trip through Gson.
 */
public class Attributes {
    /**
     * Kept apart from feedItemId, which comes from its own "feed_item_id" key; nothing here copies
     * one into the other.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("feed_item_id")
    public String feedItemId;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("body")
    public String body;
    /**
     * No getter returns this raw string; getContentType converts it each time it is called.
     */
    @SerializedName("content_type")
    public String contentType;
    @SerializedName("sub_type")
    public String subType;
    @SerializedName("subject_id")
    public String subjectId;
    @SerializedName("author_id")
    public String authorId;
    @SerializedName("submitter_id")
    public String submitterId;
    /**
     * Both timestamps stay as the server's strings; nothing in this class parses or compares them.
     */
    @SerializedName("published_at")
    public String publishedAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("publication_state")
    public String publicationState;
    /**
     * These flags are primitive booleans, so a missing key reads as false; an item without
     * "can_share", for example, looks the same as one sent with false.
     */
    @SerializedName("is_currently_featured")
    public boolean isCurrentlyFeatured;
    @SerializedName("is_bookmarked")
    public boolean isBookmarked;
    @SerializedName("is_liked")
    public boolean isLiked;
    @SerializedName("is_viewed")
    public boolean isViewed;
    @SerializedName("can_share")
    public boolean canShare;
    @SerializedName("commentable")
    public boolean commentable;
    /**
     * translatable and editable have no setters; their getters are isTranslatable and isEditable.
     */
    @SerializedName("translatable")
    public boolean translatable;
    @SerializedName("editable")
    public boolean editable;
    /**
     * A String, unlike the int followerCount: it is null when absent, and callers must parse it to
     * get a number.
     */
    @SerializedName("comment_count")
    public String commentCount;
    /**
     * Null when the key is absent; getLikes checks for that before reading likes.
     */
    @SerializedName("reaction_counts")
    public ReactionCounts reactionCounts;
    /**
     * Primitive int, so a missing "follower_count" reads as 0.
     */
    @SerializedName("follower_count")
    public int followerCount;
    /**
     * The id list and the ContentChannelInfo list under "content_channels" are separate keys;
     * nothing here keeps them in step.
     */
    @SerializedName("content_channel_ids")
    public List<String> contentChannelIds;
    @SerializedName("content_channels")
    public List<ContentChannelInfo> contentChannelInfo;
    @SerializedName("content_host")
    public String contentHost;
    /**
     * The urls from here to internal_content_url are separate keys, each null when absent; nothing
     * here derives one from another.
     */
    @SerializedName("uniquified_original_url")
    public String uniquifiedOriginalUrl;
    @SerializedName("link_url")
    public String linkUrl;
    @SerializedName("short_url")
    public String shortUrl;
    @SerializedName("internal_content")
    public String internalContent;
    @SerializedName("internal_content_url")
    public String internalContentUrl;
    @SerializedName("background_image_url")
    public String backgroundImageUrl;
    /**
     * A separate key from background_image_url; each is stored and returned as given.
     */
    @SerializedName("background_image_uri")
    public String backgroundImageUri;
    @SerializedName("image_orientation")
    public String imageOrientation;
    /**
     * Kept as the server's string; nothing here parses it into a color.
     */
    @SerializedName("border_color")
    public String borderColor;
    /**
     * Null when the item has no "video" object.
     */
    @SerializedName("video")
    public Video video;
    @SerializedName("shareable_image_url")
    public String shareableImageUrl;
    /**
     * Names as the server sends them; the setter replaces the whole list.
     */
    @SerializedName("shared_to_social_networks")
    public List<String> sharedToSocialNetworks;
    /**
     * Share text and hashtag, each null when absent and replaceable through its setter.
     */
    @SerializedName("prepopulated_text")
    public String prepopulatedText;
    @SerializedName("default_hashtag")
    public String defaultHashtag;
    @SerializedName("source_type")
    public String sourceType;
    @SerializedName("source_name")
    public String sourceName;
    @SerializedName("source_url")
    public String sourceUrl;
    @SerializedName("source_image_url")
    public String sourceImageUrl;
    /**
     * Parsed into the same AvatarInfo model that reactions use.
     */
    @SerializedName("source_avatar_info")
    public AvatarInfo sourceAvatarInfo;
    /**
     * An item id, null when absent; setLastViewedFeedItemId replaces it.
     */
    @SerializedName("last_viewed_feed_item_id")
    public String lastViewedFeedItemId;
    /**
     * Null when absent, as with every list field here; check before iterating.
     */
    @SerializedName("buttons")
    public List<ApiButtonModel> buttons;
    /**
     * Items of the same Feed type FeedResponse uses for its page, nested inside this item.
     */
    @SerializedName("cards")
    public List<Feed> cards;
    /**
     * Each Questions entry carries the same question fields as those below, so a question can
     * arrive in this list or inline on the item itself.
     */
    @SerializedName("questions")
    public List<Questions> questions;
    @SerializedName("question_text")
    public String questionText;
    /**
     * A raw string; unlike contentType it gets no enum conversion here.
     */
    @SerializedName("question_type")
    public String questionType;
    @SerializedName("help_text")
    public String helpText;
    /**
     * Options of the inline question; null when the key is absent.
     */
    @SerializedName("choices")
    public List<String> choices;
    /**
     * Primitive, so a missing "required" reads as false.
     */
    @SerializedName("required")
    public boolean required;
    /**
     * Set on a cached copy to make the feed list redraw the item; never sent by the server.
     */
    public boolean cacheChanged;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFeedItemId() {
        return feedItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBody() {
        return body;
    }

    public String getSubType() {
        return subType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getSubmitterId() {
        return submitterId;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getPublicationState() {
        return publicationState;
    }

    public boolean getIsCurrentlyFeatured() {
        return isCurrentlyFeatured;
    }

    public void setIsCurrentlyFeatured(boolean isCurrentlyFeatured) {
        this.isCurrentlyFeatured = isCurrentlyFeatured;
    }

    public boolean getIsBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    /**
     * Only the flag changes; reactionCounts keeps its total.
     */
    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public boolean getIsViewed() {
        return isViewed;
    }

    public void setIsViewed(boolean isViewed) {
        this.isViewed = isViewed;
    }

    public boolean getCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public boolean getCommentable() {
        return commentable;
    }

    public boolean isTranslatable() {
        return translatable;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Returns the raw string, or null when the server sent none.
     */
    public String getCommentCount() {
        return commentCount;
    }

    public ReactionCounts getReactionCounts() {
        return reactionCounts;
    }

    /**
     * Replaces the whole object; passing null makes getLikes return 0.
     */
    public void setReactionCounts(ReactionCounts reactionCounts) {
        this.reactionCounts = reactionCounts;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    /**
     * Changes only this object; nothing here sends the new count to the server.
     */
    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public List<String> getContentChannelIds() {
        return contentChannelIds;
    }

    /**
     * Changes only the id list; contentChannelInfo keeps its old entries.
     */
    public void setContentChannelIds(List<String> contentChannelIds) {
        this.contentChannelIds = contentChannelIds;
    }

    public List<ContentChannelInfo> getContentChannelInfo() {
        return contentChannelInfo;
    }

    public String getContentHost() {
        return contentHost;
    }

    public void setContentHost(String contentHost) {
        this.contentHost = contentHost;
    }

    public String getUniquifiedOriginalUrl() {
        return uniquifiedOriginalUrl;
    }

    public void setUniquifiedOriginalUrl(String uniquifiedOriginalUrl) {
        this.uniquifiedOriginalUrl = uniquifiedOriginalUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getInternalContent() {
        return internalContent;
    }

    public void setInternalContent(String internalContent) {
        this.internalContent = internalContent;
    }

    public String getInternalContentUrl() {
        return internalContentUrl;
    }

    public void setInternalContentUrl(String internalContentUrl) {
        this.internalContentUrl = internalContentUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getBackgroundImageUri() {
        return backgroundImageUri;
    }

    public void setBackgroundImageUri(String backgroundImageUri) {
        this.backgroundImageUri = backgroundImageUri;
    }

    public String getImageOrientation() {
        return imageOrientation;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public Video getVideo() {
        return video;
    }

    public String getShareableImageUrl() {
        return shareableImageUrl;
    }

    public void setShareableImageUrl(String shareableImageUrl) {
        this.shareableImageUrl = shareableImageUrl;
    }

    public List<String> getSharedToSocialNetworks() {
        return sharedToSocialNetworks;
    }

    public void setSharedToSocialNetworks(List<String> sharedToSocialNetworks) {
        this.sharedToSocialNetworks = sharedToSocialNetworks;
    }

    public String getPrepopulatedText() {
        return prepopulatedText;
    }

    public void setPrepopulatedText(String prepopulatedText) {
        this.prepopulatedText = prepopulatedText;
    }

    public String getDefaultHashtag() {
        return defaultHashtag;
    }

    public void setDefaultHashtag(String defaultHashtag) {
        this.defaultHashtag = defaultHashtag;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceImageUrl() {
        return sourceImageUrl;
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        this.sourceImageUrl = sourceImageUrl;
    }

    public AvatarInfo getSourceAvatarInfo() {
        return sourceAvatarInfo;
    }

    public String getLastViewedFeedItemId() {
        return lastViewedFeedItemId;
    }

    public void setLastViewedFeedItemId(String lastViewedFeedItemId) {
        this.lastViewedFeedItemId = lastViewedFeedItemId;
    }

    public List<ApiButtonModel> getButtons() {
        return buttons;
    }

    /**
     * Returns the field itself, so changes to the list show in this item.
     */
    public List<Feed> getCards() {
        return cards;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getHelpText() {
        return helpText;
    }

    public List<String> getChoices() {
        return choices;
    }

    /**
     * False both when the question is optional and when the key was absent.
     */
    public boolean getRequired() {
        return required;
    }

    /**
     * The "content_type" value as a SubmitContentType; UNKNOWN when it is missing or unknown.
     */
    public SubmitContentType getContentType() {
        // Converted on every call rather than stored, so a changed contentType field shows at
        // once.
        return SubmitContentType.fromString(contentType);
    }

    public int getLikes() {
        // Example: a body without "reaction_counts" leaves the field null and this returns 0; one
        // with {"likes": 5} returns 5.
        return reactionCounts != null ? reactionCounts.getLikes() : 0;
    }

    /**
     * With no SerializedName, Gson keys this flag by its field name, which is how it survives in
     * the cached JSON.
     */
    public boolean isCacheChanged() {
        return cacheChanged;
    }
}
