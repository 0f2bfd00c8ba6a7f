/*
 * Binds one channel row. Each setter stores its variable, sets its own bit in mDirtyFlags and
 * requests a rebind; executeBindings later applies only the view updates whose bits are set. Bit
 * 0x8 marks a full first pass that also attaches the click listener. Clicks come back through
 * _internalCallbackOnClick, which reads the current listener and model at click time, so a new
 * listener needs no view update.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.generated.callback.OnClickListener;

public class ItemChannelSelectionBindingImpl extends ItemChannelSelectionBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public final View.OnClickListener mCallback;

    public ItemChannelSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemChannelSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.weldatra.advodroid.submitcontent.channelselection.ActionCheckedTextView) bindings[0]
        );
        this.channelName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 0x8 alone already makes executeBindings update
            // every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 75 listener, 155 disabledAction, 72 data
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable wasn't applied.
        if (75 == variableId) {
            setListener((ChannelSelectionListener) variable);
        }
        else if (155 == variableId) {
            setDisabledAction((Runnable) variable);
        }
        else if (72 == variableId) {
            setData((ChannelSelectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(ChannelSelectionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 triggers no view update in executeBindings; the new listener is simply read
            // on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setDisabledAction(Runnable DisabledAction) {
        this.mDisabledAction = DisabledAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    public void setData(ChannelSelectionModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter called during this pass
            // marks a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionListener listener = mListener;
        Runnable disabledAction = mDisabledAction;
        com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel data = mData;
        java.lang.String dataChannelName = null;
        boolean dataChecked = false;
        boolean dataEnabled = false;

        // 0xc means a model change or a full pass. With a null model the row shows unchecked and
        // disabled, with no text.
        if ((dirtyFlags & 0xcL) != 0) {

                if (data != null) {
                    // read data.checked
                    dataChecked = data.checked;
                    // read data.channel
                    com.weldatra.advodroid.api.model.ContentChannel dataChannel = data.channel;
                    // read data.enabled
                    dataEnabled = data.enabled;


                    if (dataChannel != null) {
                        // read data.channel.name
                        dataChannelName = dataChannel.getName();
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.weldatra.advodroid.ui.CheckedTextViewBindingAdapter.setChecked(this.channelName, dataChecked);
            this.channelName.setEnabled(dataEnabled);
            TextViewBindingAdapter.setText(this.channelName, dataChannelName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.channelName.setOnClickListener(mCallback);
        }
        // 0xa means a disabled-action change or a full pass. Example: after setData alone the
        // flags are 0x4; 0x4 & 0xc updates text and states, but 0x4 & 0xa skips this call.
        if ((dirtyFlags & 0xaL) != 0) {

            com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionBinding.bindDisabledAction(this.channelName, disabledAction);
        }
    }
    public final void _internalCallbackOnClick(int callbackId, android.view.View sourceView) {
        // localize variables for thread safety
        // listener
        com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionListener listener = mListener;
        // True when the listener is non-null; a click before any listener is set does nothing.
        boolean listenerJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel data = mData;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // data is passed as it stands and may still be null if the click comes before a model
            // is set.
            listener.onChannelSelectionChanged(((android.widget.CheckedTextView) sourceView), data);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): disabledAction
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
