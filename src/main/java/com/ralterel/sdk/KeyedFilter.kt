package com.ralterel.sdk

/**
 * Key of an element subtype that remembers the top-most base key it derives from.
 */
public abstract class KeyedFilter<B : ContextElement, E : B>(
    baseKey: ContextKey<B>,
    public val castFn: (ContextElement) -> E?
) : ContextKey<E> {

    /**
     * A chain of filters resolves to its first non-filter key. For example, A over B over base
     * gives base.
     */
    public val topKey: ContextKey<*> = if (baseKey is KeyedFilter<*,*>) baseKey.topKey else baseKey
}
