/*
 * Three distinct key objects, each equal only to itself.
 */
package com.ralterel.sdk

object StateKeys {
    @JvmField
    val ownerKey: Any = object {}

    @JvmField
    val storeKey: Any = object {}

    @JvmField
    val argumentsKey: Any = object {}
}
