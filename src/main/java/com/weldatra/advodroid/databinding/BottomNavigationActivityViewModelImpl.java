/*
 * Maps the bottom-navigation layout's views into BottomNavigationActivityViewModel and binds no
 * data. There are no variables and no observed fields, so the only dirty bit is the one
 * invalidateAll sets, and executeBindings just clears it. Views are found by their ids, and the
 * drawer layout is the root at slot 0.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class BottomNavigationActivityViewModelImpl extends BottomNavigationActivityViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold the views with these ids; mapBindings is asked for six slots so the
        // root fits at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.bottom_navigation, 3);
        sViewsWithIds.put(R.id.navigation, 4);
        sViewsWithIds.put(R.id.nav_drawer_content, 5);
    }

    public BottomNavigationActivityViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BottomNavigationActivityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[3]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (com.weldatra.advodroid.navigationdrawer.NavigationDrawerContentView) bindings[5]
            , (android.support.design.widget.NavigationView) bindings[4]
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager) bindings[2]
            );
        // Clearing the root's tag removes the marker mapBindings used to find it, before
        // setRootTag stores this binding on the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since no setters exist here.
        return true;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
