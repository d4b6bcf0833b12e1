/*
 * Member-less interface with six contravariant inputs and a covariant result.
 */
package com.ralterel.sdk

public interface TypedFunction7<in P1, in P2, in P3, in P4, in P5, in P6, out R>
