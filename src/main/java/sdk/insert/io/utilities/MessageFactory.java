package sdk.insert.io.utilities;

import org.json.JSONException;
import org.json.JSONObject;

import protocol.client.messages.model.common.ServerMessage;

public final class MessageFactory {

    private MessageFactory() {
    }

    /**
     * Throws JSONException when the text is not a JSON object.
     */
    public static ServerMessage fromJson(String json) throws JSONException {
        return new ServerMessage(new JSONObject(json).toString());
    }
}
