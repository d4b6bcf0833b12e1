/*
 * Interface declaring no methods; implementing it adds only a type.
 */
package com.ralterel.sdk;

public interface Tag {
}
