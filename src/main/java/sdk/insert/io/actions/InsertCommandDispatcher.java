/*
 * One shared dispatcher hands commands to InsertCommandsEventBus. When onMainThread is set and the
 * caller is on another thread, the post is queued on the main looper and runs there later.
 * Otherwise the post runs at once on the caller's thread.
 */
package sdk.insert.io.actions;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts commands on the command bus, at once or on the main thread.
 */
public final class InsertCommandDispatcher {

    private static final InsertCommandDispatcher instance = new InsertCommandDispatcher();

    public static InsertCommandDispatcher getInstance() {
        return instance;
    }

    public void dispatchCommand(final InsertCommand command, boolean onMainThread) {
        if (onMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    InsertCommandsEventBus.getInstance().post(command);
                }
            });
        } else {
            InsertCommandsEventBus.getInstance().post(command);
        }
    }

    public static final class PredefinedCommands {
        /**
         * A single shared object, so every dispatch of it posts the same command and parameter
         * list.
         */
        public static final InsertCommand BACK_PRESSED = new InsertCommand.Builder(
                InsertCommandAction.InsertCommandGlobalAction.BACK_PRESSED,
                InsertCommandEventType.InsertGeneralEventType.USER_ACTION).build();
    }
}
