package com.ralterel.sdk;

/**
 * Callers may keep each result, since every create call returns its own instance.
 */
public interface Factory<T> {
    /**
     * Returns a new instance.
     */
    T create();
}
