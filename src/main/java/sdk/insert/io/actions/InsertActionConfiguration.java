/*
 * Holds one insert's configuration as filled by Gson from JSON, keeping screens and transitions as
 * raw JSON trees behind typed getters. Static helpers read a screen's id, widget name, properties
 * and contents, accepting either a nested "content" object or the screen object itself. The
 * has*View and isChangeText queries walk every screen and its nested "views" once, setting flags
 * under a class-wide lock, and later calls just read those flags. getTransition scans the
 * transition array for a matching "type" and builds an InsertTransition from that entry.
 */
package sdk.insert.io.actions;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import sdk.insert.io.actions.configurations.CachingPolicy;
import sdk.insert.io.actions.configurations.InsertTransition;
import sdk.insert.io.actions.configurations.InsertTypeValue;
import sdk.insert.io.logging.InsertLogger;

public class InsertActionConfiguration {

    /**
     * Maps the mode string from the configuration to a constant; get returns null for any string
     * other than "blocking" or "nonblocking".
     */
    public enum InsertMode {
        BLOCKING("blocking"),
        NON_BLOCKING("nonblocking");

        /**
         * Filled once in the static block, keyed by each constant's mType, so "nonblocking" maps
         * to NON_BLOCKING.
         */
        public static final Map<String, InsertMode> LOOKUP_TABLE = new HashMap<>();

        static {
            for (InsertMode d : EnumSet.allOf(InsertMode.class)) {
                LOOKUP_TABLE.put(d.mType, d);
            }
        }

        public final String mType;

        InsertMode(String type) {
            this.mType = type;
        }

        public static InsertMode get(String name) {
            return LOOKUP_TABLE.get(name);
        }

        /**
         * This overloads rather than overrides Object.equals, comparing by mType; a null argument
         * throws NullPointerException.
         */
        public boolean equals(InsertMode type) {
            return this.mType.equals(type.mType);
        }
    }

    public static final String MULTIPLE_SHOWS = "multiple";

    public static final String INSERT_TRANSITION = "transition";

    public static final String INSERT_CACHING_POLICY = "cachingPolicy";

    public static final String INSERT_SCREEN_CONTENT = "content";
    public static final String INSERT_SCREEN_ID = "id";
    public static final String PRIORITY = "priority";
    public static final String INSERT_SCREEN_WIDGET = "widget";
    public static final String INSERT_SCREEN_WIDGET_PROPERTIES = "properties";

    public String type;

    @SerializedName("insertDelay")
    public InsertTypeValue insertDelay;

    @SerializedName("multiple")
    public boolean mMultipleShows;

    @SerializedName("priority")
    public int mPriority;

    public String name;
    public String mode;
    public InsertTypeValue timeout;

    @SerializedName("screens")
    public JsonElement mScreens;

    @SerializedName("transition")
    public JsonElement mTransitions;

    @SerializedName("cachingPolicy")
    public CachingPolicy mCachingPolicy;

    /**
     * Becomes true only after searchViewsInScreen has walked a non-null mScreens; until then the
     * five flags below still hold their false defaults.
     */
    public volatile AtomicBoolean mScreenTraversed = new AtomicBoolean(false);
    public volatile boolean mHasVideoView = false;
    public volatile boolean mHasImageView = false;
    public volatile boolean mHasTooltipView = false;
    public volatile boolean mHasBannerView = false;
    public volatile boolean mIsChangeText = false;

    /**
     * Static, so one lock is shared by every instance and first-time traversals of different
     * configurations run one at a time.
     */
    public static final Object LOCK = new Object();

    private enum SpecialInsertViews {
        INSERT_VIDEO, INSERT_IMAGE, INSERT_TOOLTIP, INSERT_BANNER, INSERT_CHANGE_TEXT;
    }

    /**
     * Returns the "content" object when present, else the screen itself if it names a widget
     * directly, else null; a non-object "content" makes getAsJsonObject throw.
     */
    public static JsonElement getScreenContents(JsonObject screen) {
        if (screen.has(INSERT_SCREEN_CONTENT)) {
            return screen.get(INSERT_SCREEN_CONTENT).getAsJsonObject();
        }
        // some inserts have no "content"; a screen naming a widget is its own content
        if (screen.has(INSERT_SCREEN_WIDGET)) {
            return screen;
        }
        return null;
    }

    public static String getScreenId(JsonObject screen) {
        String ret = null;
        if (screen.has(INSERT_SCREEN_ID)) {
            ret = screen.get(INSERT_SCREEN_ID).getAsString();
        }
        return ret;
    }

