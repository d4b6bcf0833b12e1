package com.ralterel.sdk;

public final class ApiSpec<O> {
    public interface ClientHandle {
    }
}
