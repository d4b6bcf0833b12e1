/*
 * A TaskChain error callback that logs the cause of a failed campaign refresh under the
 * CampaignControllerImpl tag.
 */
package com.ralterel.sdk;

public final class ErrorLogger implements TaskChain.Callback<Throwable> {
    public final int id;

    public ErrorLogger(final int id) {
        this.id = id;
    }

    @Override
    public final void call(final Throwable error) {
        SdkUtils.log("CampaignControllerImpl", "refreshCampaigns failed: " + error);
    }
}
