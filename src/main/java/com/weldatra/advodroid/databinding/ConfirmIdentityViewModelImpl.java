/*
 * Binds a ConfirmIdentityDataModel to a name-entry layout in both directions. First and last name
 * flow from the model into two text fields, and edits flow back through inverse listeners, while
 * the avatar image and camera icon are refreshed through the model's static loadUserAvatar.
 * setData and model property changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the instance lock and updates only the
 * views whose bits are set. The text watchers are attached only on a full invalidation, which the
 * constructor triggers, so edits reach the model only after that first pass.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel;
import com.weldatra.geb.android.googleplay.R;

public class ConfirmIdentityViewModelImpl extends ConfirmIdentityViewModel {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by resource id rather than by binding tag; each number is the slot
        // mapBindings fills in the bindings array, so slots 4 to 11 here match the casts in the
        // three-argument constructor.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.header_image, 6);
        sViewsWithIds.put(R.id.text_whats_your_name, 7);
        sViewsWithIds.put(R.id.text_description, 8);
        sViewsWithIds.put(R.id.cameraIcon, 9);
        sViewsWithIds.put(R.id.input_layout_first_name, 10);
        sViewsWithIds.put(R.id.input_layout_last_name, 11);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    public InverseBindingListener firstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.firstName
            //         is data.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstName);
            // localize variables for thread safety
            // data
            ConfirmIdentityDataModel data = mData;
            // data.firstName = (java.lang.String) callbackArg_0
            boolean dataJavaLangObjectNull = false;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            // An edit made while no model is set is not written anywhere; the text stays only in
            // the view.
            if (dataJavaLangObjectNull) {
                data.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the first-name listener but for the last-name field: it reads the current text and
     * passes it to setLastName when a model is set.
     */
    public InverseBindingListener lastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.lastName
            //         is data.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(lastName);
            // localize variables for thread safety
            // data
            ConfirmIdentityDataModel data = mData;
            // data.lastName = (java.lang.String) callbackArg_0
            boolean dataJavaLangObjectNull = false;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Pending-update bits: 0x1 is the whole model, 0x2 and 0x4 are fields that feed the avatar,
     * 0x8 is the first name, 0x10 is the last name and 0x20 is a full invalidation. The starting
     * value -1 is replaced by 0x20 in the constructor.
     */
    public long mDirtyFlags = -1;

    public ConfirmIdentityViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 12 slots: 0 is the top LinearLayout, 1 to 3 come from binding tags
        // in the layout, and 4 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ConfirmIdentityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[9]
                , (TextInputEditTextNoAutofill) bindings[2]
                , (ImageView) bindings[6]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[11]
                , (TextInputEditTextNoAutofill) bindings[3]
                , (Button) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (Toolbar) bindings[4]
                , (ImageView) bindings[1]
                );
        // Clears the tags that mapBindings used to locate these views.
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // Sets only bit 0x20, which every mask in executeBindings includes, so the first pass
        // reads all model values and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 already covers every other update and
                // earlier bits add nothing.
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
    /**
     * Only variable id 72, the data variable, is accepted; any other id returns false and leaves
     * the binding unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id of "data"
        if (72 == variableId) {
            setData((ConfirmIdentityDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ConfirmIdentityDataModel data) {
        // Registers this binding on the new model at local field 0, replacing any earlier
        // registration, so the model's property changes arrive in onFieldChange.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, the model registered in setData.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ConfirmIdentityDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into a dirty bit and returns false for ids this layout does not
     * use. Example: id 105 sets 0x8, which only mask 0x29 contains, so only the first-name field
     * is refreshed.
     */
    public final boolean onChangeData(ConfirmIdentityDataModel Data, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // user avatar
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // user avatar
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // first name
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // last name
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data.userAvatarUri
        Uri dataUserAvatarUri = null;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.firstName
        java.lang.String dataFirstName = null;
        // data.lastName
        java.lang.String dataLastName = null;
        // data
        ConfirmIdentityDataModel data = mData;
        // data.defaultColor
        String dataDefaultColor = null;

        // 0x3f covers every bit; the model is read only if at least one bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x27 is 0x1, 0x2, 0x4 and 0x20 together: the avatar inputs are reread when the
                // model, either avatar field or everything changed, and with a null model both
                // stay null.
                if ((dirtyFlags & 0x27L) != 0) {
                        // data != null
                        dataJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNull) {
                        dataUserAvatarUri = data.getUserAvatarUri();
                        dataDefaultColor = data.getDefaultColor();
                    }
                }


                // 0x31 is 0x1, 0x10 and 0x20 together, so only a new model, a last-name change or
                // a full invalidation rereads the last name.
                if ((dirtyFlags & 0x31L) != 0) {
                        // data != null
                        dataJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNull) {
                        // data.lastName
                        dataLastName = data.getLastName();
                    }
                }


                if ((dirtyFlags & 0x29L) != 0) {
                        // data != null
                        dataJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNull) {
                        // data.firstName
                        dataFirstName = data.getFirstName();
                    }
                }
        }
        // With a null model dataFirstName stays null, and that null is what gets passed on to the
        // field.
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.firstName, dataFirstName);
        }
        // Runs only on a full invalidation; setData alone sets 0x1 and does not attach the
        // watchers again.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.lastName, dataLastName);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // Guarded by 0x27, so a name edit (0x8 or 0x10) does not reload the avatar.
            ConfirmIdentityDataModel.loadUserAvatar(this.userAvatar, dataUserAvatarUri, this.cameraIcon, dataDefaultColor);
        }
    }
}
