package com.ralterel.sdk;

/**
 * Declares no members. T is the type the component provides.
 */
public interface Component<T> {
}
