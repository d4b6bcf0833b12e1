/*
 * Contract for objects that report an identifier string.
 */
package com.ralterel.sdk;

public interface Identifiable {
    String getIdentifier();
}
