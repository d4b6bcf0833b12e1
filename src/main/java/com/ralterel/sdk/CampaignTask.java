/*
 * A Callable that reads the repository from the controller at call time and asks it for campaigns
 * with the stored context and force flag. This lets it run through TaskChain off the caller's
 * thread, and exceptions from the repository pass on to whoever calls call.
 */
package com.ralterel.sdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Asks the controller's repository for the campaigns.
 */
public final class CampaignTask implements Callable<List<String>> {
    public final CampaignController controller;
    public final boolean force;
    public final Context context;

    public CampaignTask(final CampaignController controller, final boolean force, final Context context) {
        this.controller = controller;
        this.force = force;
        this.context = context;
    }

    @Override
    public final List<String> call() throws Exception {
        return this.controller.repository.getCampaigns(this.context, this.force);
    }
}
