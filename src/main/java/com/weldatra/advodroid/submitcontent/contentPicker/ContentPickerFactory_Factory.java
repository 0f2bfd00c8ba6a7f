/*
 * Dagger factory for ContentPickerFactory: one shared instance whose get builds a new
 * ContentPickerFactory through the no-argument constructor.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import dagger.internal.Factory;

public final class ContentPickerFactory_Factory implements Factory<ContentPickerFactory> {
  public static final ContentPickerFactory_Factory INSTANCE = new ContentPickerFactory_Factory();

  public static ContentPickerFactory_Factory create() {
    return INSTANCE;
  }

  @Override
  public ContentPickerFactory get() {
    return new ContentPickerFactory();
  }
}
