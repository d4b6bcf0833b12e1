package com.ralterel.sdk

/**
 * Base of the dispatcher elements, found under its own [Key].
 */
public abstract class BaseDispatcher : AbstractElement(Key) {

    /**
     * One key shared by every subclass; this companion object is the key handed to
     * AbstractElement.
     */
    public companion object Key : ContextKey<BaseDispatcher>
}
