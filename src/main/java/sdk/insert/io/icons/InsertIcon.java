package sdk.insert.io.icons;

import com.joanzapata.iconify.Icon;

/**
 * The glyphs of the SDK's icon font. The font is not bundled in this build, so there are none.
 */
public enum InsertIcon implements Icon {
    ;

    public final char mCharacter;

    InsertIcon(char character) {
        mCharacter = character;
    }

    @Override
    public String key() {
        return "insert-" + name().toLowerCase();
    }

    @Override
    public char character() {
        return mCharacter;
    }
}
