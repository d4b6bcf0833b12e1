// Stand-in for the ad SDK's ad request.
package com.adivery.sdk;

public class q1 {
}
