/*
 * Declares the binding for the assistant discover item layout, with title and description
 * TextViews plus slots for an ApiButtonModel and a UserActionInteractor. The abstract setters fill
 * these slots. The static inflate methods create an instance from
 * R.layout.assistant_discover_item_view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.geb.android.googleplay.R;

public abstract class AssistantDiscoverItemViewBinding extends ViewDataBinding {
    public final TextView description;
    public final TextView title;
    public ApiButtonModel mData;
    public UserActionInteractor mInteractor;

    public AssistantDiscoverItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.title = title;
    }
    public abstract void setData(ApiButtonModel Data);
    public abstract void setInteractor(UserActionInteractor Interactor);
    /**
     * Uses the default binding component from DataBindingUtil and forwards to the two-argument
     * overload.
     */
    public static AssistantDiscoverItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AssistantDiscoverItemViewBinding inflate(LayoutInflater inflater,
                                                           Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the caller receives a detached
        // view tree that it must add to a parent itself.
        return (AssistantDiscoverItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.assistant_discover_item_view,
            null, false, bindingComponent);
    }
}
