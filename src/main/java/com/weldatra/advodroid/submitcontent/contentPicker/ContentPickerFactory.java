/*
 * Dagger singleton that builds the matching picker for a content type, handing it the processor,
 * context and message handler.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Context;

import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContentPickerFactory {

    @Inject
    public ContentPickerFactory() {

    }

    /**
     * VIDEO yields a VideoContentPicker, while ARTICLE and IMAGE share an ImageContentPicker; a
     * type not listed returns null, so callers must check the result.
     */
    public ContentPicker getPicker(SubmitContentType contentType, ContentPickerProcessor contentPickerProcessor, Context context, MessageHandler messageHandler) {
        ContentPicker picker = null;
        switch (contentType) {
            case VIDEO:
                picker = new VideoContentPicker(messageHandler, contentPickerProcessor, context);
                break;
            case ARTICLE:
            case IMAGE:
                picker = new ImageContentPicker(messageHandler, contentPickerProcessor, context);
        }
        return picker;
    }
}
