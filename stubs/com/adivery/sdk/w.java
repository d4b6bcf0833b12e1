// Stand-in for the ad SDK's result target of the other modes.
package com.adivery.sdk;

public interface w extends l {
}
