/*
 * Member-less interface with three contravariant inputs and a covariant result.
 */
package com.ralterel.sdk

public interface TypedFunction4<in P1, in P2, in P3, out R>
