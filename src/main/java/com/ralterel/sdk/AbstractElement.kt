/*
 * Base for context elements that carry their own fixed ContextKey.
 */
package com.ralterel.sdk

public abstract class AbstractElement(
    public val key: ContextKey<*>
) : ContextElement
