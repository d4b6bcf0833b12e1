/*
 * Wraps one Object payload that is fixed at construction; ProxyConfig holds one of these.
 */
package com.ralterel.sdk;

public final class PayloadHolder {
    public final Object payload;

    public PayloadHolder(Object payload) {
        this.payload = payload;
    }
}
