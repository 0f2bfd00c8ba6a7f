package sdk.insert.io.actions;

/**
 * Keeps which visual inserts exist and whether a full-screen one is showing.
 */
public final class VisualInsertManager {

    private static final VisualInsertManager instance = new VisualInsertManager();

    public volatile boolean mFullScreenInsertShowing = false;

    public static VisualInsertManager getInstance() {
        return instance;
    }

    /**
     * Null when no insert has the id or it is not a visual one.
     */
    public VisualInsert getVisualInsert(int insertId) {
        InsertAction insert = InsertsManager.getInsert(insertId);
        return insert instanceof VisualInsert ? (VisualInsert) insert : null;
    }

    public void setIsFullScreenInsertShowing(boolean showing) {
        mFullScreenInsertShowing = showing;
    }
}
