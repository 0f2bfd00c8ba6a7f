/*
 * Abstract base for the quick-access layout. It holds the outer layout and the chip group,
 * declares the bindable message-model field with an abstract setter, and offers static inflate
 * methods that build the layout with no parent and cast the result to this type.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public abstract class AssistantHelperQuickAccessViewBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout quickAccess;
    @NonNull
    public final com.weldatra.advodroid.chips.ChipGroup searchPresets;
  @Bindable
  public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;
  public AssistantHelperQuickAccessViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.LinearLayout quickAccess, com.weldatra.advodroid.chips.ChipGroup searchPresets) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quickAccess = quickAccess;
        this.searchPresets = searchPresets;
    }
    public abstract void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data);
    @NonNull
    public static AssistantHelperQuickAccessViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes the component that DataBindingUtil holds as its default.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AssistantHelperQuickAccessViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToParent false leave the caller to add the returned root view to
        // a container.
        return (AssistantHelperQuickAccessViewBinding) inflateInternal(inflater, R.layout.assistant_quick_access_view, null, false, component);
    }
}
