package com.weldatra.advodroid.submitcontent.process;

import android.content.Intent;
import android.net.Uri;

/**
 * Used in Content Picker to work with user selected media
 */
public interface ContentPickerProcessor {
    void processContent(Uri contentUri);

    /**
     * Called when the remove option is chosen in the image dialog.
     */
    void processRemoveContent();

    void processRequestIntent(Intent intent, int requestCode);
}
