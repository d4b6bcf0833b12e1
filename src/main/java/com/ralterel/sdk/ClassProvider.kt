/*
 * Exposes a Class object through the read-only type property.
 */
package com.ralterel.sdk

public interface ClassProvider {
    val type: Class<*>
}
