/*
 * Models one feed item as Gson maps it from a payload with a type string and a nested Attributes
 * object, plus plain fields the app fills in for cached items. Nearly every accessor forwards to
 * attributes, so most of them need attributes set first; only a few, such as getId, getFeedItemId,
 * isFeatured, getReactionCounts and isTranslatable, check it for null. The type string drives the
 * rest: isValidFeedObject and displayFeedItem decide whether an item can be shown,
 * initializeFeedItem gives some id-less types fixed ids and dates, and getFeedSourcetext builds a
 * source label cut to a length set in resources.
 */
package com.weldatra.advodroid.api.model.feed;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Feed {
    /**
     * The JSON "type" value decides how the item is validated, initialized and displayed, by
     * comparison with literals such as "join_now" and with the constants further down.
     */
    @SerializedName("type")
    @Expose public String type;
    @SerializedName("attributes")
    @Expose public Attributes attributes;

    /**
     * cached feed properties
     */
    public String programId;
    public String primaryKey;
    public boolean cachedFeed;
    public String contentChanel;
    /**
     * Only setFeatured writes this field; isFeatured reads the featured flag in attributes
     * instead.
     */
    public boolean featured;
    public String filterType;
    /**
     * When non-blank, this overrides any id carried in attributes; see getFeedItemId.
     */
    public String feedItemId;
    /**
     * setPublishedAt writes this alongside attributes, but getPublishedAt reads only attributes.
     */
    public String publishedAt;

    /**
     * Resolves an id in three steps: a non-blank local feedItemId wins, then a non-blank feed item
     * id from attributes, then attributes.getId(). With no local id and null attributes it returns
     * the empty string. For example, a null local id, a feed item id of "  " and an attributes id
     * of "42" yield "42".
     */
    public String getFeedItemId() {
        if (StringUtils.isNotBlank(feedItemId)){
            return feedItemId;
        }else if (attributes != null){
            if (StringUtils.isNotBlank(attributes.getFeedItemId())) {
                return attributes.getFeedItemId();
            }else{
                return attributes.getId();
            }
        }
        return "";
    }

    public void setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public Feed() {
    }

    /**
     * Like most accessors below, this forwards straight to attributes and so expects attributes to
     * be set.
     */
    public String getContentHost() {
        return attributes.getContentHost();
    }

    public void setContentHost(String contentHost) {
        this.attributes.setContentHost(contentHost);
    }

    public List<String> getContentChannelIds() {
        return attributes.getContentChannelIds();
    }

    public void setContentChannelIds(List<String> contentChannelIds) {
        this.attributes.setContentChannelIds(contentChannelIds);
    }

    public String getUniquifiedOriginalUrl() {
        return attributes.getUniquifiedOriginalUrl();
    }

    public void setUniquifiedOriginalUrl(String uniquifiedOriginalUrl) {
        this.attributes.setUniquifiedOriginalUrl(uniquifiedOriginalUrl);
    }

    /**
     * Gives the same answer as getIsCurrentlyFeatured: the attributes flag, or false when
     * attributes is null.
     */
    public boolean isFeatured() {
        return getAttributes() != null ? getAttributes().getIsCurrentlyFeatured() : false;
    }

    public boolean getIsCurrentlyFeatured() {
        if (attributes != null){
            return attributes.getIsCurrentlyFeatured();
        }
        return false;
    }

    /**
     * Returns the empty string when attributes is missing, which isValidFeedObject counts as a
     * blank id.
     */
    public String getId() {
        if (attributes != null){
            return attributes.getId();
        }else{
            return "";
        }
    }

    public String getBackgroundImageUrl() {
        return attributes.getBackgroundImageUrl();
    }

    public void setBackgroundImageUrl(String bgImageUrl) {
        this.attributes.setBackgroundImageUrl(bgImageUrl);
    }

    public String getBackgroundImageUri() {
        return attributes.getBackgroundImageUri();
    }

    public void setBackgroundImageUri(String bgImageUri) {
        this.attributes.setBackgroundImageUri(bgImageUri);
    }

    public String getTitle() {
        return attributes.getTitle();
    }

    public void setTitle(String title) {
        this.attributes.setTitle(title);
    }

    public String getDescription() {
        return attributes.getDescription();
    }

    public void setDescription(String description) {
        this.attributes.setDescription(description);
    }

    /**
     * Reads only attributes, not the local publishedAt field that setPublishedAt also writes.
     */
    public String getPublishedAt() {
        return attributes.getPublishedAt();
    }

    /**
     * Keeps a local copy even when attributes is null, and mirrors the value into attributes when
     * it is present.
     */
    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
        if(attributes != null){
            this.attributes.setPublishedAt(publishedAt);
        }
    }

    public String getUpdatedAt() {
        return attributes.getUpdatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        this.attributes.setUpdatedAt(updatedAt);
    }

    /**
     * Returns null rather than forwarding when attributes is missing.
     */
    public ReactionCounts getReactionCounts() {
        return (attributes != null) ? attributes.getReactionCounts():null;
    }

    public void setReactionCounts(ReactionCounts reactionCounts) {
        this.attributes.setReactionCounts(reactionCounts);
    }

    public boolean isTranslatable() {
        return attributes != null && attributes.isTranslatable();
    }

    /**
     * An item is shown only if it is valid and either lists at least one content channel id or has
     * one of the listed types. For example, a valid "question" item with no channel ids is shown,
     * while a valid item of an unlisted type with an empty channel list is not. The type checks
     * run only when the channel list is null or empty.
     */
    public boolean displayFeedItem(){
        return isValidFeedObject() && (
                ((getContentChannelIds() != null && getContentChannelIds().size() > 0) || getType().equals("join_now")
                        || getType().equals("onboarding") || getType().equals(WELCOME_VIDEO_CONTENT_TYPE)|| getType().equals("question") || getType().equals("cta") || getType().equals("carousel")));
    }

    /**
     * Gives the join_now, onboarding and welcome video types fixed negative ids and clears their
     * featured flag; other types are left unchanged. Attributes must be set, since setId and
     * setIsCurrentlyFeatured write into it.
     */
    public void initializeFeedItem(){
        // Hack for some content ids and update date
        if(StringUtils.equals(getType(), "join_now")){
            this.setId("-7");
            this.setIsCurrentlyFeatured(false);
        } else if(StringUtils.equals(getType(), "onboarding")){
            this.setId("-8");
            this.setIsCurrentlyFeatured(false);
            // For onboarding, the date comes from the first question with a non-empty publishedAt.
            // If there are questions but none carries a date, the date stays as it was, while an
            // empty list stamps the current time in UTC. The question list itself must be
            // non-null.
            if (this.getAttributes().getQuestions().size() > 0) {
                for (Questions question : this.getAttributes().getQuestions()) {
                    if (!StringUtils.isEmpty(question.getPublishedAt())){
                        this.setPublishedAt(question.getPublishedAt());
                        break;
                    }
                }
            } else {
                this.setPublishedAt(DateUtil.formatUTC(new Date()));
            }

        } else if(StringUtils.equals(getType(), WELCOME_VIDEO_CONTENT_TYPE)){
            this.setId("-9");
            this.setIsCurrentlyFeatured(false);
        }
    }

    // Item types that may come without an id
    private boolean allowedBlankId(){
        // Unlike the list in displayFeedItem, "question" is absent here, so question items still
        // need a real id.
        return StringUtils.equals(getType(), "join_now") || StringUtils.equals(getType(), "onboarding") || StringUtils.equals(getType(), WELCOME_VIDEO_CONTENT_TYPE)|| StringUtils.equals(getType(), "cta") || StringUtils.equals(getType(), "carousel");
    }

    /**
     * Passes when attributes exist, the id is non-blank or the type is in allowedBlankId, and, for
     * question items, a question type is present. The null check on attributes comes first, so
     * isMissingAttribute, which dereferences attributes, runs only when it is set.
     */
    public boolean isValidFeedObject(){
        return attributes != null && (!StringUtils.isBlank(getId())||allowedBlankId()) && !isMissingAttribute();
    }

    /**
     * Only "question" items can be missing an attribute: they need a non-null question type.
     */
    private boolean isMissingAttribute() {
        return StringUtils.equals(getType(), "question") && getAttributes().getQuestionType() == null;
    }
    /**
     * Joins channel names with a comma and a space, so channels named A and B give "A, B". A null
     * or empty channel list gives the empty string, and StringUtils.join treats a null name as
     * empty.
     */
    public String getChannelAttributionText() {
        List<String> channelNames = new ArrayList<>();
        if (this.attributes.getContentChannelInfo() != null) {
            if (this.attributes.getContentChannelInfo().size() > 0) {
                for (ContentChannelInfo contentChannelInfo : this.attributes.getContentChannelInfo()) {
                    channelNames.add(contentChannelInfo.getName());
                }
            }
        }
        return StringUtils.join(channelNames, ", ");
    }

    public String getCommentCount() {
        return attributes.getCommentCount();
    }

    public String getContentChanel() {
        return contentChanel;
    }

    public void setContentChanel(String contentChanel) {
        this.contentChanel = contentChanel;
    }

    /**
     * Only the exact state "published" counts, and null attributes give false.
     */
    public boolean isPublished() {
        return getAttributes() != null && StringUtils.equals("published", getAttributes().getPublicationState());
    }

    public void setIsCurrentlyFeatured(boolean isCurrentlyFeatured) {
        this.attributes.setIsCurrentlyFeatured(isCurrentlyFeatured);
    }

    /**
     * Sharing needs both the share flag and the published state, and this expects attributes to be
     * set.
     */
    public boolean getCanShare(){
        return this.getAttributes().getCanShare() && StringUtils.equals("published", this.getAttributes().getPublicationState());
    }

    public void setCanShare(boolean canShare){
        this.getAttributes().setCanShare(canShare);
    }

    public boolean getCommentable() {
        return this.attributes.getCommentable();
    }

    public List<String> getSharedToSocialNetworks() {
        return this.attributes.getSharedToSocialNetworks();
    }

    public void setSharedToSocialNetworks(List<String> socialCurrents) {
        this.attributes.setSharedToSocialNetworks(socialCurrents);
    }

    /**
     * True only for a non-null, non-empty list.
     */
    public boolean isSharedToSocialNetworks() {
        return getSharedToSocialNetworks() != null && !getSharedToSocialNetworks().isEmpty();
    }

    public String getShareableImageUrl() {
        return this.attributes.getShareableImageUrl();
    }

    public void setShareableImageUrl(String shareableImageUrl) {
        this.attributes.setShareableImageUrl(shareableImageUrl);
    }

    public String getSourceType(){
        return this.attributes.getSourceType();
    }

    public void setSourceType(String sourceType){
        this.attributes.setSourceType(sourceType);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The welcome video type appears in the type checks above, and the content image type selects
     * the image card length in getFeedSourcetext.
     */
    public static final String WELCOME_VIDEO_CONTENT_TYPE = "welcome_video";
    public static final String CONTENT_IMAGE_TYPE = "content_image";

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public boolean isCachedFeed() {
        return cachedFeed;
    }

    public void setCachedFeed(boolean cachedFeed) {
        this.cachedFeed = cachedFeed;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getFilterType() {
        return filterType;
    }

    /**
     * Uses the source name when non-blank and otherwise the program name from StateManager, then
     * trims the text to a limit read from integer resources.
     */
    public String getFeedSourcetext () {
        String feedContent;
        if (StringUtils.isNotBlank(getSourceName())) {
            feedContent = getSourceName();
        } else {
            feedContent = StateManager.getProgramName(WeldaTraApplication.getInstance());
        }
        // Content image items replace the default limit, and portrait orientation overrides both
        // because it is checked last; this line requires attributes to be non-null.
        int contentResSize = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size);
        if (StringUtils.equals(getType(), CONTENT_IMAGE_TYPE)) {
            contentResSize = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size_image_card);
        }

        if("portrait".equals(getAttributes().getImageOrientation())){
            contentResSize = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size_portrait);
        }

        // Longer text keeps the first limit-minus-3 characters plus "...", so the result is
        // exactly the limit long. For example, a limit of 20 and a 25-character name give 17
        // characters followed by "...".
        if (feedContent.length() > contentResSize) {
            String baseStr = StringUtils.substring(feedContent, 0, contentResSize - 3);
            StringBuilder builder = new StringBuilder(baseStr);
            builder.append("...");
            feedContent = builder.toString();
        }

        return feedContent;
    }

    public String getSourceName() {
        return this.attributes.getSourceName();
    }

    /**
     * Feed item attribute setters and getters
     */
    public String getDefaultHashtag() {
        return this.attributes.getDefaultHashtag();
    }

    public void setDefaultHashtag(String defaultHashtag) {
        this.attributes.setDefaultHashtag(defaultHashtag);
    }

    public String getInternalContent() {
        return this.attributes.getInternalContent();
    }

    public void setInternalContent(String internalContent) {
        this.attributes.setInternalContent(internalContent);

    }

    public String getSourceUrl() {
        return this.attributes.getSourceUrl();
    }

    public void setSourceUrl(String sourceUrl) {
        this.attributes.setSourceUrl(sourceUrl);
    }

    public String getInternalContentUrl() {
        return this.attributes.getInternalContentUrl();
    }

    public void setInternalContentUrl(String internalContentUrl) {
        this.attributes.setInternalContentUrl(internalContentUrl);
    }

    public String getShortUrl() {
        return this.attributes.getShortUrl();
    }

    public void setShortUrl(String shortUrl) {
        this.attributes.setShortUrl(shortUrl);
    }

    public String getLinkUrl() {
        return this.attributes.getLinkUrl();
    }

    public void setLinkUrl(String linkUrl) {
        this.attributes.setLinkUrl(linkUrl);
    }

    public String getSourceImageUrl() {
        return this.attributes.getSourceImageUrl();
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        this.attributes.setSourceImageUrl(sourceImageUrl);
    }

    /**
     * Falls back from the prepopulated text to the description to the title, skipping null or
     * empty values; the title is returned even if it is empty.
     */
    public String getTextToShare()
    {
        return !TextUtils.isEmpty(this.attributes.getPrepopulatedText()) ? this.attributes.getPrepopulatedText() : !TextUtils.isEmpty(this.attributes.getDescription()) ? this.attributes.getDescription() : this.attributes.getTitle();
    }

    /**
     * Prefers the link URL, then the background image URL, and returns null when both are null or
     * empty.
     */
    public String getSharingUrl() {
        return !TextUtils.isEmpty(this.attributes.getLinkUrl()) ? this.attributes.getLinkUrl() : !TextUtils.isEmpty(this.attributes.getBackgroundImageUrl()) ? this.attributes.getBackgroundImageUrl() : null;
    }

    public void setSourceName(String sourceName) {
        this.attributes.setSourceName(sourceName);
    }

    public void setPrepopulatedText(String prepopulatedText) {
        this.attributes.setPrepopulatedText(prepopulatedText);
    }

    public String getPrepopulatedText() {
        return this.attributes.getPrepopulatedText();
    }

    public void setLastViewedFeedItemId(String feedItemId) {
        this.attributes.setLastViewedFeedItemId(feedItemId);
    }

    public String getLastViewedFeedItemId() {
        return this.attributes.getLastViewedFeedItemId();
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    /**
     * Writes into attributes; initializeFeedItem uses this for its fixed ids.
     */
    public void setId(String id){
        this.attributes.setId(id);
    }


}
