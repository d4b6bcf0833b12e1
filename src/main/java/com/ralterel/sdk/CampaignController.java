/*
 * Runs a campaign subscription on its own thread: run() passes the constructor's context and
 * params to addSubscriber, which sends the request unless the stored Firebase token already equals
 * the token_id in params.
 */
package com.ralterel.sdk;

import android.content.Context;

import java.util.HashMap;

public final class CampaignController extends Thread {
    public static final int NO_FLAGS = 0;
    public final HashMap params;
    public final CampaignRepository repository;
    public final Context context;

    public CampaignController(Context context, CampaignRepository repository, HashMap params){
        this.context = context;
        this.repository = repository;
        this.params = params;
    }

    @Override
    public final void run() {
        addSubscriber(context, params);
    }

    /**
     * The token is written before the request chain starts, so once a ralterel token file exists,
     * a repeat call with the same token returns early whatever the earlier request's outcome.
     */
    public final void addSubscriber(final Context context, final HashMap params) {
        SdkUtils.log("CampaignControllerImpl", "addSubscriberToCampaign: starting initialization");
        // Without a stored ralterel token, the check below is skipped and the request is always sent.
        String ralterelToken = SdkUtils.readFile(context, "ralterel_token.txt");
        // Skip the request when the stored Firebase token already matches the new one.
        if (ralterelToken != null && !ralterelToken.isEmpty()) {
            // token_id must be present in params on this path; trimming both sides ignores leading
            // and trailing whitespace in either token.
            String tokenId = (String) params.get("token_id");
            String firebaseToken = SdkUtils.readFile(context, "firebase_token.txt");
            if (firebaseToken != null && firebaseToken.trim().equals(tokenId.trim())) {
                SdkUtils.log("CampaignControllerImpl", "addSubscriberToCampaign: already subscribed!");
                return;
            }
        }
        SdkUtils.writeFile(context, "firebase_token.txt", (String) params.get("token_id"));
        TaskChain.start(new CampaignRequest(context, params)).then(new Listener(7, this));
    }

    /**
     * Starts a CampaignTask carrying the force flag and attaches a result handler and an error
     * logger to the chain.
     */
    public final void refreshCampaigns(Context context, boolean force) {
        TaskChain.start(new CampaignTask(this, force, context)).then(new ResultHandler(14)).onError(new ErrorLogger(4));
    }
}
