// Stand-in for the ad SDK's result callback interface.
package com.adivery.sdk;

public interface h3 {
    void a(Object result);
}
