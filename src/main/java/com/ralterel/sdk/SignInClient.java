/*
 * An abstract sign-in callback that keeps the Handler on whose thread onResolve runs. PostTask is
 * what calls onResolve.
 */
package com.ralterel.sdk;

import android.os.Handler;

public abstract class SignInClient extends SignInCallbacksBase {
    public final Handler handler;

    public SignInClient(Handler handler) {
        this.handler = handler;
    }

    // Runs on the handler's thread.
    public abstract void onResolve(ResolveRequest request);
}
