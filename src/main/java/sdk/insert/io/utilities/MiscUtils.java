package sdk.insert.io.utilities;

public final class MiscUtils {

    public static final int MAX_TEXT_LENGTH = 128;

    private MiscUtils() {
    }

    /**
     * Texts kept for identifying views are cut to MAX_TEXT_LENGTH characters.
     */
    public static CharSequence truncate(CharSequence text) {
        return text.length() > MAX_TEXT_LENGTH ? text.subSequence(0, MAX_TEXT_LENGTH) : text;
    }
}
