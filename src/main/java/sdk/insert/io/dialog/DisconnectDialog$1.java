package sdk.insert.io.dialog;

/**
 * Closes the dialog and leaves the connection untouched.
 */
public class DisconnectDialog$1 implements android.view.View.OnClickListener {

    public final sdk.insert.io.dialog.DisconnectDialog dialog;
    
    public DisconnectDialog$1(sdk.insert.io.dialog.DisconnectDialog dialog) {
        
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
    }
}
