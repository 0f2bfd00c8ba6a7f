package com.weldatra.advodroid.submitcontent.process;

import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;

import dagger.MembersInjector;

public final class ContentPickerManager_MembersInjector implements MembersInjector<ContentPickerManager> {
  /**
   * Writes the field directly, so mContentPickerFactory cannot be made private.
   */
  public static void injectMContentPickerFactory(ContentPickerManager instance, ContentPickerFactory mContentPickerFactory) {
    instance.mContentPickerFactory = mContentPickerFactory;
  }
}
