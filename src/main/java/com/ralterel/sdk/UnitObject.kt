/*
 * Singleton whose toString returns the same text as kotlin.Unit.
 */
package com.ralterel.sdk

public object UnitObject {
    override fun toString(): String = "kotlin.Unit"
}
