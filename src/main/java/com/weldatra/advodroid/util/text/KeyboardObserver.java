/*
 * Detects the soft keyboard opening and closing by comparing a view's height with its root view's
 * height on each global layout pass. Each change goes to the KeyboardChangesListener if one is
 * set, or otherwise to the default EventBus. The constructor adds the observer to the owner's
 * lifecycle, and registerKeyboardEvents must be called to start detection. On ON_DESTROY the
 * observer removes the layout listener and then itself.
 */
package com.weldatra.advodroid.util.text;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.util.Preconditions;
import com.weldatra.advodroid.util.UIUtil;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * A utility class to get notified when keyboard is opened or hidden
 * based on the height of the view
 * this needs lifecycleowner and view to be passed
 *
 */
public class KeyboardObserver implements LifecycleObserver {

    public View mView;
    public KeyboardChangesListener listener;
    public ViewTreeObserver mObserver;
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * Holds the last reported state, so each open or hidden event fires once per change instead of
     * on every layout pass.
     */
    public boolean isKeyboardOpened;
    public LifecycleOwner lifecycleOwner;

    /**
     * Constructor class for the observer
     *
     * @param view view to get the height difference
     * @param viewTreeObserver
     * @param lifecycleOwner
     */
    public KeyboardObserver(final View view, ViewTreeObserver viewTreeObserver, final LifecycleOwner lifecycleOwner) {
        // All three arguments are dereferenced later by the layout listener, by registration and
        // by the destroy cleanup.
        Preconditions.checkNotNull(view);
        Preconditions.checkNotNull(viewTreeObserver);
        Preconditions.checkNotNull(lifecycleOwner);
        this.mView = view;
        this.mObserver = viewTreeObserver;
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    public void setKeyboardChangesListener(final KeyboardChangesListener listener) {
        this.listener = listener;
    }

    public final ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
        return () -> {
            // When the keyboard is up the view shrinks while the root keeps its height. A gap
            // above 100dp counts as open: at density 2.0 the threshold is 200px, so a 300px gap
            // reports open.
            int heightDiff = mView.getRootView().getHeight() - mView.getHeight();
            float contentViewTop =
                    UIUtil.convertDpToPixel(100.0F, mView.getContext());
            // checking if the diff is greater than some height
            if (heightDiff > contentViewTop) {
                if (isKeyboardOpened) {
                    return;
                }
                isKeyboardOpened = true;
                // When a listener is set it replaces the EventBus post instead of adding to it.
                if (listener != null) {
                    listener.onKeyboardChanged(KeyboardVisibilityEvent.openEvent());
                    return;
                }
                EventBus.getDefault().post(KeyboardVisibilityEvent.openEvent());
            } else {
                if (!isKeyboardOpened) {
                    return;
                }
                isKeyboardOpened = false;
                if (listener != null) {
                    listener.onKeyboardChanged(KeyboardVisibilityEvent.hiddenEvent());
                    return;
                }
                EventBus.getDefault().post(KeyboardVisibilityEvent.hiddenEvent());
            }
        };
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        unRegisterKeyboardEvents();
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    public void unRegisterKeyboardEvents() {
        // isAlive is checked because removing a listener from a ViewTreeObserver that is no longer
        // alive throws IllegalStateException.
        if(mGlobalLayoutListener != null && mObserver != null && mObserver.isAlive()) {
            mObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    public void registerKeyboardEvents() {
        // The listener is created once and reused, so unRegisterKeyboardEvents removes the same
        // instance that was added.
        if(mGlobalLayoutListener == null) {
            mGlobalLayoutListener = getLayoutListener();
        }
        mObserver.addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    public interface KeyboardChangesListener {
        void onKeyboardChanged(KeyboardVisibilityEvent event);

    }
}
