/*
 * Subscribes one token twice against an in-process CampaignServer on a free port and prints the
 * outcome. It sets the URL property by its literal name and sends Log output to stdout, so the
 * controller's own log lines appear between the prints.
 */
package com.ralterel.sdk;

import android.content.Context;

import campaign.CampaignServer;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README example: subscribes one firebase token twice against the campaign-server stand-in.
 * Run with: mvn -q test -Dtest=CampaignExample
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignExample {

    @Test
    public void subscribeTwice() throws Exception {
        ShadowLog.stream = System.out;
        CampaignServer server = CampaignServer.start(0);
        System.setProperty("ralterel.campaign.url", server.url());
        Context context = RuntimeEnvironment.getApplication();
        HashMap<String, String> params = new HashMap<>();
        params.put("token_id", "example-firebase-token");
        CampaignController controller = new CampaignController(context, null, params);

        controller.addSubscriber(context, params);
        // Polls with no upper bound until the issued token is written.
        while (SdkUtils.readFile(context, "ralterel_token.txt") == null) {
            Thread.sleep(10);
        }
        System.out.println("first call: the server issued " + SdkUtils.readFile(context, "ralterel_token.txt"));

        controller.addSubscriber(context, params);
        // The count is read straight after the call, with no wait.
        System.out.println("second call: the server holds " + server.subscribers.size() + " subscription(s)");
        // The URL property is left set after the server stops.
        server.stop();
    }
}
