/*
 * Member-less interface with four contravariant inputs and a covariant result.
 */
package com.ralterel.sdk

public interface TypedFunction5<in P1, in P2, in P3, in P4, out R>
