// Stand-in for the ad SDK's mode-0 result step; it hands the result to its p target.
package com.adivery.sdk;

import android.content.Context;

public final class q1$c {
    public static void a(final p target, final Context context, final Long requestId, final q1 request, final o1 result) {
        target.a(result);
    }
}
