/*
 * Turns a setup request into a dispatched command. invoke reads the "parameter" name from the JSON
 * action, and valueOf resolves that name against the SDK's current state. Only a non-null value
 * goes to the command dispatcher, addressed by whether the action is an init one and by its index.
 */
package sdk.insert.io.network;

import com.google.gson.JsonObject;

import java.util.Map;

import org.json.JSONObject;

import sdk.insert.io.Insert;
import sdk.insert.io.actions.InsertCommand;
import sdk.insert.io.actions.InsertCommandAction;
import sdk.insert.io.actions.InsertCommandDispatcher;
import sdk.insert.io.actions.InsertCommandEventType;
import sdk.insert.io.actions.InsertCommandsEventBus;
import sdk.insert.io.utilities.DeviceInfoCollector;

/**
 * One value the setup asks the SDK to report, e.g. {"parameter": "userAttr"}. invoke() hands the
 * value to SetupController as a command: init actions to "initSetupAction", others to
 * "otherSetupAction" plus their index.
 */
public final class SetupAction {

    /**
     * The request as sent; only its "parameter" member is read.
     */
    public final JsonObject mAction;
    public final boolean mIsInit;
    public final int mIndex;

    /**
     * The index defaults to -1, which suits init actions because their destination id ignores it.
     */
    public SetupAction(JsonObject action, boolean isInit) {
        this(action, isInit, -1);
    }

    public SetupAction(JsonObject action, boolean isInit, int index) {
        mAction = action;
        mIsInit = isInit;
        mIndex = index;
    }

    /**
     * A value not known yet (e.g. no account id set) sends nothing.
     */
    public void invoke() {
        // A missing "parameter" member gives a null name, which valueOf turns into null, so
        // nothing is dispatched.
        String name = mAction.has("parameter") ? mAction.get("parameter").getAsString() : null;
        String value = valueOf(name);
        if (value == null) {
            return;
        }
        // For example, a non-init action with index 2 goes to "otherSetupAction2", and an init
        // action goes to "initSetupAction" whatever its index.
        InsertCommandDispatcher.getInstance().dispatchCommand(
                new InsertCommand.Builder(InsertCommandAction.InsertCommandGlobalAction.SETUP_VALUE,
                        InsertCommandEventType.InsertGeneralEventType.SETUP)
                        .setDestinationId(mIsInit ? "initSetupAction" : "otherSetupAction" + mIndex)
                        .addParameter(new InsertCommandsEventBus.Parameter(name, "string", value))
                        .build(), false);
    }

    /**
     * Any name not in the switch, like a null name, gives null, so invoke sends nothing for it.
     */
    private static String valueOf(String name) {
        if (name == null) {
            return null;
        }
        switch (name) {
            case "userAttr":
                Map<String, String> attributes = Insert.getUserAttributes();
                // The map becomes a JSON object string, e.g. {plan=gold} becomes {"plan":"gold"};
                // no attributes means nothing is sent.
                return attributes != null ? new JSONObject(attributes).toString() : null;
            case "deviceInfo":
                return DeviceInfoCollector.getDeviceInfo().toString();
            case "visitorId":
                return Insert.getVisitorId();
            case "accountId":
                return Insert.getAccountId();
            default:
                return null;
        }
    }
}
