/*
 * Declares the binding type for the content submission screen, which exposes twelve views as final
 * fields and adds no variables or behaviour of its own. The subclass locates each view in the
 * inflated layout and hands them all to the constructor, which stores each one in its matching
 * field.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;

public abstract class SubmitContentNewViewModel extends  ViewDataBinding {
    public final ImageView addChannelsIcon;
    public final ConstraintLayout container;
    public final ConstraintLayout contentChannels;
    public final TextView contentChannelsText;
    public final View contentDivider;
    public final BottomSheetLayout contentPickerBottomsheet;
    public final Button contentPost;
    public final View divider;
    /**
     * This is a LinearLayout inside the layout, taken from binding slot 11 in
     * SubmitContentNewViewModelImpl. It is not the top-level view of the binding, which is a
     * separate CoordinatorLayout there.
     */
    public final LinearLayout root;
    public final SubmissionMediaView submitPreview;
    public final Toolbar toolbar;
    public final View view1;

    public SubmitContentNewViewModel(Object _bindingComponent, View _root, int _localFieldCount, ImageView addChannelsIcon, ConstraintLayout container, ConstraintLayout contentChannels, TextView contentChannelsText, View contentDivider, BottomSheetLayout contentPickerBottomsheet, Button contentPost, View divider, LinearLayout root, SubmissionMediaView submitPreview, Toolbar toolbar, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addChannelsIcon = addChannelsIcon;
        this.container = container;
        this.contentChannels = contentChannels;
        this.contentChannelsText = contentChannelsText;
        this.contentDivider = contentDivider;
        this.contentPickerBottomsheet = contentPickerBottomsheet;
        this.contentPost = contentPost;
        this.divider = divider;
        this.root = root;
        this.submitPreview = submitPreview;
        this.toolbar = toolbar;
        this.view1 = view1;
    }
}
