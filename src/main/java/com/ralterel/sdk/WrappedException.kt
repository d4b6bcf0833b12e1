/*
 * Unchecked exception built only from a message, with no cause.
 */
package com.ralterel.sdk

public class WrappedException : RuntimeException {

    public constructor(message: String): super(message)

}
