// Stand-in for the in-app guide SDK's live connection to its guide designer (the designer's
// service is not available): it keeps only whether the connection is open or shut down.
package sdk.insert.io.network.connection;

public final class ConnectionService {

    private static final ConnectionService instance = new ConnectionService();

    public volatile boolean mConnected = false;
    public volatile boolean mShutDown = false;

    public static ConnectionService getInstance() {
        return instance;
    }

    public void disconnect() {
        mConnected = false;
    }

    public void shutdown() {
        mShutDown = true;
    }
}
