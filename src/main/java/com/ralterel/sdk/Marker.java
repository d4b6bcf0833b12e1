/*
 * Interface with no methods, so it serves only as a type.
 */
package com.ralterel.sdk;

public interface Marker {
}
