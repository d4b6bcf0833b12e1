/*
 * A client handle whose getService returns the ServiceProxy given at construction, narrowing
 * BaseClient's return type.
 */
package com.ralterel.sdk;

public final class RemoteStub extends BaseClient implements ApiSpec.ClientHandle {
    private final ServiceProxy service;

    public RemoteStub(ServiceProxy service) {
        this.service = service;
    }

    @Override
    public ServiceProxy getService() {
        return service;
    }
}
