/*
 * Runs CampaignController against an in-process CampaignServer on a free port, whose URL is passed
 * through the system property that CampaignRequest reads. The server is started before each test
 * and stopped after it, with the property cleared. Subscribing and refreshing run asynchronously,
 * so assertions wait on `await`, which polls the server's subscriber map, the token file or the
 * log for the controller's tag.
 */
package com.ralterel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import campaign.CampaignServer;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CampaignControllerTest {
    private CampaignServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port.
        server = CampaignServer.start(0);
        System.setProperty(CampaignRequest.URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(CampaignRequest.URL_PROPERTY);
    }

    @Test
    public void addSubscriberStoresTheTokenAndSkipsAKnownFirebaseToken() throws Exception {
        // No campaign supplier is passed, since subscribing does not need one.
        CampaignController controller = new CampaignController(context, null, params("fb-1"));
        controller.addSubscriber(context, controller.params);
        // The test waits until the server has recorded the subscription and the issued token has
        // been written to the file.
        await(() -> server.subscribers.size() == 1 && SdkUtils.readFile(context, "ralterel_token.txt") != null);
        String token = SdkUtils.readFile(context, "ralterel_token.txt");
        assertEquals("fb-1", server.subscribers.get(token));

        // The same token padded with spaces is treated as already subscribed, so the server still
        // holds one subscription.
        controller.addSubscriber(context, params(" fb-1 "));
        await(() -> logged("already subscribed!"));
        assertEquals(1, server.subscribers.size());

        // A new token subscribes again and replaces the stored token, so the server now holds two
        // subscriptions.
        controller.addSubscriber(context, params("fb-2"));
        await(() -> !token.equals(SdkUtils.readFile(context, "ralterel_token.txt")));
        assertEquals("fb-2", server.subscribers.get(SdkUtils.readFile(context, "ralterel_token.txt")));
        assertEquals(2, server.subscribers.size());
    }

    @Test
    public void refreshCampaignsLogsTheCampaignsOrTheFailure() throws Exception {
        // The log line includes the supplier's list, and it shows that `force` was passed through.
        new CampaignController(context, (c, force) -> Arrays.asList("spring", "force=" + force), null)
                .refreshCampaigns(context, true);
        await(() -> logged("refreshCampaigns: [spring, force=true]"));

        new CampaignController(context, (c, force) -> { throw new IOException("offline"); }, null)
                .refreshCampaigns(context, false);
        await(() -> logged("refreshCampaigns failed: java.io.IOException: offline"));
        // The logs persist through the test, so only the first controller's success line is
        // counted; the failing refresh logs only its failure.
        assertEquals(1, ShadowLog.getLogsForTag("CampaignControllerImpl").stream()
                .filter(l -> l.msg.startsWith("refreshCampaigns: ")).count());
    }

    private static HashMap<String, String> params(String firebaseToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token_id", firebaseToken);
        return params;
    }

    private static boolean logged(String msg) {
        // Matches on the end of the message, so any text before it is ignored.
        return ShadowLog.getLogsForTag("CampaignControllerImpl").stream().anyMatch(l -> l.msg.endsWith(msg));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, then asserts once more, so a timeout fails the
        // test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
