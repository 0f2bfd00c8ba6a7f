/*
 * Shows the channel picker as an alert dialog. It reads the names of already-checked channels from
 * its arguments and builds a presenter over all channels from the cache manager. It then wires a
 * list adapter whose clicks go through the presenter before the row view is toggled. Confirm hands
 * the checked channels to the callback given to createInstance, and Back just dismisses.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;

import javax.inject.Inject;

@Instrumented
public class ChannelSelectionDialogFragment extends DialogFragment implements TraceFieldInterface {
    // the trace New Relic's instrumentation hands to instrumented fragments
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    public OnChannelSelectedCallback callback;

    @Inject
    public ChannelCacheManager mChannelManager;

    /**
     * Both arguments are required and fail fast with NullPointerException. The names list travels
     * in the arguments bundle under "Channels", while the callback is kept only in a field.
     */
    public static ChannelSelectionDialogFragment createInstance(ArrayList<String> checkedChannels, OnChannelSelectedCallback callback) {
        if (callback == null) {
            throw new NullPointerException("Callback cannot be null");
        }
        if (checkedChannels == null) {
            throw new NullPointerException("selectedChannels cannot be null");
        }
        ChannelSelectionDialogFragment fragment = new ChannelSelectionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("Channels", checkedChannels);
        fragment.setArguments(bundle);
        fragment.callback = callback;
        return fragment;
    }

    public final AlertDialog buildDialog() {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.fragment_dialog_channel_select, null, false);
        // The presenter sets up its sections, flat or sectioned mode and initial enabled states in
        // its constructor, so its items are ready for the adapter below.
        ChannelSelectionPresenter presenter = new ChannelSelectionPresenter(callback, mChannelManager.getAllChannels(), getArguments().getStringArrayList("Channels"));

        RecyclerView rv = (RecyclerView) dialogView.findViewById(R.id.channels_list);
        ChannelSelectionAdapter adapter = new ChannelSelectionAdapter(presenter.getItems(), (item, data) -> {
            // A click is dropped with no change when EventQueue refuses the SELECTION trigger.
            if (!EventQueue.getInstance().trigger(EventQueue.SELECTION)) return;
            boolean newChecked = !item.isChecked();
            // The presenter may refuse a check that mixes blocked sections, for example an
            // auto-publish channel while an own channel is checked; the view then keeps its old
            // state.
            boolean applied = presenter.onSelectionChanged(data, newChecked);
            if (applied) {
                item.toggle();
            }
        }, presenter::onDisabledItemClick);
        // Must be set before any click, because a selection change in sections mode diffs against
        // this adapter.
        presenter.setAdapter(adapter);
        rv.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme);
        builder.setView(dialogView);
        builder.setCancelable(true);
        builder.setTitle(R.string.select_channels_dialog_title);
        builder.setNegativeButton(R.string.back, (dialogInterface, i) -> {
            dismiss();
        });
        builder.setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
            presenter.onConfirm();
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalArgumentException("Arguments cannot be null");
        }
        // Injection has to come before buildDialog, which reads mChannelManager.
        WeldaTraApplication.getInstance().component().inject(this);
        return buildDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog start and stop are reported to ApplicationStateMonitor as if an activity had
        // started or stopped.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
