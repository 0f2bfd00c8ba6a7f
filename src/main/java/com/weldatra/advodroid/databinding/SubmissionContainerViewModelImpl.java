/*
 * Implements the submission screen binding: it locates the views, records which inputs changed as
 * bits in mDirtyFlags, and on each binding pass pushes only the affected values into the views.
 * Setters and the onChange handlers for observed objects only set bits and request a rebind.
 * executeBindings later takes and clears the bits under a lock and runs each block whose mask
 * overlaps them. Bit 0x200 means a full refresh and is in every mask. Clicks on the five add
 * buttons pass through numbered listeners to _internalCallbackOnClick, which calls the click
 * handler that is set at that moment.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class SubmissionContainerViewModelImpl extends SubmissionContainerViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to slots 10–22 of the bindings
     * array. Slots 0–9 hold the ten views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_view_container, 10);
        sViewsWithIds.put(R.id.constraint_left, 11);
        sViewsWithIds.put(R.id.constraint_right, 12);
        sViewsWithIds.put(R.id.constraint_divider_70, 13);
        sViewsWithIds.put(R.id.constraint_divider_85, 14);
        sViewsWithIds.put(R.id.statsDataList, 15);
        sViewsWithIds.put(R.id.dividerView, 16);
        sViewsWithIds.put(R.id.app_photo_text, 17);
        sViewsWithIds.put(R.id.add_video_text, 18);
        sViewsWithIds.put(R.id.add_link_text, 19);
        sViewsWithIds.put(R.id.add_note_text, 20);
        sViewsWithIds.put(R.id.add_article_text, 21);
        sViewsWithIds.put(R.id.submission_info_bottom_sheet, 22);
    }
    // values from the previous binding pass, passed to setEntries
    public com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel mOldStatsdata;
    public android.databinding.ObservableArrayList<com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel> mOldStatsdataMStatsListCardModels;
    /**
     * Bits 0x1 through 0x40 match registration slots 0 through 6. Bit 0x80 belongs to the click
     * handler setter, 0x100 to the adapter setter and 0x200 to a full refresh. The constructor's
     * call to invalidateAll replaces the starting value of -1 with 0x200.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener is built once in the constructor with a source id from 1 to 5. executeBindings
     * attaches them only on a full refresh.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the layout once and fills an array of 23 views, indexed by tag slots 0–9
     * and by the sViewsWithIds slots 10–22.
     */
    public SubmissionContainerViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public SubmissionContainerViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a view by its slot. For example, slot 7 becomes addArticleBtn and slot
        // 21 becomes addArticleText, so these slots must agree with sViewsWithIds. The 7 is the
        // number of slots used with updateRegistration.
        super(bindingComponent, root, 7
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[21]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[19]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[20]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[18]
            , (android.support.v7.widget.AppCompatTextView) bindings[17]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (android.support.constraint.Guideline) bindings[13]
            , (android.support.constraint.Guideline) bindings[14]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.support.constraint.Guideline) bindings[12]
            , (com.weldatra.advodroid.ui.common.DividerView) bindings[16]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            );
        // The ten views located by tag have their tags reset to null after lookup. setRootTag then
        // associates the root view with this binding.
        this.addArticleBtn.setTag(null);
        this.addLinkBtn.setTag(null);
        this.addNoteBtn.setTag(null);
        this.addPhotoBtn.setTag(null);
        this.addVideoBtn.setTag(null);
        this.bottomchevron.setTag(null);
        this.rootView.setTag(null);
        this.statsInfoCard.setTag(null);
        this.submissionData.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with only bit 0x200 set, which makes every block of
        // executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also drops the initial -1. Bit 0x200 alone is
                // enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x80 from setClickHandler, even though
            // executeBindings updates no view for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable to its typed setter according to its numeric id. Each id here is the same
     * one that setter passes to notifyPropertyChanged. A value of the wrong type fails the cast
     * with ClassCastException, while null passes through.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setStatsdata((com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel) variable);
        }
        else if (103 == variableId) {
            setAnimateState((android.databinding.ObservableBoolean) variable);
        }
        else if (115 == variableId) {
            setClickHandler((com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel) variable);
        }
        else if (9 == variableId) {
            setResentActivityAdapter((com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter) variable);
        }
        else {
            // An unknown id returns false, so the caller learns that this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatsdata(@Nullable com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel Statsdata) {
        // Slot 0 moves its observer to the new model, so later changes it reports reach
        // onChangeStatsdata and set bit 0x1.
        updateRegistration(0, Statsdata);
        this.mStatsdata = Statsdata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setAnimateState(@Nullable android.databinding.ObservableBoolean AnimateState) {
        updateRegistration(2, AnimateState);
        this.mAnimateState = AnimateState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * This variable is never registered for observation, and its bit 0x80 triggers no view update.
     * Clicks read mClickHandler when they happen, so a new handler takes effect on the next click.
     */
    @Override
    public void setClickHandler(@Nullable com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel Data) {
        updateRegistration(4, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setResentActivityAdapter(@Nullable com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter ResentActivityAdapter) {
        // Bit 0x100 sets the new adapter on submissionData and also rereads its scrollToPosition.
        this.mResentActivityAdapter = ResentActivityAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when an object registered under localFieldId reports a change. The slot number
     * selects the handler, and a true result makes the binding schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatsdata((com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel) object, fieldId);
            case 1 :
                return onChangeResentActivityAdapterScrollToPosition((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeAnimateState((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDataRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeData((com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel) object, fieldId);
            case 5 :
                return onChangeStatsdataMStatsListCardModels((android.databinding.ObservableArrayList<com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel>) object, fieldId);
            case 6 :
                return onChangeDataMultistateViewState((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the stats model dirty. A change reported under any other property id is
     * ignored and returns false, and the handlers below follow the same rule.
     */
    public final boolean onChangeStatsdata(com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel Statsdata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeResentActivityAdapterScrollToPosition(android.databinding.ObservableInt ResentActivityAdapterScrollToPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAnimateState(android.databinding.ObservableBoolean AnimateState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataRefreshing(android.databinding.ObservableBoolean DataRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The container model is watched under three property ids. Id 0 dirties the whole model
     * (0x10), 151 only the refreshing part (0x8) and 38 only the multistate part (0x40).
     */
    public final boolean onChangeData(com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatsdataMStatsListCardModels(android.databinding.ObservableArrayList<com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel> StatsdataMStatsListCardModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataMultistateViewState(android.databinding.ObservableInt DataMultistateViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared inside the lock, so a change made while the views update
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every block below sees the same values for
        // the rest of the pass.
        com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel statsdata = mStatsdata;
        android.databinding.ObservableBoolean animateState = mAnimateState;
        com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler clickHandler = mClickHandler;
        com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel data = mData;
        com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter resentActivityAdapter = mResentActivityAdapter;
        // Defaults for any missing source: no list, scroll position 0, animation off, multistate 0
        // and not refreshing.
        android.databinding.ObservableArrayList<com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel> statsdataMStatsListCardModels = null;
        android.databinding.ObservableInt resentActivityAdapterScrollToPosition = null;
        int resentActivityAdapterScrollToPositionInt = 0;
        boolean animateStateAnimateState = false;
        int dataMultistateViewStateInt = 0;
        android.databinding.ObservableBoolean dataRefreshing = null;
        boolean dataRefreshingBoolean = false;
        android.databinding.ObservableInt dataMultistateViewState = null;

        // Mask 0x221 covers a full refresh, a new stats model (0x1) or a change to its list
        // (0x20).
        if ((dirtyFlags & 0x221L) != 0) {

                if (statsdata != null) {
                    // read statsdata.mStatsListCardModels
                    statsdataMStatsListCardModels = statsdata.mStatsListCardModels;
                }
            // Slot 5 follows whichever list the current model holds, so changes to that list set
            // 0x20 through onChangeStatsdataMStatsListCardModels.
            updateRegistration(5, statsdataMStatsListCardModels);
        }
        if ((dirtyFlags & 0x204L) != 0) {

                if (animateState != null) {
                    // read animateState.get()
                    animateStateAnimateState = animateState.get();
                }
        }
        // The outer mask 0x258 is the union of the two inner masks. A new or wholly changed model
        // (0x10) runs both inner blocks, while 0x8 alone or 0x40 alone runs only one.
        if ((dirtyFlags & 0x258L) != 0) {

            if ((dirtyFlags & 0x218L) != 0) {

                    if (data != null) {
                        // read data.refreshing
                        dataRefreshing = data.getRefreshing();
                    }
                // Registering slot 3 on the refreshing object makes its own value changes arrive
                // through onChangeDataRefreshing, even when the model itself reports nothing.
                updateRegistration(3, dataRefreshing);

                    if (dataRefreshing != null) {
                        // read data.refreshing.get()
                        dataRefreshingBoolean = dataRefreshing.get();
                    }
            }
            if ((dirtyFlags & 0x250L) != 0) {

                    if (data != null) {
                        // read data.multistateViewState
                        dataMultistateViewState = data.getMultistateViewState();
                    }
                // Slot 6 does the same for the multistate ObservableInt, which reports through
                // onChangeDataMultistateViewState.
                updateRegistration(6, dataMultistateViewState);

                    if (dataMultistateViewState != null) {
                        // read data.multistateViewState.get()
                        dataMultistateViewStateInt = dataMultistateViewState.get();
                    }
            }
        }
        // Reread when the adapter is replaced (0x100) or its scrollToPosition reports a change
        // (0x2). Slot 1 then follows the new adapter's ObservableInt.
        if ((dirtyFlags & 0x302L) != 0) {

                if (resentActivityAdapter != null) {
                    // read resentActivityAdapter.scrollToPosition
                    resentActivityAdapterScrollToPosition = resentActivityAdapter.scrollToPosition;
                }
            updateRegistration(1, resentActivityAdapterScrollToPosition);

                if (resentActivityAdapterScrollToPosition != null) {
                    // read resentActivityAdapter.scrollToPosition.get()
                    resentActivityAdapterScrollToPositionInt = resentActivityAdapterScrollToPosition.get();
                }
        }
        // Attached only on a full refresh. They never need rebinding, because each reads
        // mClickHandler at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.addArticleBtn.setOnClickListener(mCallback14);
            this.addLinkBtn.setOnClickListener(mCallback12);
            this.addNoteBtn.setOnClickListener(mCallback13);
            this.addPhotoBtn.setOnClickListener(mCallback10);
            this.addVideoBtn.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // Passes the animateState value and R.anim.bouncing to bindViewAnimation. A null
            // animateState passes false.
            com.weldatra.advodroid.util.BindingAdapters.bindViewAnimation(this.bottomchevron, animateStateAnimateState, R.anim.bouncing);
        }
        // statsInfoCard is bound twice, once with the multistate number (0x250) and once with the
        // stats model (0x201). On a full refresh both run, and the stats model call comes last.
        if ((dirtyFlags & 0x250L) != 0) {

            com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel.bindStateViewForMultiStateView(this.statsInfoCard, dataMultistateViewStateInt);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel.bindStateViewForMultiStateView(this.statsInfoCard, statsdata);
        }
        // setEntries receives the list and model from the previous pass along with the current
        // ones. On the first pass the old values are null, the default for unassigned fields.
        if ((dirtyFlags & 0x221L) != 0) {

            com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel.setEntries(this.statsInfoCard, mOldStatsdataMStatsListCardModels, mOldStatsdata, statsdataMStatsListCardModels, statsdata);
        }
        // Runs before bindScrollToPosition in the same pass, so a new adapter is in place before
        // the scroll value is applied.
        if ((dirtyFlags & 0x300L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.bindAdapter(this.submissionData, resentActivityAdapter);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.bindScrollToPosition(this.submissionData, resentActivityAdapterScrollToPositionInt);
        }
        if ((dirtyFlags & 0x218L) != 0) {

            // Without a data model, dataRefreshingBoolean stays false, which turns the refresh
            // indicator off.
            this.swipeContainer.setRefreshing(dataRefreshingBoolean);
        }
        // Must come after the setEntries call so that call still sees the previous pass's values.
        // It uses the same 0x221 mask, so the old values change only when the stats input did.
        if ((dirtyFlags & 0x221L) != 0) {

                mOldStatsdataMStatsListCardModels = statsdataMStatsListCardModels;
                mOldStatsdata = statsdata;
        }
    }
    /**
     * Entry point for the five button listeners. sourceId selects the handler method, the null
     * check and the call use one copy of mClickHandler, and with no handler the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onAddPhotoClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onAddVideoClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onAddLinkClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onAddNoteClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onAddArticleClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
