// Stand-in for the in-app guide SDK's protocol message (its client-server protocol library is
// not available): a message is the JSON text the SDK sends to its server.
package protocol.client.messages.model.common;

public class ServerMessage {

    public final String mJson;

    public ServerMessage(String json) {
        mJson = json;
    }

    public String getJson() {
        return mJson;
    }
}
