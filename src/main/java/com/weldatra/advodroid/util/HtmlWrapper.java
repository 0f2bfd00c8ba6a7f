package com.weldatra.advodroid.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Turns an HTML fragment into a whole page that fits the screen width.
 */
public class HtmlWrapper {

    public static String wrap(Context context, String title, String html) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + TextUtils.htmlEncode(title == null ? "" : title) + "</title>"
                + "<style>img, video, iframe { max-width: 100%; height: auto; }</style>"
                + "</head><body>" + html + "</body></html>";
    }
}
