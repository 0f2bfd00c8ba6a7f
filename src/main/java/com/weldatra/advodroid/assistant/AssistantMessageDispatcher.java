/*
 * Applies new message lists to the adapter as animated changes. dispatch copies the list, and a
 * private HandlerThread diffs the copy against the last dispatched list. The result is then posted
 * to the main thread, which swaps the adapter data and replays the changes. previousItems is read
 * and written only inside worker-thread tasks, so dispatches are diffed one after another in call
 * order, and shutdown ends the thread and drops queued work.
 */
package com.weldatra.advodroid.assistant;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.assistant.adapter.AssistantAdapter;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Background thread class to perform diff between previous items with updated one
 * and dispatch response message to the adapter accordingly
 */
public class AssistantMessageDispatcher {

    public AssistantAdapter adapter;
    public HandlerThread handlerThread;
    public Handler workerHandler;
    public Handler mainHandler;
    public MessageAddListener messageAddListener;
    /**
     * Baseline for the next diff; it starts empty, so the first dispatch reports every item as
     * inserted.
     */
    public List<AssistantMessageModel> previousItems = new ArrayList<>();

    public AssistantMessageDispatcher(AssistantAdapter adapter, MessageAddListener messageAddListener) {
        this.adapter = adapter;
        this.messageAddListener = messageAddListener;
        handlerThread = new HandlerThread(AssistantMessageDispatcher.class.getSimpleName());
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * addAll and remove change the adapter directly without updating previousItems, so the next
     * diff does not see those changes.
     */
    public void addAll(List<AssistantMessageModel> messageModelList) {
        adapter.addAll(messageModelList);
    }

    public AssistantMessageModel getItemAt(int position) {
        return adapter.getItem(position);
    }

    public void remove(int position) {
        adapter.removeItem(position);
    }

    public void dispatch(List<AssistantMessageModel> messageModelList) {
        // Copied so that later changes the caller makes to its own list cannot alter the diff or
        // the baseline.
        List<AssistantMessageModel> newItems = new ArrayList<>(messageModelList);
        workerHandler.post(() -> {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new AssistantMessageDiffCallback(previousItems, newItems));
            // The baseline moves before the main thread applies the result, so a second queued
            // dispatch diffs against this list.
            previousItems.clear();
            previousItems.addAll(newItems);
            mainHandler.post(() -> dispatchToAdapter(newItems, result));
        });
    }

    public final void dispatchToAdapter(List<AssistantMessageModel> newItems, DiffUtil.DiffResult result) {
        // The data is replaced before dispatchUpdatesTo, so the adapter's notify calls refer to
        // positions in the new list.
        adapter.updateItems(newItems);
        result.dispatchUpdatesTo(adapter);

        if (messageAddListener != null)
            messageAddListener.onMessageAdded();
    }

    public void shutdown() {
        // quitSafely stops the looper, and the removals drop queued diff tasks and any adapter
        // updates not yet run.
        handlerThread.quitSafely();
        workerHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
    }
}
