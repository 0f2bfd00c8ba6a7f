package sdk.insert.io.dialog;

import sdk.insert.io.R;

public class DisconnectDialog$3 implements android.view.View.OnClickListener {
    
    public final sdk.insert.io.dialog.DisconnectDialog dialog;
    
    public DisconnectDialog$3(sdk.insert.io.dialog.DisconnectDialog dialog) {
        
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(android.view.View v) {
        // Session-only disconnect does the same steps as the permanent one but keeps the saved
        // connection.
        sdk.insert.io.network.connection.ConnectionService.getInstance().disconnect();
        sdk.insert.io.network.connection.ConnectionService.getInstance().shutdown();
        // The toast is built before dismiss, while getActivity is still available.
        android.widget.Toast.makeText(dialog.getActivity(), dialog.getResources().getString(R.string.insert_disconnected_for_current_session), 0).show();
        dialog.dismiss();
    }
}
