/*
 * Returns the element as a CloseableDispatcher, or null for any other type.
 */
package com.ralterel.sdk

public object SafeCast : (ContextElement) -> CloseableDispatcher? {
    override fun invoke(element: ContextElement): CloseableDispatcher? {
        if (element is CloseableDispatcher) {
            return element
        }
        return null
    }
}
