/*
 * Wires the six image buttons of the article action bar to one click handler. The constructor
 * pulls the root ConstraintLayout, the buttons and the divider out of the inflated view. It then
 * creates six OnClickListener instances tagged with source ids 1 to 6 and calls invalidateAll, so
 * the next executeBindings attaches them. A click comes back through _internalCallbackOnClick,
 * which passes the clicked view to the ActivityEditArticle set by setActionHandler. That handler
 * is read at click time, so replacing it needs no rebinding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class ViewArticleActionsBindingImpl extends ViewArticleActionsBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the view with id divider at index 7 of the array built by mapBindings, where the
        // constructor reads it.
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback78;
    @Nullable
    public final android.view.View.OnClickListener mCallback79;
    @Nullable
    public final android.view.View.OnClickListener mCallback83;
    @Nullable
    public final android.view.View.OnClickListener mCallback81;
    @Nullable
    public final android.view.View.OnClickListener mCallback82;
    @Nullable
    public final android.view.View.OnClickListener mCallback80;

    public ViewArticleActionsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the six buttons at 1 to 6 and the divider at 7, matching the
        // indexes the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ViewArticleActionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.actionAdd.setTag(null);
        this.actionDone.setTag(null);
        this.actionLink.setTag(null);
        this.actionListUnordered.setTag(null);
        this.actionQuote.setTag(null);
        this.actionTextSize.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback79 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback83 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 6);
        mCallback81 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 4);
        mCallback82 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 5);
        mCallback80 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only flag 0x2 pending, the one that makes
                // executeBindings attach the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flag 0x1 from setActionHandler also counts as pending here, although executeBindings
            // does no work for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36: actionHandler
        if (36 == variableId) {
            setActionHandler((com.weldatra.advodroid.submitcontent.ActivityEditArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(@Nullable com.weldatra.advodroid.submitcontent.ActivityEditArticle ActionHandler) {
        // Only the reference is stored; the listeners read mActionHandler on every click, so a new
        // handler, or null to ignore clicks, applies at once.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // every action button forwards its click to the action handler
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // localize variables for thread safety
                // actionHandler
                com.weldatra.advodroid.submitcontent.ActivityEditArticle actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    // The clicked view is the only argument, so the handler tells the six buttons
                    // apart from it.
                    actionHandler.onArticleAction(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // actionHandler
        com.weldatra.advodroid.submitcontent.ActivityEditArticle actionHandler = mActionHandler;

        // Listeners are attached only on an invalidate pass; a pass caused by setActionHandler
        // alone leaves the buttons untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionAdd.setOnClickListener(mCallback82);
            this.actionDone.setOnClickListener(mCallback83);
            this.actionLink.setOnClickListener(mCallback81);
            this.actionListUnordered.setOnClickListener(mCallback80);
            this.actionQuote.setOnClickListener(mCallback79);
            this.actionTextSize.setOnClickListener(mCallback78);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
