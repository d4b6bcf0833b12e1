package com.ralterel.sdk

/**
 * An element of a context, found under its [ContextKey]. Declares no members.
 */
public interface ContextElement
