/*
 * Builds a full-screen, untitled dialog with a transparent background from a layout, and closes it
 * when the container around an image view in that layout is tapped. newInstance stores the layout
 * and image view IDs as arguments, and onCreateDialog reads them back. Without arguments it falls
 * back to built-in defaults. The created dialog is kept in a static field that every instance
 * shares, and the click listener dismisses it through getCurrentDialog. The fragment is retained
 * across activity recreation, and onStart and onStop report to the application state monitor.
 */
package sdk.insert.io.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import sdk.insert.io.R;

@Instrumented
public class CaptureFailDialog extends DialogFragment implements TraceFieldInterface {

    public static final int transparentColor = R.color.colorTransparent;
    /**
     * Replaced on every onCreateDialog call, so it always holds the most recently built dialog,
     * whichever instance built it.
     */
    public static Dialog currentDialog;
    public Trace _nr_trace;

    /**
     * Packs both IDs into the arguments bundle under the keys that onCreateDialog reads, so they
     * take the place of its defaults.
     */
    public static CaptureFailDialog newInstance(int layoutResID, int imageViewFailID) {
        CaptureFailDialog f = new CaptureFailDialog();
        Bundle args = new Bundle();
        args.putInt("layoutID", layoutResID);
        args.putInt("imageID", imageViewFailID);
        f.setArguments(args);
        return f;
    }

    public static Dialog getCurrentDialog() {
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

        // These defaults apply only when no arguments bundle was set, meaning the fragment was not
        // built through newInstance.
        int layoutID = R.layout.capture_fail;
        int imageViewFailID = R.id.imageViewFail;

        if (getArguments() != null) {
            layoutID = getArguments().getInt("layoutID");
            imageViewFailID = getArguments().getInt("imageID");
        }

        // Keeps the fragment across activity recreation, and onDestroyView checks this flag before
        // clearing the dismiss message.
        setRetainInstance(true);
        setCancelable(true);
        currentDialog = new Dialog(getActivity());
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.setContentView(layoutID);
        ImageView imgFailButton = (ImageView) currentDialog.findViewById(imageViewFailID);
        // The listener goes on the image's parent, so tapping anywhere in the container around the
        // image closes the dialog.
        View vButtonClose = (android.view.View) imgFailButton.getParent();
        vButtonClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This goes through the static field, so it dismisses whichever dialog was created
                // last.
                CaptureFailDialog.getCurrentDialog().dismiss();

            }
        });

        Window window = currentDialog.getWindow();
        // The window fills the screen, and its background is set to a transparent color so only
        // the layout's own views are visible.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(transparentColor)));

        return currentDialog;

    }

    @Override
    public void onDestroyView() {
        // Clear the dismiss message so the retained dialog is not dismissed with the view
        if ((getDialog() != null) && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStopped in onStop, so the monitor tracks this dialog the way it
        // tracks an activity starting and stopping.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
