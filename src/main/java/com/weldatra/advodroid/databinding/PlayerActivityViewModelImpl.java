/*
 * Binds the player screen to three inputs. The bottom bar data and the click handler are passed
 * into the included action bar binding, and an observable VideoPlayerModel's progress flag drives
 * the loading spinner. Setters and model callbacks only set dirty bits and request a rebind.
 * executeBindings takes and clears the bits, pushes the changed values down, then runs the child
 * binding's own pass.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public class PlayerActivityViewModelImpl extends PlayerActivityViewModel  {

    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The include under root index 0 places the sc_action_layout binding in
        // slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"sc_action_layout"},
            new int[] {2},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.sc_action_layout});
        // These views are mapped by id without being bound: the player view goes to slot 3, the
        // controls root to 4 and the retry button to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldatra.geb.android.googleplay.R.id.player_view, 3);
        sViewsWithIds.put(com.weldatra.geb.android.googleplay.R.id.controls_root, 4);
        sViewsWithIds.put(com.weldatra.geb.android.googleplay.R.id.retry_button, 5);
    }

    public PlayerActivityViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PlayerActivityViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 root, 1 loading, 2 action bar binding. The 3 counts the observed local fields,
        // matching onFieldChange: 0 action bar, 1 bottom bar data, 2 player model.
        super(bindingComponent, root, 3
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.loading.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask executeBindings tests (0x34, 0x22, 0x28), so all three
                // updates rerun. The child binding is invalidated separately on the next line.
                mDirtyFlags = 0x20L;
        }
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
        // Pending work in the included action bar counts too, since executeBindings runs it.
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false. A value of the wrong type for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        // 55: bottomBarData, 72: data, 41: bottomBarButtonHandler
        if (55 == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel) variable);
        }
        else if (41 == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Observed as local field 1, so a whole-object change of the bar data sets 0x2 again
        // through onChangeBottomBarData.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel Data) {
        // Observed as local field 2. 0x4 is in mask 0x34, so a new model re-reads the progress
        // flag.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        // The handler is not registered for observation, so only a new setter call reaches the
        // action bar (mask 0x28).
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 2 :
                return onChangeData((com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding Bottomactionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: field 107 sets 0x10, and only mask 0x34 contains it, so executeBindings re-reads
     * the progress flag and sets just the spinner's visibility.
     */
    public final boolean onChangeData(com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // progress bar visibility
        else if (fieldId == 107) {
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
        // Snapshot and clear under the lock. Bits set during the pass schedule a later pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals give the pass one consistent set of inputs. Null data leaves the flag false,
        // which hides the spinner with GONE.
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel data = mData;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        boolean dataDisplayProgressBar = false;
        int dataDisplayProgressBarVISIBLEGONE = 0;

        if ((dirtyFlags & 0x34L) != 0) {

                if (data != null) {
                    // read data.getDisplayProgressBar()
                    dataDisplayProgressBar = data.getDisplayProgressBar();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(dataDisplayProgressBar) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read data.getDisplayProgressBar() ? View.VISIBLE : View.GONE
                dataDisplayProgressBarVISIBLEGONE = ((dataDisplayProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Values are only handed to the child here. executeBindingsOn at the end applies them
            // within this same pass.
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.loading.setVisibility(dataDisplayProgressBarVISIBLEGONE);
        }
        // Placed after the setter calls so the child binds the values just pushed.
        executeBindingsOn(bottomactionbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
