/*
 * Pairs each submission kind with a lowercase string name and a default file extension.
 */
package com.weldatra.advodroid.submitcontent;

import org.apache.commons.lang3.StringUtils;

/**
 * Type of content to submit
 */
public enum SubmitContentType {
    UNKNOWN("unknown"),
    IMAGE("image"),
    ARTICLE("article"),
    LINK("link"),
    VIDEO("video"),
    NOTE("note");

    public String type;

    SubmitContentType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Case-sensitive lookup by string name. Null or an unmatched string such as "Image" returns
     * UNKNOWN rather than throwing.
     */
    public static SubmitContentType fromString(String type) {
        for(SubmitContentType stype : SubmitContentType.values()) {
            if(StringUtils.equals(stype.getType(), type)) {
                return stype;
            }
        }
        return UNKNOWN;
    }

    public String getDefaultExtension() {
        // Only IMAGE and VIDEO have extensions (jpg and mp4); every other type returns an empty
        // string.
        String extension = "";
        switch (this) {
            case IMAGE:
                extension = "jpg";
                break;
            case VIDEO:
                extension = "mp4";
                break;
        }
        return  extension;
    }
}
