// Stand-in for the ad SDK's result target of mode 0.
package com.adivery.sdk;

public interface p extends l {
}
