/*
 * Renders a ContentListActivityDataModel into the content-list screen: the title, an optional
 * secondary title, and a switch between a tabbed pager and a plain container. setData and model
 * property changes record bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the instance lock, reads only the model properties whose bits are set
 * and updates the matching views. Bit 0x1 means the model itself changed, 0x2 the title, 0x4 the
 * secondary text, 0x8 displayTabs and 0x10 a full invalidation; every view group's mask includes
 * 0x1 and 0x10.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ContentListActivityViewBindingImpl extends ContentListActivityViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 9 hold views found by id; slots 0 to 5 come from binding tags in the layout,
        // with slot 0 being the CoordinatorLayout body.
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title_bar_container, 8);
        sViewsWithIds.put(R.id.toolbar_image, 9);
    }
    public long mDirtyFlags = -1;

    public ContentListActivityViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, matching the highest index, 9, used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ContentListActivityViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object, the data model at local field 0.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[6]
                , (CoordinatorLayout) bindings[0]
                , (FrameLayout) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (TabLayout) bindings[3]
                , (RelativeLayout) bindings[8]
                , (Toolbar) bindings[7]
                , (ImageView) bindings[9]
                , (AppCompatTextView) bindings[1]
                , (ViewPager) bindings[4]
                );
        this.body.setTag(null);
        this.rootContainer.setTag(null);
        this.secondaryTitle.setTag(null);
        this.tabs.setTag(null);
        this.tvTitle.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so that the first pass reads every model property and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
     * Only variable id 72 is accepted; any other id returns false without touching mData.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id of "data"
        if (72 == variableId) {
            setData((ContentListActivityDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ContentListActivityDataModel data) {
        // Moves the property-change registration at local field 0 to the new model, so its changes
        // reach onChangeData.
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
        switch (localFieldId) {
            case 0 :
                return onChangeData((ContentListActivityDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to a dirty bit and returns false for unknown ids. Example: id 47
     * sets 0x8, which only mask 0x19 contains, so only the visibility of the tabs, pager and
     * container is recomputed.
     */
    public final boolean onChangeData(ContentListActivityDataModel Data, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // titleSecondaryText
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // displayTabs
        else if (fieldId == 47) {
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
        // data.displayTabs
        boolean dataDisplayTabs = false;
        // StringUtils.isNotBlank(data.titleSecondaryText)
        boolean titleSecondaryTextNotBlank = false;
        // data.titleSecondaryText
        java.lang.String dataTitleSecondaryText = null;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        ContentListActivityDataModel data = mData;
        // data.title
        java.lang.String dataTitleGetTitle = null;
        // data.displayTabs ? View.GONE : View.VISIBLE
        int dataDisplayTabsViewGONEViewVISIBLE = 0;
        // data.displayTabs ? View.VISIBLE : View.GONE
        int dataDisplayTabsViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x13 is 0x1, 0x2 and 0x10 together.
                if ((dirtyFlags & 0x13L) != 0) {
                        // data != null
                        dataJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNull) {
                        // data.title
                        dataTitleGetTitle = data.getTitle();
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        // data != null
                        dataJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNull) {
                        // data.titleSecondaryText
                        dataTitleSecondaryText = data.getTitleSecondaryText();
                    }

                        // Computed even when data is null: StringUtils.isNotBlank is false for
                        // null, empty or whitespace-only text, so for example "  " hides the
                        // secondary title.
                        titleSecondaryTextNotBlank = StringUtils.isNotBlank(dataTitleSecondaryText);
                    if((dirtyFlags & 0x15L) != 0) {
                        if(titleSecondaryTextNotBlank) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        // data != null
                        dataJavaLangObjectNull = (data) != (null);
                    // A null model leaves dataDisplayTabs false, which shows the plain container
                    // and hides the tabs and pager.
                    if (dataJavaLangObjectNull) {
                        // data.displayTabs
                        dataDisplayTabs = data.getDisplayTabs();
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(dataDisplayTabs) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // Both visibilities come from the one flag: true gives GONE for the
                        // container and VISIBLE for tabs and pager, while false gives the reverse.
                        dataDisplayTabsViewGONEViewVISIBLE = dataDisplayTabs ? View.GONE : View.VISIBLE;
                        dataDisplayTabsViewVISIBLEViewGONE = dataDisplayTabs ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // the plain container and the tabbed pager are shown alternatively
            this.rootContainer.setVisibility(dataDisplayTabsViewGONEViewVISIBLE);
            this.tabs.setVisibility(dataDisplayTabsViewVISIBLEViewGONE);
            this.viewPager.setVisibility(dataDisplayTabsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The text is written even when the view is hidden, so a blank value still replaces
            // the previous text.
            this.secondaryTitle.setVisibility(titleSecondaryTextNotBlank ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.secondaryTitle, dataTitleSecondaryText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, dataTitleGetTitle);
        }
    }
}
