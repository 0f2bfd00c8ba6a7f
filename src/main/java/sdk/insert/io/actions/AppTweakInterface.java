package sdk.insert.io.actions;

import java.util.HashMap;
import java.util.Map;

/**
 * Inserts that change the app's own views rather than showing something over them.
 */
public interface AppTweakInterface {

    /**
     * The tweak an insert configuration names, by its widget name; get() is null for others.
     */
    enum TweakMode {
        CHANGE_TEXT("insert.io.ChangeText"),
        HIGHLIGHTER("insert.io.Highlighter");

        public static final Map<String, TweakMode> LOOKUP_TABLE = new HashMap<>();

        static {
            for (TweakMode mode : values()) {
                LOOKUP_TABLE.put(mode.mName, mode);
            }
        }

        public final String mName;

        TweakMode(String name) {
            mName = name;
        }

        public static TweakMode get(String name) {
            return LOOKUP_TABLE.get(name);
        }
    }
}
