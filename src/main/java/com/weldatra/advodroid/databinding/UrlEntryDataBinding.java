/*
 * Declares the URL-entry binding type, exposing the title and URL text fields, their clear buttons
 * and the title container as public final fields that the constructor sets once from views passed
 * in by a subclass.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public abstract class UrlEntryDataBinding extends ViewDataBinding {
  public final ImageButton clearTitleEntry;

  public final ImageButton clearUrlEntry;

  public final LinearLayout titleContainer;

  public final EditText titleEntry;

  public final EditText urlEntry;

  public UrlEntryDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearTitleEntry, ImageButton clearUrlEntry, LinearLayout titleContainer,
      EditText titleEntry, EditText urlEntry) {
    // _localFieldCount is handed on to ViewDataBinding, and the five views are stored exactly as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearTitleEntry = clearTitleEntry;
    this.clearUrlEntry = clearUrlEntry;
    this.titleContainer = titleContainer;
    this.titleEntry = titleEntry;
    this.urlEntry = urlEntry;
  }
}
