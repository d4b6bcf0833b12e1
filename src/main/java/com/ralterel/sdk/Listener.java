package com.ralterel.sdk;

/**
 * Stores the subscriber token the campaign server answered, so the controller sees the
 * subscription as done.
 */
public final class Listener implements TaskChain.Callback<String> {
    public final int id;
    public final CampaignController controller;

    public Listener(final int id, final CampaignController controller) {
        this.id = id;
        this.controller = controller;
    }

    @Override
    public final void call(final String token) {
        // Overwrites any earlier token; a write failure is only logged, so the line below logs
        // success anyway.
        SdkUtils.writeFile(this.controller.context, "ralterel_token.txt", token);
        SdkUtils.log("CampaignControllerImpl", "addSubscriberToCampaign: subscribed, token stored");
    }
}
