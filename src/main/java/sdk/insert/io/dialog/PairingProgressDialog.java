/*
 * Shows a full-screen, untitled dialog that holds an indeterminate progress bar over a translucent
 * white background. onCreateDialog builds the dialog and stores it in a static field, and
 * getProgressDialog returns that field so callers can reach the shown dialog. Like the
 * capture-fail dialog, the fragment is retained across activity recreation, and onStart and onStop
 * report to the application state monitor.
 */
package sdk.insert.io.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import sdk.insert.io.R;

@Instrumented
public class PairingProgressDialog extends DialogFragment implements TraceFieldInterface {

    /**
     * Shared by every instance and overwritten each time onCreateDialog runs.
     */
    public static Dialog currentDialog;
    public Trace _nr_trace;

    /**
     * Although this is an instance method, it returns the static field, so any instance yields the
     * latest dialog.
     */
    public Dialog getProgressDialog() {
        return currentDialog;
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setRetainInstance(true);
        setCancelable(true);
        currentDialog = new Dialog(getActivity());
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.setContentView(R.layout.activity_pairing_mode);
        ProgressBar progresBar = (ProgressBar) currentDialog.findViewById(R.id.progress_bar);
        // Indeterminate mode animates without any progress value, and the custom drawable replaces
        // the default animation.
        progresBar.setIndeterminate(true);
        progresBar.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.proganim));
        Window window = currentDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // The color is ARGB, so the alpha of 0xcc (204 of 255) gives a white background that is
        // about 80% opaque.
        window.setBackgroundDrawable(new ColorDrawable(0xccffffff));
        return currentDialog;

    }

    @Override
    public void onDestroyView() {
        // Clear the dismiss message so the retained dialog is not dismissed with the view
        if ((getDialog() != null) && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }


    /**
     * New Relic
     */
    @Override
    public void onStart() {
        super.onStart();
        // Each start is matched by activityStopped in onStop, keeping the monitor's started and
        // stopped calls paired.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }


}
