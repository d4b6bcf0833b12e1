package com.ralterel.sdk

/**
 * Identifies the elements of type E. Declares no members.
 */
public interface ContextKey<E : ContextElement>
