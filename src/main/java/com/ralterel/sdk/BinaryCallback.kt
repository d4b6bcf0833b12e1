/*
 * Two-argument function interface that lambdas convert to through SAM conversion.
 */
package com.ralterel.sdk

public fun interface BinaryCallback<P1, P2, R> {
    public operator fun invoke(p1: P1, p2: P2): R
}
