/*
 * Registers a custom icon font, pairing every InsertIcon constant with the font-insert.ttf file in
 * the iconify assets folder.
 */
package sdk.insert.io.icons;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

public final class InsertIconFontDescriptor implements IconFontDescriptor {

    @Override
    public Icon[] characters() {
        return InsertIcon.values();
    }

    @Override public String ttfFileName() {
        return "iconify/font-insert.ttf";
    }
}
