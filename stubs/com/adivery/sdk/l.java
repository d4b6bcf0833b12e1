// Stand-in for the ad SDK's result target: it receives an o1 result.
package com.adivery.sdk;

public interface l {
    void a(o1 result);
}
