/*
 * Declares no members; ProxyBase holds an array of these.
 */
package com.ralterel.sdk;

public final class Feature {
}
