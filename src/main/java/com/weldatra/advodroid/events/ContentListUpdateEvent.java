/*
 * Carries a secondary title, an int for the secondary icon and an int colour tint for a content
 * list update. Values are stored exactly as given and read back through the matching getters.
 */
package com.weldatra.advodroid.events;

public class ContentListUpdateEvent {

    public String mSecondaryTitle;
    public int mSecondaryIcon;
    public int mColorTint;

    public ContentListUpdateEvent(String title, int secondaryIcon, int color) {
        mSecondaryTitle = title;
        mSecondaryIcon = secondaryIcon;
        mColorTint = color;
    }

    public String getSecondaryTitle() {
        return mSecondaryTitle;
    }

    public int getSecondaryIcon() {
        return mSecondaryIcon;
    }

    public int getColorTint() {
        return mColorTint;
    }
}
