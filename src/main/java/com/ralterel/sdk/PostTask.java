/*
 * A Runnable that hands the stored ResolveRequest to the client's onResolve. For onResolve to run
 * on the handler's thread, as SignInClient states, this must be posted to that handler.
 */
package com.ralterel.sdk;

public final class PostTask implements Runnable {
    public final SignInClient client;
    public final int mode;
    public final ResolveRequest request;

    public PostTask(SignInClient client, int mode, ResolveRequest request) {
        this.client = client;
        this.mode = mode;
        this.request = request;
    }

    @Override
    public void run() {
        client.onResolve(request);
    }
}
