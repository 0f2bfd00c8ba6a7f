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

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setText(R.string.insert_disconnect_title);
        layout.addView(title);
        layout.addView(button(R.string.insert_disconnect_permanently, new DisconnectDialog$2(this)));
        layout.addView(button(R.string.insert_disconnect_for_session, new DisconnectDialog$3(this)));
        layout.addView(button(android.R.string.cancel, new DisconnectDialog$1(this)));

        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(layout);
        return dialog;
    }

    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
