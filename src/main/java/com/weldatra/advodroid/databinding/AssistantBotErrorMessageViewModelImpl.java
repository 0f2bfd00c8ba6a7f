/*
 * Binds an AssistantMessageModel onto an error message row. The row has an avatar from the
 * included view_assistant_avatar layout, the message text with a background chosen by
 * consequentType, and a retry button (mboundView2). The avatar binding is observed in slot 0 and
 * the model in slot 1. executeBindings recomputes and applies the model's values, then runs the
 * avatar binding's own pending work. A tap on the retry button passes through mCallback43 to
 * _internalCallbackOnClick, which hands the model to its error's consumer.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.geb.android.googleplay.R;

public class AssistantBotErrorMessageViewModelImpl extends AssistantBotErrorMessageViewModel implements OnClickListener.Listener {

    /**
     * IncludedLayouts is sized to the four entries of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Inside the root (index 0) the view_assistant_avatar layout is included, and its binding
        // is stored at bindings index 3.
        sIncludes.setIncludes(0, 
            new String[] {"view_assistant_avatar"},
            new int[] {3},
            new int[] {R.layout.view_assistant_avatar});
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout mboundView0;
    public final AppCompatImageButton mboundView2;
    // listeners
    public final View.OnClickListener mCallback43;

    public AssistantBotErrorMessageViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantBotErrorMessageViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the avatar binding and 1 for the model.
        super(bindingComponent, root, 2
            , (ViewAssistantAvatarBinding) bindings[3]
            , (TextView) bindings[1]
            );
        this.assistantText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        // mCallback43, created above with source id 1, already exists when this queued full pass
        // attaches it under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The avatar binding keeps its own dirty state, so a full invalidation must reach it too.
        assistantAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the included avatar has work left, even when this
        // binding's bits are clear.
        if (assistantAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setData((AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(AssistantMessageModel Data) {
        // The model goes in slot 1 because slot 0 belongs to the avatar binding.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAssistantAvatar((ViewAssistantAvatarBinding) object, fieldId);
            case 1 :
                return onChangeData((AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAssistantAvatar(ViewAssistantAvatarBinding AssistantAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(AssistantMessageModel Data, int fieldId) {
        // Only a whole-object change (field id 0) marks the model's views dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataConsequentType = 0;
        String dataText = null;
        boolean dataErrorRetryable = false;
        AssistantMessageModel data = mData;
        com.weldatra.advodroid.api.base.Error dataError = null;
        boolean dataDisplayAvatar = false;
        int dataDisplayAvatarVisibility = 0;

        // Mask 0x6 matches a model change (0x2) or a full pass (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model the text stays null, the avatar becomes INVISIBLE and
                // dataErrorRetryable stays false. INVISIBLE rather than GONE keeps the avatar's
                // space in the layout.
                if (data != null) {
                    // read data.displayAvatar
                    dataDisplayAvatar = data.displayAvatar;
                    // read data.text
                    dataText = data.text;
                    // read data.consequentType
                    dataConsequentType = data.consequentType;
                    // read data.error
                    dataError = data.error;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataDisplayAvatar) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read data.displayAvatar ? View.VISIBLE : View.INVISIBLE
                dataDisplayAvatarVisibility = ((dataDisplayAvatar) ? (View.VISIBLE) : (View.INVISIBLE));
                // read data.error != null && data.error.retryable
                dataErrorRetryable = (dataError != null) && dataError.retryable;
        }
        // Avatar visibility, text, background and retry-button state all change together from one
        // model read.
        if ((dirtyFlags & 0x6L) != 0) {

            this.assistantAvatar.getRoot().setVisibility(dataDisplayAvatarVisibility);
            TextViewBindingAdapter.setText(this.assistantText, dataText);
            AssistantBinderAdapters.bindItemBackground(this.assistantText, dataConsequentType);
            BindingAdapters.setVisibility(this.mboundView2, dataErrorRetryable);
        }
        // The listener never changes, so it is attached only on a full pass (bit 0x4), not on
        // every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback43);
        }
        // The included binding runs after this one has written its own views.
        executeBindingsOn(assistantAvatar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Called by mCallback43; the source id is not checked, since only one callback exists. mData
     * is read at tap time, so the consumer receives the current model, which may differ from the
     * model bound in the last pass.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // data
        AssistantMessageModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.error != null
        boolean dataErrorJavaLangObjectNull = false;
        // data.error.consumer != null
        boolean dataErrorConsumerJavaLangObjectNull = false;
        // data.error.consumer
        PlainConsumer<AssistantMessageModel> dataErrorConsumer = null;
        // data.error
        com.weldatra.advodroid.api.base.Error dataError = null;

        // Each link (model, error, consumer) is checked in turn; if any is null the tap does
        // nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            dataError = data.error;

            dataErrorJavaLangObjectNull = (dataError) != (null);
            if (dataErrorJavaLangObjectNull) {

                dataErrorConsumer = dataError.consumer;

                dataErrorConsumerJavaLangObjectNull = (dataErrorConsumer) != (null);
                if (dataErrorConsumerJavaLangObjectNull) {

                    dataErrorConsumer.accept(data);
                }
            }
        }
    }
}
