/*
 * Declares no members, so its instances carry no state.
 */
package com.ralterel.sdk;

public final class Registry {
}
