/*
 * Routes a delivered result to one of two static handlers chosen by mode, passing the stored
 * target, context, request id and request along with the result.
 */
package com.ralterel.sdk;

import android.content.Context;

import com.adivery.sdk.q1$c;
import com.adivery.sdk.q1$f;

public final class ResultCallback implements com.adivery.sdk.h3 {
    public final int mode;
    public final com.adivery.sdk.l target;
    public final Context context;
    public final Long requestId;
    public final com.adivery.sdk.q1 request;
    
    public ResultCallback(final com.adivery.sdk.l target, final Context context, final Long requestId, final com.adivery.sdk.q1 request, final int mode) {
        this.mode = mode;
        this.target = target;
        this.context = context;
        this.requestId = requestId;
        this.request = request;
    }
    
    @Override
    public final void a(final Object result) {
        // Mode 0 casts target to p; every other mode, negative ones included, casts it to w, so
        // target must match the mode or a ClassCastException follows.
        switch (this.mode) {
            case 0: {
                q1$c.a((com.adivery.sdk.p) this.target, this.context, this.requestId, this.request, (com.adivery.sdk.o1) result);
                return;
            }
            default: {
                q1$f.a((com.adivery.sdk.w) this.target, this.context, this.requestId, this.request, (com.adivery.sdk.o1) result);
                return;
            }
        }
    }
}