    /**
     * Uses the same content-or-self choice as getScreenWidgetName, and returns "properties" only
     * when it is a JSON array, otherwise null.
     */
    public static JsonArray getScreenProperties(JsonObject screen) {
        JsonArray ret = null;
        JsonObject contents = screen.has(INSERT_SCREEN_CONTENT) ? screen.get(INSERT_SCREEN_CONTENT).getAsJsonObject() : screen;
        JsonElement properties = contents.get(INSERT_SCREEN_WIDGET_PROPERTIES);
        if (properties != null) {
            if (properties.isJsonArray()) {
                ret = properties.getAsJsonArray();
            }
        }
        return ret;
    }

    /**
     * Both {"content":{"widget":"insert.io.Tooltip"}} and {"widget":"insert.io.Tooltip"} yield
     * "insert.io.Tooltip"; a missing or non-primitive widget yields null.
     */
    public static String getScreenWidgetName(JsonObject screen) {
        String widgetName = null;
        JsonObject contents = screen.has(INSERT_SCREEN_CONTENT) ? screen.get(INSERT_SCREEN_CONTENT).getAsJsonObject() : screen;
        JsonElement jsonElement = contents.get(INSERT_SCREEN_WIDGET);
        if (jsonElement != null) {
            if (jsonElement.isJsonPrimitive()) {
                widgetName = jsonElement.getAsString();
            }
        }
        return widgetName;
    }

    /**
     * Get insert default cachingPolicy
     *
     * @return {@link CachingPolicy}
     */

    public final CachingPolicy getCachingPolicy() {

        return mCachingPolicy;
    }

    /**
     * Get insert Delay
     * 
     * @return {@link InsertTypeValue}
     */

    public InsertTypeValue getInsertDelay() {

        return insertDelay;
    }

    /**
     * Return first JsonElement from type JsonArray, if there is no screen declared returns
     * NULL or the only json element from the JsonObject
     *
     * @return the first JSONElement or NULL
     */
    public final JsonElement getMainScreen() {
        JsonElement mainScreen = null;
        if (mScreens != null) {
            // An empty array logs and yields null, a single object counts as the main screen, and
            // a primitive or JSON null yields null.
            if (mScreens.isJsonArray()) {
                JsonArray screens = mScreens.getAsJsonArray();
                final int count = screens.size();
                if (count > 0) {
                    mainScreen = screens.get(0);
                } else {
                    InsertLogger.d("No screens given!");
                }
            } else if (mScreens.isJsonObject()) {
                mainScreen = mScreens;
            }
        }

        return mainScreen;
    }

    public final InsertActionConfiguration.InsertMode getMode() {

        // A null or unrecognised mode string gives null, since the lookup is a plain HashMap get.
        return InsertActionConfiguration.InsertMode.get(this.mode);
    }

    public final int getPriority() {
        return this.mPriority;
    }

