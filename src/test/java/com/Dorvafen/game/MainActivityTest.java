/*
 * Robolectric tests that drive MainActivity through startup, offline retry, the quit dialog, the
 * notification prompt, recreation from saved state, file chooser results, ad settings, consent
 * logging and web view lifecycle. Two static collections are shared by every test: `shown`, filled
 * by one global Adivery listener, and `Configured.settings`, which replaces chosen resource
 * values. `setUp` clears both before each test, but a test that starts several activities must
 * clear them itself between starts. `start()` builds the plain activity, and `start(pairs...)`
 * fills the overrides first and builds the `Configured` subclass, whose Resources return an
 * override wherever an id matches.
 */
package com.Dorvafen.game;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryListener;
import com.ralterel.sdk.AdManager;
import com.zibapasandan.pishin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Placement ids reported as shown, in call order. It is static because the listener that fills
     * it is registered once per class load and outlives each test instance.
     */
    static final List<String> shown = new ArrayList<>();

    static {
        // Runs once when the class loads, before any test, so every test observes through the same
        // listener.
        Adivery.addGlobalListener(new AdiveryListener() {
            @Override
            public void onInterstitialAdShown(String placementId) {
                shown.add(placementId);
            }
        });
    }

    /** MainActivity with some of its settings replaced, as another build of the app would set them. */
    public static class Configured extends MainActivity {
        /**
         * Maps a resource id to its replacement value: a Boolean for bool ids and a String for
         * string ids. A value of the wrong type throws ClassCastException when the activity reads
         * it. Being static, an entry persists across `start` calls in one test until it is
         * cleared.
         */
        static final Map<Integer, Object> settings = new HashMap<>();
        /**
         * Built on the first `getResources` call and reused for the rest of the activity's life.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                // Reuses the base assets, metrics and configuration, so every lookup other than
                // the two overridden getters behaves as in the plain activity.
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        // Only ids present in the map are replaced. For example,
                        // `start(R.bool.enable_banner, false)` makes this return false for that
                        // id, while every other bool falls through to the base value.
                        return settings.containsKey(id) ? (Boolean) settings.get(id) : super.getBoolean(id);
                    }

                    @Override
                    public String getString(int id) {
                        // An empty string override is returned as it is, which is how the tests
                        // blank out `app_id` and `id_publisher`.
                        return settings.containsKey(id) ? (String) settings.get(id) : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    @Before
    public void setUp() {
        // Without this, ads shown and overrides set by one test would leak into the next.
        shown.clear();
        Configured.settings.clear();
    }

    /**
     * `setup()` takes the activity through create, start and resume to visible, so startup dialogs
     * and ads have already run when this returns.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes alternating id and value arguments. For example, `(R.bool.enable_banner, false,
     * R.bool.enable_inter, false)` adds two entries. An odd count throws at `settings[i + 1]`.
     * Entries are added to what is already in the map rather than replacing it.
     */
    private static MainActivity start(Object... settings) {
        for (int i = 0; i < settings.length; i += 2) {
            Configured.settings.put((Integer) settings[i], settings[i + 1]);
        }
        return Robolectric.buildActivity(Configured.class).setup().get();
    }

    /**
     * The newest dialog shown in the process. The cast fails if that dialog is not an AppCompat
     * AlertDialog.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling the main looper runs the work the click posted, such as dismissing the dialog or
     * finishing the activity, before the caller asserts.
     */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Offline is modelled as having no active network at all; online is modelled as a connected
     * Wi-Fi network.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Arguments are detailed state, network type, subtype 0, available true and state
        // CONNECTED.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * With default resources and a network, the page loads from assets and the banner is visible
     * with a background set.
     */
    @Test
    public void startLoadsPageShowsBannerAndInterstitial() {
        MainActivity activity = start();
        assertEquals("file:///android_asset/index.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.noConnectionLayout.getVisibility());
        View banner = activity.findViewById(R.id.banner_ad);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNotNull(banner.getBackground());
        // Exactly one interstitial is shown during startup.
        assertEquals(List.of("pishin-inter"), shown);
        // The closed interstitial's successor is prepared.
        assertTrue(Adivery.isLoaded("pishin-inter"));
        // Notifications are on: no prompt.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Retrying has an effect only once the network is back.
     */
    @Test
    public void offlineShowsNoConnectionScreenUntilRetryWithNetwork() {
        setOnline(false);
        MainActivity activity = start();
        // Nothing is loaded while offline, so the shadow has no last URL.
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.noConnectionLayout.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        View retry = activity.findViewById(R.id.btnNoConnection);
        // Retrying while still offline loads nothing.
        retry.performClick();
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        setOnline(true);
        // After going online, the same button loads the local page and hides the offline layout.
        retry.performClick();
        assertEquals("file:///android_asset/index.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.noConnectionLayout.getVisibility());
    }

    /**
     * Back opens a confirmation dialog; Cancel keeps the activity, and Exit finishes it.
     */
    @Test
    public void backAsksBeforeQuitting() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog quit = dialog();
        assertEquals("Pishin", ((TextView) quit.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Do you want to quit?", ((TextView) quit.findViewById(android.R.id.message)).getText().toString());
        assertNotNull(((android.widget.ImageView) quit.findViewById(android.R.id.icon)).getDrawable());
        assertEquals("Cancel", quit.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Declining closes only the dialog.
        click(quit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(quit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second back press opens a new dialog, and `dialog()` picks that newest one.
        assertEquals("Exit", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    /**
     * With notifications disabled, every start prompts. Declining requests no permission, and
     * accepting requests POST_NOTIFICATIONS.
     */
    @Test
    public void notificationsOffPromptsForPermission() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity activity = start();
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // A new activity in the same test sees notifications still disabled and prompts again.
        activity = start();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    /**
     * Restoring from a bundle brings back the page history instead of loading the page again.
     */
    @Test
    public void recreationRestoresStateWithoutReloading() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // The real web view records the page it loaded; its saved state carries it.
        shadowOf(first.get().webView).pushEntryToHistory("file:///android_asset/index.html");
        Bundle state = new Bundle();
        // State is saved before teardown, so the bundle carries the web view's history.
        first.saveInstanceState(state).pause().stop().destroy();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).create(state);
        // Creating from saved state must not call loadUrl.
        assertNull(shadowOf(second.get().webView).getLastLoadedUrl());
        // Once state is restored, the current history entry comes from the bundle.
        second.start().restoreInstanceState(state);
        assertEquals("file:///android_asset/index.html", second.get().webView.copyBackForwardList().getCurrentItem().getUrl());
        // The recreated activity, which is never resumed here, adds no shown interstitial to the
        // one from the first start.
        assertEquals(1, shown.size());
    }

    /**
     * A picked file must reach the page callback only through the chooser's own request code.
     */
    @Test
    public void pickedFileReachesPageOnlyForItsRequestCode() {
        MainActivity activity = start();
        List<Uri[]> received = new ArrayList<>();
        ValueCallback<Uri[]> callback = received::add;
        Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
        // `createIntent` returns `picker`, so the activity launches exactly that intent, and
        // `receiveResult` below can match it to the pending request.
        shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, callback, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return picker; }
        });
        // This is the request code the activity must launch the chooser with.
        assertEquals(51426, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Uri file = Uri.parse("content://files/1");
        // A result under any other code, here 7, must leave the callback unused.
        activity.onActivityResult(7, Activity.RESULT_OK, new Intent().setData(file));
        assertTrue(received.isEmpty());
        // The shadow finds the pending start for `picker` and delivers the result under that
        // start's request code.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, received.get(0));
    }

    /**
     * Resource flags decide where the banner sits, whether it overlaps the page and whether ads
     * run at all; the page script can also show an interstitial.
     */
    @Test
    public void adSettingsPlaceAndGateTheAds() {
        // With `banner_at_bottom` false, the banner is pinned to the top and the page is laid out
        // below it.
        MainActivity top = start(R.bool.banner_at_bottom, false);
        RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) top.findViewById(R.id.banner_ad).getLayoutParams();
        RelativeLayout.LayoutParams page = (RelativeLayout.LayoutParams) top.webView.getLayoutParams();
        assertTrue(banner.getRules()[RelativeLayout.ALIGN_PARENT_TOP] != 0);
        assertEquals(0, banner.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(R.id.banner_ad, page.getRules()[RelativeLayout.BELOW]);

        // The map is not cleared here, so `banner_at_bottom` stays false as well. With
        // `banner_not_overlap` false, the page has neither an ABOVE nor a BELOW rule, so the
        // banner lies over it.
        MainActivity over = start(R.bool.banner_not_overlap, false);
        page = (RelativeLayout.LayoutParams) over.webView.getLayoutParams();
        assertEquals(0, page.getRules()[RelativeLayout.ABOVE]);
        assertEquals(0, page.getRules()[RelativeLayout.BELOW]);

        // Both collections are reset here, since the earlier starts left overrides behind and
        // showed interstitials.
        Configured.settings.clear();
        shown.clear();
        MainActivity off = start(R.bool.enable_banner, false, R.bool.enable_inter, false);
        assertEquals(View.GONE, off.findViewById(R.id.banner_ad).getVisibility());
        assertTrue(shown.isEmpty());

        Configured.settings.clear();
        // An empty app id turns off both ad kinds, even though the enable flags keep their
        // resource values.
        MainActivity noId = start(R.string.app_id, "");
        assertFalse(noId.adManager.bannerEnabled);
        assertFalse(noId.adManager.interstitialEnabled);
        assertEquals(View.GONE, noId.findViewById(R.id.banner_ad).getVisibility());
        assertTrue(shown.isEmpty());

        // `shown` is cleared after startup, so only the call made through the page's `AdManager`
        // JavaScript interface is counted.
        MainActivity activity = start();
        shown.clear();
        ((AdManager) shadowOf(activity.webView).getJavascriptInterface("AdManager")).showInterstitial();
        assertEquals(List.of("pishin-inter"), shown);
    }

    /**
     * Consent is requested when GDPR is enabled; a failure is logged under the
     * `ConsentUpdateListener` tag.
     */
    @Test
    public void gdprRequestsConsentAndLogsFailure() {
        start(R.bool.enable_gdpr, true);
        // With the publisher id from resources, the update logs nothing under that tag.
        assertTrue(ShadowLog.getLogsForTag("ConsentUpdateListener").isEmpty());
        start(R.bool.enable_gdpr, true, R.string.id_publisher, "");
        // Index 0 is this start's entry, because the first start logged nothing.
        assertEquals("consent update failed: Invalid publisher id", ShadowLog.getLogsForTag("ConsentUpdateListener").get(0).msg);
    }

    /**
     * Activity pause, resume and destroy are forwarded to the web view.
     */
    @Test
    public void lifecycleReachesWebView() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UtilsAwv webView = controller.get().webView;
        // `setup()` already resumed the activity, so the web view was resumed too.
        assertTrue(shadowOf(webView).wasOnResumeCalled());
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        controller.stop().destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
