/*
 * Immutable Gson model for one result item of an assistant subject, with every field set once,
 * either by the constructor or by Gson. Its two getters work as a pair, so the description never
 * serves as both title and description.
 */
package com.weldatra.advodroid.assistant.model.response;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class AssistantResultModel extends BaseObservable {

  @SerializedName("id")
  public final String id;

  @SerializedName("type")
  public final String type;

  @SerializedName("image_url")
  public final String imageUrl;

  @SerializedName("title")
  public final String title;

  @SerializedName("description")
  public final String description;

  @SerializedName("deeplink_url")
  public final String deeplinkUrl;

  @SerializedName("author")
  public final String author;

  @SerializedName("avatar_url")
  public final String avatarUrl;

  @SerializedName("text")
  public final String text;

  @SerializedName("background_color")
  public final String backgroundColor;

  @SerializedName("view_all_endpoint")
  public final String viewAllEndpoint;

  public AssistantResultModel(String id,
      String type,
      String imageUrl,
      String title,
      String description,
      String deeplinkUrl,
      String author,
      String avatarUrl,
      String text,
      String backgroundColor,
      String viewAllEndpoint) {
    this.id = id;
    this.type = type;
    this.imageUrl = imageUrl;
    this.title = title;
    this.description = description;
    this.deeplinkUrl = deeplinkUrl;
    this.author = author;
    this.avatarUrl = avatarUrl;
    this.text = text;
    this.backgroundColor = backgroundColor;
    this.viewAllEndpoint = viewAllEndpoint;
  }

  public String getDescription() {
    // A blank title means getTitle already returned the description, so this returns empty. For
    // example, title null and description "Jazz" give title "Jazz" and description "".
    return StringUtils.isBlank(title) ? "" : description;
  }

  public String getTitle() {
    // Falls back to description only when the title is null, empty or whitespace.
    return StringUtils.isNotBlank(title) ? title : description;
  }
}
