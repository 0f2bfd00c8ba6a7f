/*
 * Abstract binding for one row of the program list. It holds an arrow and a program image, a
 * brand-name and a program-name text view, the row's MultitenantProgramDataModel and an
 * ActionCallback; subclasses implement the two setters.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;

public abstract class MultitenantProgramListRowBinding extends ViewDataBinding {
  public final ImageView arrow;
  public final TextView brandName;
  public final ImageView programImage;
  public final TextView programName;
  /**
   * Both model fields start null; nothing in this class assigns them.
   */
  public MultitenantProgramDataModel mData;
  public ActionCallback mCallback;

  public MultitenantProgramListRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, TextView brandName, ImageView programImage,
      TextView programName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.brandName = brandName;
    this.programImage = programImage;
    this.programName = programName;
  }

  public abstract void setData(MultitenantProgramDataModel data);

  public abstract void setCallback(ActionCallback callback);
}
