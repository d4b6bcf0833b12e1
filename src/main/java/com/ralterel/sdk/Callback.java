/*
 * Receives one result as an Object; ProxyBase.sendRequest takes one of these.
 */
package com.ralterel.sdk;

public interface Callback {
    void setResult(Object result);
}
