/*
 * Groups one nested marker interface, ClientHandle, which has no members and is implemented by
 * RemoteStub.
 */
package com.ralterel.sdk;

public final class ApiSpec {
    public interface ClientHandle {
    }
}
