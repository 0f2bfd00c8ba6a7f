/*
 * Wraps a message and a length in an action that builds an Android Toast from a given Context.
 */
package sdk.insert.io.actions;

import android.content.Context;
import android.widget.Toast;

public class InsertActionToast extends InsertAction {

    public enum ToastLength {

        SHORT(Toast.LENGTH_SHORT),
        LONG(Toast.LENGTH_LONG);

        public final int length;

        ToastLength(int length) {
            this.length = length;
        }
    }

    public String mToastMsg;
    public ToastLength mLength;

    public InsertActionToast(final String toastMsg, final ToastLength length) {
        super(InsertAction.InsertActions.TOAST.type, null);
        this.mToastMsg = toastMsg;
        this.mLength = length;
    }

    public Toast getToast(final Context context) {
        // Only builds the Toast, so the caller must still call show(); a null mLength throws
        // NullPointerException here.
        return Toast.makeText(context, mToastMsg, mLength.length);
    }
}
