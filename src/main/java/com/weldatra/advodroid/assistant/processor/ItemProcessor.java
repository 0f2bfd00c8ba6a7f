/*
 * Has no methods. The date, run and notification processors implement it with T as the list item
 * type.
 */
package com.weldatra.advodroid.assistant.processor;

public interface ItemProcessor<T> {
}
