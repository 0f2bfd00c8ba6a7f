/*
 * Binds a PermissionDialogDataModel and a PermissionDialogClickHandler to the permission dialog
 * views. Setters and model property notifications OR bits into mDirtyFlags and request a rebind:
 * 0x1 model, 0x2 handler, 0x4 title, 0x8 description, 0x10 resourceId and 0x20 full refresh.
 * executeBindings then takes and clears the bits and updates only the views whose masks match. Two
 * click callbacks, source ids 1 and 2, route the permission and cancel buttons to
 * _internalCallbackOnClick, which calls whatever handler is set at click time.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.UiBinderAdapters;
import com.weldatra.advodroid.ui.common.permission.PermissionDialogClickHandler;
import com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel;
import com.weldatra.geb.android.googleplay.R;

public class PermissionDialogViewModelImpl extends PermissionDialogViewModel implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guidelines have ids but no bound values, so they fill slots 6 to 8; slots 0 to 5
        // hold the bound views.
        sViewsWithIds.put(R.id.constraint_left, 6);
        sViewsWithIds.put(R.id.constraint_right, 7);
        sViewsWithIds.put(R.id.constraint_divider_70, 8);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback87;
    @Nullable
    public final View.OnClickListener mCallback86;

    public PermissionDialogViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PermissionDialogViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageButton) bindings[5]
            , (Guideline) bindings[8]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (TextView) bindings[2]
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.cancelButton.setTag(null);
        this.description.setTag(null);
        this.permissionButton.setTag(null);
        this.rootViewContainer.setTag(null);
        this.title.setTag(null);
        this.titleImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 2);
        // Permission button callback; source id 1 selects onAllowClicked.
        mCallback86 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone triggers every view update, because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 115 and 72 are the only variables this layout takes; any other id returns false.
        boolean variableSet = true;
            // 115: clickHandler
            if (115 == variableId) {
                setClickHandler((PermissionDialogClickHandler) variable);
            }
            // 72: data
            else if (72 == variableId) {
                setData((PermissionDialogDataModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setClickHandler(@Nullable PermissionDialogClickHandler ClickHandler) {
        // No mask in executeBindings includes 0x2, so a new handler changes no view; the click
        // callbacks read mClickHandler directly.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setData(@Nullable PermissionDialogDataModel Data) {
        // Moves the observer at local slot 0 to the new model before storing it.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((PermissionDialogDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its bit. For example, a description change (122) sets 0x8, and the
     * next pass only resets the description text. Unknown ids return false and schedule nothing.
     */
    public final boolean onChangeData(PermissionDialogDataModel Data, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // description
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // resourceId
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so bits set during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PermissionDialogClickHandler clickHandler = mClickHandler;
        String dataTitle = null;
        PermissionDialogDataModel data = mData;
        int dataResourceId = 0;
        String dataDescription = null;

        // 0x3d is the full refresh, the model and the three property bits. A null model leaves the
        // title and description null and the resource id 0.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (data != null) {
                        // read data.resourceId
                        dataResourceId = data.getResourceId();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (data != null) {
                        // read data.description
                        dataDescription = data.getDescription();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners and the accent colour are applied only on a full refresh.
            this.cancelButton.setOnClickListener(mCallback87);
            UiBinderAdapters.bindAccentAcolor(this.permissionButton, null);
            this.permissionButton.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.description, dataDescription);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs on 0x31, so a resourceId change, a new model or a full refresh reloads the
            // image; the last argument is passed through unchanged.
            UiBinderAdapters.bindImageResource(this.titleImage, dataResourceId, 46);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 is the permission button and 2 the cancel button; a null handler makes either
        // click do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                PermissionDialogClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onAllowClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                PermissionDialogClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onCancelClicked();
                }
                break;
            }
        }
    }
}
