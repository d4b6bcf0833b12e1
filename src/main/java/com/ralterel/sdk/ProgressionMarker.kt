package com.ralterel.sdk

/**
 * Marks a progression. Declares no members.
 */
public interface ProgressionMarker
