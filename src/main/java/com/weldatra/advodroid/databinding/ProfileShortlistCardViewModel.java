/*
 * Holds the binding for a shortlist profile card: a LinearLayout root plus a nested
 * ShortlistCardBinding, which the constructor registers as contained in this binding. It also
 * exposes fields for a card model and a click handler. The root parameter is the LinearLayout
 * field, while root_ is the view handed to the parent class.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ProfileShortlistCardViewModel extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final com.weldatra.advodroid.databinding.ShortlistCardBinding shortListCardItem;

    public ProfileShortlistCardViewModel(Object bindingComponent, View root_, int localFieldCount
        , android.widget.LinearLayout root
        , com.weldatra.advodroid.databinding.ShortlistCardBinding shortListCardItem
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.shortListCardItem = shortListCardItem;
        setContainedBinding(this.shortListCardItem);
    }

    public com.weldatra.advodroid.userprofile.cards.ShortListCardModel mData;

    public com.weldatra.advodroid.userprofile.UserProfileClickHandler mProfileClickHandler;

}
