/*
 * Holds one assistant message as Gson reads it from JSON: text, author type, subject, avatar,
 * buttons and endpoints, plus a formatted attribution set locally. The hasValid* checks build on
 * one another. Each one needs a subject with a non-blank type, then a non-blank field of its own.
 * Equality uses id, subject endpoint, text and formatted attribution, and goes through
 * compareEndpoint, so it also depends on those subject checks.
 */
package com.weldatra.advodroid.assistant.model.response;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class AssistantMessageApiModel extends BaseObservable {

  @SerializedName("id")
  public String id;

  @SerializedName("text")
  public String text;

  @SerializedName("author_type")
  public String authorType;

  @SerializedName("updated_at")
  public String updatedAt;

  @SerializedName("subject")
  public AssistantSubjectModel subject;

  @SerializedName("avatar")
  public AvatarInfo avatar;

  @SerializedName("attribution_text")
  public String attributionText;

  @SerializedName("view_all_endpoint")
  public String viewAllEndpoint;

  @SerializedName("buttons")
  public List<ApiButtonModel> buttons = null;

  /**
   * Set only through setAttributionFormatted and compared in equals, so two messages with the same
   * id and text differ when only this value differs.
   */
  public String attributionFormatted;

  /**
   * Ignores this and compares the two arguments. It is true only when both have a valid subject
   * with a non-blank endpoint and the endpoints are equal, so two distinct messages without
   * endpoints never match here.
   */
  public final boolean compareEndpoint(AssistantMessageApiModel message, AssistantMessageApiModel messageV3) {
    return message.hasValidSubjectEndpointData() && messageV3.hasValidSubjectEndpointData() && Objects.equals(message.subject.endpoint, messageV3.subject.endpoint);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Needs an exact class match, so an instance of a subclass is never equal to this one.
    if (o == null || o.getClass() != AssistantMessageApiModel.class) return false;
    AssistantMessageApiModel message = (AssistantMessageApiModel) o;
    return Objects.equals(this.id, message.id)
        && compareEndpoint(this, message)
        && StringUtils.equals(this.text, message.text)
        && Objects.equals(this.attributionFormatted, message.attributionFormatted);
  }

  public String getAttributionFormatted() {
    return attributionFormatted;
  }

  public String getViewAllEndpoint() {
    return viewAllEndpoint;
  }

  public boolean hasValidSubjectData() {
    return this.subject != null && this.subject.isValid();
  }

  public boolean hasValidSubjectEndpointData() {
    return hasValidSubjectData() && StringUtils.isNotBlank(this.subject.endpoint);
  }

  public boolean hasValidSubjectImageUrlData() {
    return hasValidSubjectData() && StringUtils.isNotBlank(this.subject.imageUrl);
  }

  public boolean hasValidImageColorData() {
    return hasValidSubjectData() && StringUtils.isNotBlank(this.subject.imageBackgroundColor);
  }

  public void setAttributionFormatted(String attributionFormatted) {
    this.attributionFormatted = attributionFormatted;
  }
}
