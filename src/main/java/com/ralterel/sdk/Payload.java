package com.ralterel.sdk;

/**
 * Declares no members.
 */
public interface Payload {
}
