/*
 * Gson model for the subject attached to an assistant message: its type, card texts, image,
 * background color, endpoint, result items and buttons. isValid decides whether any of the
 * message-level subject checks can pass.
 */
package com.weldatra.advodroid.assistant.model.response;

import android.databinding.BaseObservable;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AssistantSubjectModel extends BaseObservable {

  @SerializedName("type")
  public String type;

  @SerializedName("description")
  public String description;

  @SerializedName("image_url")
  public String imageUrl;

  @SerializedName("image_background_color")
  public String imageBackgroundColor;

  @SerializedName("endpoint")
  public String endpoint;

  @SerializedName("items")
  public List<AssistantResultModel> items;

  @SerializedName("title")
  public String title;

  @SerializedName("buttons")
  public List<ApiButtonModel> buttons = null;

  public String getCardTitle() {
    // Falls back to description, then to empty, only when the value is null or empty; a title made
    // of spaces is kept as is.
    return StringUtils.defaultIfEmpty(title, StringUtils.defaultIfEmpty(description, ""));
  }

  public String getCardDescription() {
    return "";
  }

  public Integer getParsedImageBgColor() {
    // Any exception from parsing, such as an unrecognized color string, is printed, and the app's
    // white color resource is returned instead.
    try {
      return Color.parseColor(imageBackgroundColor);
    } catch (Exception e) {
      e.printStackTrace();
      return ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.white);
    }
  }

  public boolean isValid() {
    // Only the type is required; every other field may still be null.
    return StringUtils.isNotBlank(this.type);
  }
}
