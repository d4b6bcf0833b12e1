/*
 * Generic marker interface with one type parameter and no members.
 */
package com.ralterel.sdk

public interface TypedMarker<T>
