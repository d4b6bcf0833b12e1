/*
 * A TaskChain result callback that logs the string form of a campaign refresh result under the
 * CampaignControllerImpl tag.
 */
package com.ralterel.sdk;

public final class ResultHandler implements TaskChain.Callback<Object> {
    public final int id;

    public ResultHandler(final int id) {
        this.id = id;
    }

    @Override
    public final void call(final Object result) {
        SdkUtils.log("CampaignControllerImpl", "refreshCampaigns: " + result);
    }
}
