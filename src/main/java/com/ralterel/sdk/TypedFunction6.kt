/*
 * Member-less interface with five contravariant inputs and a covariant result.
 */
package com.ralterel.sdk

public interface TypedFunction6<in P1, in P2, in P3, in P4, in P5, out R>
