/*
 * Binds the URL-entry layout, which has no variables and no observed fields. It only finds the
 * root LinearLayout and five views by id and hands them to UrlEntryDataBinding, so executeBindings
 * has nothing to write and merely clears the pending flag.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.weldatra.geb.android.googleplay.R;

public class UrlEntryDataBindingImpl extends UrlEntryDataBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 1);
        sViewsWithIds.put(R.id.title_entry, 2);
        sViewsWithIds.put(R.id.clear_title_entry, 3);
        sViewsWithIds.put(R.id.url_entry, 4);
        sViewsWithIds.put(R.id.clear_url_entry, 5);
    }
    // views
    public final LinearLayout mboundView0;

    public UrlEntryDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UrlEntryDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. The slots are passed in the superclass's parameter order,
        // not slot order: 3 and 5 are the clear buttons, 1 is the container, and 2 and 4 are the
        // text fields.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[5]
            , (LinearLayout) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks that a binding pass is pending.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
