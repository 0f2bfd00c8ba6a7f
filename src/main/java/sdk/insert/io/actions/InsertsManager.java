package sdk.insert.io.actions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The inserts known to this process, by id.
 */
public final class InsertsManager {

    public static final Map<Integer, InsertAction> inserts = new ConcurrentHashMap<>();

    private InsertsManager() {
    }

    public static InsertAction getInsert(int id) {
        return inserts.get(id);
    }
}
