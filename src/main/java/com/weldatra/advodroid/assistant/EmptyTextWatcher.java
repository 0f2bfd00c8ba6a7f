package com.weldatra.advodroid.assistant;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports only when the text turns empty or stops being empty. It starts out empty, as the field
 * does.
 */
public class EmptyTextWatcher implements TextWatcher {

    public interface OnEmptyChangedListener {
        void onEmptyChanged(boolean empty);
    }

    public final OnEmptyChangedListener listener;
    public boolean empty = true;

    public EmptyTextWatcher(OnEmptyChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean isEmpty = s.length() == 0;
        if (isEmpty != empty) {
            empty = isEmpty;
            listener.onEmptyChanged(isEmpty);
        }
    }
}
