// Stand-in for the ad SDK's other-mode result step; it hands the result to its w target.
package com.adivery.sdk;

import android.content.Context;

public final class q1$f {
    public static void a(final w target, final Context context, final Long requestId, final q1 request, final o1 result) {
        target.a(result);
    }
}
