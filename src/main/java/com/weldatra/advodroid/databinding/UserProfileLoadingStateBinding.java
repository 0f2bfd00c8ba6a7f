/*
 * Abstract binding for a loading placeholder layout, holding a shimmer container and its image. It
 * declares no bindable variables, and its constructor only stores the two views after the base
 * class records the root and the field count.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class UserProfileLoadingStateBinding extends ViewDataBinding {
    @NonNull
    public final com.weldatra.advodroid.customviews.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ImageView shimmerimage;
    public UserProfileLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weldatra.advodroid.customviews.ShimmerFrameLayout shimmerLayout
        , ImageView shimmerimage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.shimmerimage = shimmerimage;
    }

}
