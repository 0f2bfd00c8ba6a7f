/*
 * Drives the web feed layout. It places the root, an AppBarLayout, the bottom-bar container, two
 * included layouts and four views with ids into nine binding slots, then binds the bottom-bar
 * handler and data. Setters and model changes set bits in mDirtyFlags; executeBindings forwards
 * the data and handler to the included ScActionLayoutBinding, sets the bottom bar's visibility
 * from whether the data has a feed item, and then runs both included bindings. invalidateAll and
 * hasPendingBindings also reach into the included toolbar and action bindings.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.geb.android.googleplay.R;

public class FeedWebViewViewModelImpl extends FeedWebViewViewModel  {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: index 1, the AppBarLayout, receives the toolbar layout as slot 3, and index
        // 2, the bottom-bar LinearLayout, receives sc_action_layout as slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"sc_action_layout"},
            new int[] {4},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.sc_action_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.webview, 6);
        sViewsWithIds.put(R.id.empty_state, 7);
        sViewsWithIds.put(R.id.specialWebView, 8);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout mboundView1;
    /**
     * This is the binding of the included toolbar; the base class does not expose it, so this
     * class alone invalidates, checks and runs it.
     */
    public final com.weldatra.advodroid.databinding.ToolbarBinding mboundView11;

    public FeedWebViewViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FeedWebViewViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives observation slot 0, which onFieldChange handles as the
        // included action bar, and slot 1 for the bottom-bar data model.
        super(bindingComponent, root, 2
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.webkit.WebView) bindings[8]
            , (com.weldatra.advodroid.customviews.NestedWebView) bindings[6]
            );
        this.mainContent.setTag(null);
        this.mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldatra.advodroid.databinding.ToolbarBinding) bindings[3];
        // The toolbar binding is registered as contained here, just as the base constructor does
        // for the action bar.
        setContainedBinding(this.mboundView11);
        this.scBottomBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes every mask in executeBindings; the two included bindings are
                // invalidated as well because they keep their own flags.
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with work left also makes this binding pending.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 55 carries the data model and id 41 the handler; other ids return false, and values
        // of the wrong type fail at the cast.
        if (55 == variableId) {
            setBottomBarData((ScBottomActionBar) variable);
        }
        else if (41 == variableId) {
            setBottomBarButtonHandler((SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomBarButtonHandler(@Nullable SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setBottomBarData(@Nullable ScBottomActionBar BottomBarData) {
        // Observation slot 1 follows the new model, so its changes come back through
        // onChangeBottomBarData.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomBarData((ScBottomActionBar) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which no mask in executeBindings tests, so this only keeps the binding pending
     * until the next pass clears the flags.
     */
    public final boolean onChangeBottomactionbar(ScActionLayoutBinding Bottomactionbar, int fieldId) {
        // field id 0: the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-model change sets 0x2, which refreshes both the forwarded data and the visibility;
     * property 56 sets only 0x8, which refreshes the visibility alone.
     */
    public final boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
        // field id 0: the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        boolean bottomBarDataFeedItemJavaLangObjectNotNull = false;

        // Runs only when the data, its feed item, or everything changed; with data null the flag
        // stays false.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (bottomBarData != null) {
                    // read bottomBarData.feedItem
                    bottomBarDataFeedItemJavaLangObjectNotNull = ((bottomBarData.getFeedItem()) != (null));
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes whether the model has a feed item, so a null model and a null feed item both
            // give false.
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.scBottomBar, bottomBarDataFeedItemJavaLangObjectNotNull);
        }
        // The included bindings run after this binding has pushed its variables, so the action bar
        // binds with the data and handler set just above.
        executeBindingsOn(mboundView11);
        executeBindingsOn(bottomactionbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomactionbar
        flag 1 (0x2L): bottomBarData
        flag 2 (0x4L): bottomBarButtonHandler
        flag 3 (0x8L): feedItem
        flag 4 (0x10L): null
    flag mapping end*/
}
