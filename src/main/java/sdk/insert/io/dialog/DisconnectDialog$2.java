package sdk.insert.io.dialog;

import sdk.insert.io.R;

public class DisconnectDialog$2 implements android.view.View.OnClickListener {
    
    public final sdk.insert.io.dialog.DisconnectDialog dialog;
    
    public DisconnectDialog$2(sdk.insert.io.dialog.DisconnectDialog dialog) {
        
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(android.view.View view) {
        // Permanent disconnect clears the saved connection before disconnecting and shutting down.
        // The session-only option keeps it.
        sdk.insert.io.network.connection.helper.NetworkHelper.clearSavedConnection();
        sdk.insert.io.network.connection.ConnectionService.getInstance().disconnect();
        sdk.insert.io.network.connection.ConnectionService.getInstance().shutdown();
        // Reads the activity and resources before dismiss, while the fragment is still attached. 0
        // is Toast.LENGTH_SHORT.
        android.widget.Toast.makeText(dialog.getActivity(), dialog.getResources().getString(R.string.insert_disconnected_permanently), 0).show();
        dialog.dismiss();
    }
}
