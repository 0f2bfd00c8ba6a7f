/*
 * Declares the binding type for the user profile card. It holds nine views of the card as public
 * final fields, set once by the constructor, plus the card model and profile click handler as
 * mutable fields. Subclasses supply setData and setProfileClickHandler, the declared setters for
 * those two fields.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;

public abstract class UserProfileCardViewModel extends ViewDataBinding {
  public final Button editprofile;

  public final FrameLayout imageavatar;

  public final ImageView imageavatarBorder;

  public final SCMultiStateView multistate;

  public final RelativeLayout registerButtonContainer;

  public final LinearLayout root;

  public final TextView textView2;

  public final ImageView userAvatar;

  public final LinearLayout userInfo;

  /**
   * Both variables start null, because this constructor does not set them.
   */
  public UserProfileCardModel mData;

  public UserProfileClickHandler mProfileClickHandler;

  public UserProfileCardViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      Button editprofile, FrameLayout imageavatar, ImageView imageavatarBorder,
      SCMultiStateView multistate, RelativeLayout registerButtonContainer, LinearLayout root,
      TextView textView2, ImageView userAvatar, LinearLayout userInfo) {
    // The nine views are stored exactly as passed, in the constructor's parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.editprofile = editprofile;
    this.imageavatar = imageavatar;
    this.imageavatarBorder = imageavatarBorder;
    this.multistate = multistate;
    this.registerButtonContainer = registerButtonContainer;
    this.root = root;
    this.textView2 = textView2;
    this.userAvatar = userAvatar;
    this.userInfo = userInfo;
  }

  /**
   * Left abstract, so each concrete binding decides how a new card model reaches its views.
   */
  public abstract void setData(UserProfileCardModel data);

  public abstract void setProfileClickHandler(UserProfileClickHandler profileClickHandler);
}
