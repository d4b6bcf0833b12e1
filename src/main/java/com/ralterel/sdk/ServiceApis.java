package com.ralterel.sdk;

public final class ServiceApis {
    public static final ApiSpec<ApiOptions> API = new ApiSpec<>();

    private ServiceApis() {
    }
}
