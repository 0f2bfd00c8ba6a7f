package com.weldatra.advodroid.assistant.processor;

/**
 * Declares no methods; implementers define their own map signature.
 */
public interface ItemMaper <O,I,T> {
}
