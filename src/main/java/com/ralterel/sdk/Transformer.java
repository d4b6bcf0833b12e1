/*
 * Declares one operation that maps a Payload to another Payload.
 */
package com.ralterel.sdk;

public interface Transformer {
    Payload transform(Payload payload);
}
