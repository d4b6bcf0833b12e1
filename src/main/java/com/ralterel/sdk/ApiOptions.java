package com.ralterel.sdk;

public interface ApiOptions {
}