    /**
     * Return the JsonObject for the given screen id, null or else
     *
     * @param screenId screen id
     * @return JsonObject screen or null
     */
    public final JsonObject getScreenById(final String screenId) {
        JsonObject ret = null;
        // A null or empty id returns null at once, and only an array of screens is searched, so a
        // single-object mScreens never matches; the first screen whose id equals screenId wins.
        if (!TextUtils.isEmpty(screenId)) {
            if (mScreens != null) {
                if (mScreens.isJsonArray()) {
                    for (JsonElement screen : mScreens.getAsJsonArray()) {
                        if (screen.isJsonObject()) {
                            final JsonObject jsonObjectScreen = screen.getAsJsonObject();
                            if (screenId.equals(getScreenId(jsonObjectScreen))) {
                                ret = jsonObjectScreen;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }

    public final JsonElement getScreens() {
        return mScreens;
    }

    public final InsertTypeValue getTimeout() {
        return timeout;
    }

    public final InsertTransition getTransition(final String type) {
        if (mTransitions != null) {
            // Returns the first array entry whose "type" string equals the argument. A non-object
            // entry fails the cast and a non-primitive "type" fails getAsString; either throws,
            // the catch logs it, scanning stops, and null is returned.
            try {
                if (mTransitions.isJsonArray()) {
                    JsonArray transitions = mTransitions.getAsJsonArray();
                    if (transitions != null && transitions.size() > 0) {
                        for (JsonElement transitionJsonObject : transitions) {
                            final JsonObject transition = (JsonObject) transitionJsonObject;
                            JsonElement e = transition.get("type");
                            if (e != null && e.getAsString().equals(type)) {
                                final InsertTransition insertTransition = InsertTransition.getInsertTransition(transition);
                                return insertTransition;
                            }
                        }
                    } else {
                        InsertLogger.d("No transitions to return");
                    }
                } else if (mTransitions.isJsonObject()) {
                    InsertLogger.d("Transition should be an array, not an object");
                }
            } catch (Exception e) {
                InsertLogger.e(e, e.getMessage());
            }
        }

        return null;
    }

    public final AppTweakInterface.TweakMode getTweakMode() {

        // Looks up the tweak mode by the name field, not by mode.
        return AppTweakInterface.TweakMode.get(name);
    }

    public final boolean hasBannerView() {
        return hasElementView(SpecialInsertViews.INSERT_BANNER);
    }

    public final boolean hasImageView() {
        return hasElementView(SpecialInsertViews.INSERT_IMAGE);
    }

    public final boolean hasTooltipView() {
        return hasElementView(SpecialInsertViews.INSERT_TOOLTIP);
    }

    public final boolean hasVideoView() {
        return hasElementView(SpecialInsertViews.INSERT_VIDEO);
    }

    public final boolean isChangeText() {
        return hasElementView(SpecialInsertViews.INSERT_CHANGE_TEXT);
    }

    private boolean hasElementView(final SpecialInsertViews elementType) {
        // Fast path reads the flag without locking; otherwise the flag is re-checked under LOCK so
        // only one thread traverses. When mScreens is null the flag is never set, so every call
        // takes the lock again and ends up returning false.
        if (mScreenTraversed.get()) {
            return returnByElementType(elementType);
        } else {
            synchronized (LOCK) {
                if (!mScreenTraversed.get()) {
                    searchViewsInScreen();
                }
            }
            return returnByElementType(elementType);
        }
    }

    public final boolean isMultipleShows() {
        return mMultipleShows;
    }

    public final boolean matchMainWidgetName(final String widgetName) {
        // True only when the main screen is an object whose widget name equals widgetName; a null
        // argument never matches because equals(null) is false.
        JsonElement mainScreen = getMainScreen();
        if (mainScreen != null) {
            if (mainScreen.isJsonObject()) {
                String mMainWidget = getScreenWidgetName(mainScreen.getAsJsonObject());
                return (mMainWidget != null && mMainWidget.equals(widgetName));
            }
        }
        return false;
    }

    private void rSearchViewsInScreen(final JsonObject screen) {
        // Recursive, and flags are only ever set to true, so results accumulate across all screens
        // and nested views. Each child is passed through getScreenContents, so a child is examined
        // only if it has "content" or "widget".
        JsonElement contents = getScreenContents(screen);
        if (contents != null && contents.isJsonObject()) {
            JsonObject safeContents = contents.getAsJsonObject();

            // checking this screen widget type
            String widgetName = getScreenWidgetName(safeContents);
            if (widgetName != null) {
                // Both VideoPlayer and YouTubePlayerView set the video flag, and ChangeText and
                // Highlighter both set mIsChangeText; any other widget name sets nothing.
                switch (widgetName) {
                    case "insert.io.VideoPlayer":
                        mHasVideoView = true;
                        break;
                    case "insert.io.YouTubePlayerView":
                        mHasVideoView = true;
                        break;
                    case "insert.io.ImageView":
                        mHasImageView = true;
                        break;
                    case "insert.io.Tooltip":
                        mHasTooltipView = true;
                        break;
                    case "insert.io.ChangeText":
                    case "insert.io.Highlighter":
                        mIsChangeText = true;
                        break;
                    case "insert.io.Banner":
                        mHasBannerView = true;
                        break;
                }
            }

            // checking other views
            // add here once more insert elements are found in an Insert
            JsonElement views = safeContents.get("views");
            // Recurses into each object entry of "views" and skips other entries; nesting depth is
            // limited only by the call stack.
            if (views != null && views.isJsonArray()) {
                for (JsonElement e : views.getAsJsonArray()) {
                    if (e.isJsonObject()) {
                        rSearchViewsInScreen(e.getAsJsonObject());
                    }
                }
            }
        }
    }

    private boolean returnByElementType(final SpecialInsertViews elementType) {
        switch (elementType) {
            case INSERT_IMAGE:
                return mHasImageView;
            case INSERT_VIDEO:
                return mHasVideoView;
            case INSERT_TOOLTIP:
                return mHasTooltipView;
            case INSERT_BANNER:
                return mHasBannerView;
            case INSERT_CHANGE_TEXT:
                return mIsChangeText;
            default:
                return false;
        }
    }

    private void searchViewsInScreen() {
        // The flag is set even when no known widget is found, so later calls skip the walk; it is
        // not set when mScreens is null.
        if (mScreens != null) {
            if (mScreens.isJsonArray()) {
                for (JsonElement element : mScreens.getAsJsonArray()) {
                    if (element.isJsonObject()) {
                        rSearchViewsInScreen(element.getAsJsonObject());
                    }
                }
            } else if (mScreens.isJsonObject()) {
                rSearchViewsInScreen(mScreens.getAsJsonObject());
            }
            // Written after all flags inside LOCK, and since the flag is atomic and the fields
            // volatile, readers on the unlocked fast path see the finished flags.
            mScreenTraversed.set(true);
        }
    }
}
