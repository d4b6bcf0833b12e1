/*
 * Looks up a Resource by its name.
 */
package com.ralterel.sdk;

public interface Resolver {
    Resource resolve(String name);
}
