/*
 * Binds a program list data model and the list activity to the multitenant program list layout.
 * Setters and observed property changes OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes and clears them and updates only the views whose mask matches. Bit 0x1 is
 * new data, 0x2 a new click handler, 0x4 a change of field 124, and 0x8 a full refresh. On new
 * data it hides the heading and choose-program text when the card list is empty. On a full refresh
 * it reads the logged-in state to pick visibility and margins, and attaches both click listeners.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

public class MultitenantProgramListBindingImpl extends MultitenantProgramListBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 12 hold views found by id; they carry no bound expressions, so the binding
        // only exposes them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.program_list_logged, 9);
        sViewsWithIds.put(R.id.program_list, 10);
        sViewsWithIds.put(R.id.find_team_icon_container, 11);
        sViewsWithIds.put(R.id.find_team_icon, 12);
    }
    // listeners
    public final android.view.View.OnClickListener mCallback60;
    public final android.view.View.OnClickListener mCallback61;

    public MultitenantProgramListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots are used, 0 to 12: slot 0 is the root CoordinatorLayout, and slots 1 to 6
        // are the views found by layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MultitenantProgramListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (RecyclerView) bindings[10]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[9]
            , (NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears tags only on the tag-found views, slots 0 to 6.
        this.chooseProgram.setTag(null);
        this.currentProgramTitle.setTag(null);
        this.findOtherTeam.setTag(null);
        this.findTeamIconBorder.setTag(null);
        this.programListLayout.setTag(null);
        this.startOver.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8, which all masks used in executeBindings include.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Id 72 routes to setData and id 146 to setClickhandler; anything else returns false.
        if (72 == variableId) {
            setData((com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel) variable);
        }
        else if (146 == variableId) {
            setClickhandler((com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setClickhandler(com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity Clickhandler) {
        this.mClickhandler = Clickhandler;
        synchronized(this) {
            // No mask checks 0x2, so a new handler changes no view; the click callbacks read
            // mClickhandler when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel Data, int fieldId) {
        // Field id 0 counts as new data (0x1), while field 124 sets 0x4, which only refreshes the
        // title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass stay for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel data = mData;
        int dataCardsIsEmptyViewGONEViewVISIBLE = 0;
        com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity clickhandler = mClickhandler;

        // 0xd is 0x1|0x4|0x8, so the title is reread on new data, a field 124 change or a full
        // refresh. The nested 0x9 check skips the card lookup when only field 124 changed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
            if ((dirtyFlags & 0x9L) != 0) {

                    boolean dataCardsIsEmpty = false;
                    List<MultitenantProgramDataModel> dataCards = null;


                    if (data != null) {
                        // read data.cards
                        dataCards = data.getCards();
                    }


                    // Null data or null cards leave dataCardsIsEmpty false, so the views stay
                    // visible; only a non-null empty list hides them.
                    if (dataCards != null) {
                        dataCardsIsEmpty = dataCards.isEmpty();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(dataCardsIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // Example: if cards is an empty list, chooseProgram and title get View.GONE;
                    // with one card, or with null cards, they get View.VISIBLE.
                    dataCardsIsEmptyViewGONEViewVISIBLE = ((dataCardsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (AppStateManger.isCurrentlyLoggedIntoPrograms()) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The visibility updates and the two init helpers run on new data or a full refresh;
            // the helpers receive data even if it is null.
            this.chooseProgram.setVisibility(dataCardsIsEmptyViewGONEViewVISIBLE);
            com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel.initIconBorder(this.findTeamIconBorder, data);
            com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel.initStartOver(this.startOver, data);
            this.title.setVisibility(dataCardsIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The logged-in state is read only in this 0x8 block, so a later change of that state
            // reaches these views only after invalidateAll.
            this.currentProgramTitle.setVisibility(AppStateManger.isCurrentlyLoggedIntoPrograms() ? android.view.View.VISIBLE : android.view.View.GONE);
            // The two dimensions swap roles with the logged-in state. When logged in,
            // findOtherTeam gets the program-list margin as its bottom margin and title gets the
            // editor minimum height as its top margin; when logged out, these are reversed.
            MultitenantProgramListDataModel.setBottomMargin(this.findOtherTeam, AppStateManger.isCurrentlyLoggedIntoPrograms() ? this.findOtherTeam.getResources().getDimension(R.dimen.login_multitenant_program_list_margin_top) : this.findOtherTeam.getResources().getDimension(R.dimen.login_screen_editor_min_height));
            // Both listeners are attached only on a full refresh.
            this.findOtherTeam.setOnClickListener(mCallback60);
            this.startOver.setOnClickListener(mCallback61);
            MultitenantProgramListDataModel.setTopMargin(this.title, AppStateManger.isCurrentlyLoggedIntoPrograms() ? this.title.getResources().getDimension(R.dimen.login_screen_editor_min_height) : this.title.getResources().getDimension(R.dimen.login_multitenant_program_list_margin_top));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs after the visibility update above; with null data the title text is set to
            // null.
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClickhandler at click time and does nothing if it is null; unknown
        // source ids match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // clickhandler != null
                boolean clickhandlerJavaLangObjectNull = false;
                com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity clickhandler = mClickhandler;



                clickhandlerJavaLangObjectNull = (clickhandler) != (null);
                if (clickhandlerJavaLangObjectNull) {


                    clickhandler.onFindTeamClicked();
                }
                break;
            }
            case 2: {
                // clickhandler != null
                boolean clickhandlerJavaLangObjectNull = false;
                com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity clickhandler = mClickhandler;



                clickhandlerJavaLangObjectNull = (clickhandler) != (null);
                if (clickhandlerJavaLangObjectNull) {


                    clickhandler.onStartOverClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
