/*
 * Builds a small dialog in code that offers three choices about the designer connection: end it
 * for good, end it for this session, or cancel. onCreateDialog stacks a title and three buttons
 * vertically. Each button's listener is a static nested class that holds the fragment, so it can
 * reach the fragment's activity and resources for a toast and then dismiss it. Both disconnect
 * choices run the same disconnect and shutdown calls on the ConnectionService singleton. Only the
 * permanent one first clears the saved connection.
 */
package sdk.insert.io.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdk.insert.io.R;

/**
 * Asks whether to end the connection to the guide designer for good, for this session, or not at
 * all.
 */
public class DisconnectDialog extends DialogFragment {

    /**
     * The layout is built in code rather than inflated, and the order in which views are added is
     * the order they appear on screen.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setText(R.string.insert_disconnect_title);
        layout.addView(title);
        layout.addView(button(R.string.insert_disconnect_permanently, new DisconnectPermanentlyClickListener(this)));
        layout.addView(button(R.string.insert_disconnect_for_session, new DisconnectForSessionClickListener(this)));
        layout.addView(button(android.R.string.cancel, new CancelClickListener(this)));

        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * Makes one button from a string resource id and its click listener, with the fragment's
     * activity as its context.
     */
    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Closes the dialog and leaves the connection as it is.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {

        public final sdk.insert.io.dialog.DisconnectDialog dialog;

        public CancelClickListener(sdk.insert.io.dialog.DisconnectDialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            dialog.dismiss();
        }
    }

    public static class DisconnectPermanentlyClickListener implements android.view.View.OnClickListener {

        public final sdk.insert.io.dialog.DisconnectDialog dialog;

        public DisconnectPermanentlyClickListener(sdk.insert.io.dialog.DisconnectDialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View view) {
            // Clearing the saved connection is the only step that sets this choice apart from the
            // session-only one.
            sdk.insert.io.network.connection.helper.NetworkHelper.clearSavedConnection();
            sdk.insert.io.network.connection.ConnectionService.getInstance().disconnect();
            sdk.insert.io.network.connection.ConnectionService.getInstance().shutdown();
            // A duration of 0 is Toast.LENGTH_SHORT.
            android.widget.Toast.makeText(dialog.getActivity(), dialog.getResources().getString(R.string.insert_disconnected_permanently), 0).show();
            dialog.dismiss();
        }
    }

    public static class DisconnectForSessionClickListener implements android.view.View.OnClickListener {

        public final sdk.insert.io.dialog.DisconnectDialog dialog;

        public DisconnectForSessionClickListener(sdk.insert.io.dialog.DisconnectDialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // Runs the same steps as the permanent choice, but the saved connection is kept.
            sdk.insert.io.network.connection.ConnectionService.getInstance().disconnect();
            sdk.insert.io.network.connection.ConnectionService.getInstance().shutdown();
            android.widget.Toast.makeText(dialog.getActivity(), dialog.getResources().getString(R.string.insert_disconnected_for_current_session), 0).show();
            dialog.dismiss();
        }
    }
}
