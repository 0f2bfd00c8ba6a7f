/*
 * Search bar card with a query field and a send button that scales in or out as the field's text
 * changes, and whose text goes to an OnSendListener. Every constructor runs init, which inflates
 * the layout and keeps the cursor visible only while the keyboard is open and the field has focus.
 * init also routes both the button and the keyboard's send action to onSend. The view must sit in
 * an AppCompatActivity, because init casts its host to one.
 */
package com.weldatra.advodroid.assistant;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.text.KeyboardObserver;
import com.weldatra.geb.android.googleplay.R;

/**
 * Custom layout for assistant messages search view. At the moment
 * consisting of text input field and send button.
 * <p><code>
 * <com.weldatra.advodroid.assistant.AssistantSearchView
 * android:layout_width="match_parent"
 * android:layout_height="wrap_content"
 * <p>
 * </code></>
 */

public class AssistantSearchView extends CardView {
    public ImageView send;
    public EditText query;
    /**
     * Kept so that a new show or hide can cancel an animation that is still running.
     */
    public ObjectAnimator animator;
    public OnSendListener onSendListener;
    public InputMethodManager inputMethodManager;
    public KeyboardObserver keyboardObserver;

    public AssistantSearchView(Context context) {
        super(context);
        init(context);
    }

    public AssistantSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AssistantSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Inflating into this view makes the layout's views children of the card, so the
        // findViewById calls below can find them.
        FrameLayout.inflate(context, R.layout.view_assistant_search, this);

        send = findViewById(R.id.assistant_send);
        query = findViewById(R.id.assistant_query);

        AppCompatActivity activity = (AppCompatActivity) Util.getActivityFromView(AssistantSearchView.this);
        View root = activity.findViewById(android.R.id.content);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Watches the activity's content root through its tree observer rather than this view, and
        // reports keyboard open and close events to the listener set below.
        keyboardObserver = new KeyboardObserver(root, root.getViewTreeObserver(), activity);
        keyboardObserver.registerKeyboardEvents();
        keyboardObserver.setKeyboardChangesListener(keyboardVisibilityEvent ->
                query.setCursorVisible(keyboardVisibilityEvent.isOpened && query.isFocused()));

        // EmptyTextWatcher decides when animateSendButton runs and with which hide flag.
        query.addTextChangedListener(new EmptyTextWatcher(this::animateSendButton));
        // The send action is consumed by returning true; any other action returns false and gets
        // the default handling.
        query.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                onSend();
                return true;
            } else {
                return false;
            }
        });

        send.setOnClickListener(view -> onSend());
    }

    /**
     * Without a listener nothing is sent and the typed text stays; with one, the text is passed on
     * and then cleared, which fires the text watcher again.
     */
    public final void onSend() {
        if (onSendListener != null) {
            onSendListener.onSend(query.getText().toString());
            query.setText("");
        }
    }

    public final void animateSendButton(boolean hide) {
        if (animator != null) animator.cancel();

        // The keyboard's action key shows Done while the button is hidden and Send while it is
        // shown; restartInput makes the keyboard pick up the new option.
        query.setImeOptions(hide ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_SEND);
        inputMethodManager.restartInput(query);

        // Hiding scales from 1 to 0 and showing from 0 to 1, on both axes, over 250 ms.
        float from = hide ? 1f : 0f;
        float to = hide ? 0f : 1f;

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", from, to);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", from, to);
        // Made visible first so the grow animation can be seen; HideShowAnimListener gets the hide
        // flag to handle the end of the animation.
        send.setVisibility(View.VISIBLE);
        animator = ObjectAnimator.ofPropertyValuesHolder(send, scaleX, scaleY);
        animator.setDuration(250);
        // Anticipate pulls back slightly before shrinking, and Overshoot grows past full size
        // before settling.
        animator.setInterpolator(hide ? new AnticipateInterpolator() : new OvershootInterpolator());
        animator.addListener(new HideShowAnimListener(send, hide));
        animator.start();
    }

    public void setOnSendListener(OnSendListener listener) {
        onSendListener = listener;
    }

    public void setOnTextClickListener(OnClickListener listener) {
        query.setOnClickListener(listener);
    }

    public EditText getQueryView() {
        return query;
    }

    public ImageView getSendView() {
        return send;
    }

    public interface OnSendListener {
        void onSend(String query);
    }
}
