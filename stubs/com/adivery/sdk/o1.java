// Stand-in for the ad SDK's request result.
package com.adivery.sdk;

public class o1 {
}
