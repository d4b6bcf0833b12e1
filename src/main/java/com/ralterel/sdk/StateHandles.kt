package com.ralterel.sdk

/**
 * Declares no members.
 */
public class StateHandles
