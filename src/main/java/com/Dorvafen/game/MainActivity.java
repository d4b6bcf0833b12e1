/*
 * Hosts the game in a full-screen web view that loads a bundled HTML page, and sets up ads,
 * consent and a notification prompt around it. onCreate sets the window flags and requests consent
 * when it is enabled. It then configures the AdManager from boolean resources, hands it to the web
 * view, and calls refreshConnectionView to choose between the web view and a no-connection layout.
 * The lifecycle methods share the webView and adManager fields and forward pause, resume, save,
 * restore, activity results and destroy to the web view. Back presses open a quit confirmation
 * dialog instead of closing the activity.
 */
package com.Dorvafen.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.R;
import com.google.ads.consent.ConsentInformation;
import com.ralterel.sdk.AdManager;
import com.ralterel.sdk.AllowNotificationsListener;
import com.ralterel.sdk.BannerAdListener;
import com.ralterel.sdk.BannerOverPageTask;
import com.ralterel.sdk.BannerToTopTask;
import com.ralterel.sdk.BaseActivity;
import com.ralterel.sdk.CancelQuitListener;
import com.ralterel.sdk.ConsentConfig;
import com.ralterel.sdk.ConsentUpdateListener;
import com.ralterel.sdk.DeclineNotificationsListener;
import com.ralterel.sdk.HideBannerTask;
import com.ralterel.sdk.InterstitialReloadListener;
import com.ralterel.sdk.NotificationChecker;
import com.ralterel.sdk.QuitListener;

import java.lang.ref.WeakReference;

/**
 * Implements UtilsAwv.Listener so the web view can report page events back here; onCreate
 * registers this activity as that listener.
 */
public class MainActivity extends BaseActivity implements UtilsAwv.Listener {


    public static final int DEFAULT_FLAG = 0;


    /**
     * Assigned in onCreate and dereferenced without a null check by every lifecycle override
     * below, so those overrides assume onCreate has run to completion.
     */
    public UtilsAwv webView;
    public AdManager adManager;
    /**
     * Shown whenever the web view is hidden, and hidden whenever the web view is shown;
     * refreshConnectionView keeps the two views in that pairing.
     */
    public RelativeLayout noConnectionLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.zibapasandan.pishin.R.layout.activity_main);

        // Initialize the Mobile Ads SDK.
        Adivery.configure(this.getApplication(), getString(com.zibapasandan.pishin.R.string.app_id));

        // FLAG_FULLSCREEN is passed as both value and mask, so only the fullscreen bit changes and
        // other window flags are kept.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            WindowManager.LayoutParams lp= this.getWindow().getAttributes();

            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            View decorView = getWindow().getDecorView();

            // With IMMERSIVE_STICKY the navigation bar stays hidden, and a swipe from the edge
            // reveals it only for a moment.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            decorView.setSystemUiVisibility(uiOptions);

        }
        // GDPR Consent
        ConsentConfig consentConfig = new ConsentConfig();

        // Consent info is requested only when the enable_gdpr resource is true; the listener
        // receives the shared consentConfig and this activity.
        if (this.getResources().getBoolean(com.zibapasandan.pishin.R.bool.enable_gdpr)) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(this);
            String[] publisherIds = { this.getResources().getString(com.zibapasandan.pishin.R.string.id_publisher) };
            consentInformation.requestConsentInfoUpdate(
                    publisherIds,
                    new ConsentUpdateListener(consentConfig, this));
        }

        LinearLayout main_layout = findViewById(com.zibapasandan.pishin.R.id.main);
        main_layout.setVisibility(View.INVISIBLE);


        webView = findViewById(com.zibapasandan.pishin.R.id.myWebView);

        // Held through a WeakReference, so the web view does not keep a destroyed activity
        // reachable.
        webView.activityRef = new WeakReference<>(this);
        webView.listener = this;
        webView.requestCode = 51426;
        webView.setMixedContentAllowed(false);
        adManager = new AdManager(this);
        // All four flags come from boolean resources. bannerEnabled and interstitialEnabled are
        // unboxed later, so they must never be left null.
        adManager.bannerEnabled = adManager.activity.getResources().getBoolean(com.zibapasandan.pishin.R.bool.enable_banner);
        adManager.bannerAtBottom = adManager.activity.getResources().getBoolean(com.zibapasandan.pishin.R.bool.banner_at_bottom);
        adManager.bannerNotOverlap = adManager.activity.getResources().getBoolean(com.zibapasandan.pishin.R.bool.banner_not_overlap);
        adManager.interstitialEnabled = adManager.activity.getResources().getBoolean(com.zibapasandan.pishin.R.bool.enable_inter);
        // If adManager.hasAppId() is false, both banner and interstitial are forced off. That means
        // the else branch below never runs.
        if (!adManager.hasAppId()) {
            adManager.interstitialEnabled = adManager.bannerEnabled = Boolean.FALSE;
        }
        // Example: with banner true and interstitial false, the else branch prepares an
        // interstitial and loads the banner, but adds no reload listener.
        if (!adManager.bannerEnabled && !adManager.interstitialEnabled) {
            adManager.activity.runOnUiThread(new HideBannerTask(adManager));
        } else {
            Adivery.prepareInterstitialAd(adManager.activity, adManager.activity.getString(com.zibapasandan.pishin.R.string.id_inter));
            if (adManager.bannerEnabled) {
                // The banner view is looked up only when banners are enabled. Otherwise
                // adManager.bannerView stays null, and the lifecycle methods test for that.
                adManager.bannerView = adManager.activity.findViewById(com.zibapasandan.pishin.R.id.banner_ad);
                // BannerToTopTask and BannerOverPageTask run only when banner_at_bottom or
                // banner_not_overlap is false. They are posted to the UI thread.
                if (!adManager.bannerAtBottom) {
                    adManager.activity.runOnUiThread(new BannerToTopTask(adManager));
                }
                if (!adManager.bannerNotOverlap) {
                    adManager.activity.runOnUiThread(new BannerOverPageTask(adManager));
                }
                // The listener is attached before loadAd, so the load outcome reaches it.
                adManager.bannerView.setBannerAdListener(new BannerAdListener());
                adManager.bannerView.loadAd();
            }
            if (adManager.interstitialEnabled) {
                Adivery.addGlobalListener(new InterstitialReloadListener(adManager));
            }
        }
        // Called after the ad flags and bannerView are settled, so the web view gets the manager
        // in its final configuration.
        webView.setManager(adManager);
        noConnectionLayout = findViewById(com.zibapasandan.pishin.R.id.relativeLayout);
        Button btnTryAgain = findViewById(com.zibapasandan.pishin.R.id.btnNoConnection);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshConnectionView(null);
            }
        });
        // On first creation savedInstanceState is null, so the bundled page loads. After a
        // recreation it is non-null, and the page comes back from onRestoreInstanceState instead
        // of loading again.
        refreshConnectionView(savedInstanceState);
        adManager.setBannerVisible(true);

        // The prompt appears on Android 13 and higher, and only when notifications are off. It is
        // shown once per onCreate, so it shows again after every recreation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //Android 13 or higher
            NotificationChecker notificationChecker = new NotificationChecker(this);
            if (!notificationChecker.areNotificationsEnabled()) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("\u0645\u062b\u0644 \u062d\u0631\u0641\u0647\u200c\u0627\u06cc\u200c\u0647\u0627 \u0628\u0627\u0634!");
                alertDialogBuilder.setMessage("\u062e\u0628\u0631\u0647\u0627\u06cc \u0645\u0647\u0645\u060c \u062a\u062e\u0641\u06cc\u0641\u200c\u0647\u0627 \u0648 \u062c\u0648\u0627\u06cc\u0632 \u0648\u06cc\u0698\u0647 \u0631\u0648 \u0627\u0632 \u062f\u0633\u062a \u0646\u062f\u0647! \u0628\u0627\u0632\u06cc\u06a9\u0646\u0627\u0646 \u062d\u0631\u0641\u0647\u200c\u0627\u06cc \u0646\u0648\u062a\u06cc\u0641\u06cc\u06a9\u06cc\u0634\u0646 \u0631\u0648 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646. \u062a\u0648 \u0647\u0645 \u0628\u0647 \u0627\u0648\u0646\u200c\u0647\u0627 \u0628\u067e\u06cc\u0648\u0646\u062f!");
                // The button handlers are the SDK listener classes; only the positive one receives
                // this activity.
                alertDialogBuilder.setPositiveButton("\u0622\u0631\u0647\u060c \u0645\u06cc\u200c\u062e\u0648\u0627\u0645 \u0641\u0639\u0627\u0644\u0634 \u06a9\u0646\u0645", new AllowNotificationsListener(MainActivity.this));
                alertDialogBuilder.setNegativeButton("\u0641\u0639\u0644\u0627\u064b \u0646\u0645\u06cc\u200c\u062e\u0648\u0627\u0645", new DeclineNotificationsListener());
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * All five UtilsAwv.Listener callbacks have empty bodies, so page start, finish, error,
     * download and external-page events cause no reaction here.
     */
    @Override
    public final void onExternalPageOpen() {
    }

    @Override
    public final void onPageLoadStarted() {
    }

    @Override
    public final void onDownloadRequest() {
    }

    @Override
    public final void onPageLoadError() {
    }

    @Override
    public final void onPageLoadFinished() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the web view, whatever its request code.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate has already set up the web view, which is why refreshConnectionView
        // skips loading when a saved bundle exists.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    /**
     * super.onBackPressed is never called, so back never finishes the activity directly; leaving
     * depends on the dialog's QuitListener.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // The title uses the imported R class, which is the ad SDK's, while every other resource
        // here goes through the app's fully qualified R.
        builder.setTitle(getString(R.string.app_name))
                .setIcon(com.zibapasandan.pishin.R.drawable.about_icon)
                .setMessage(getString(com.zibapasandan.pishin.R.string.sure_quit))
                .setPositiveButton(com.zibapasandan.pishin.R.string.exit, new QuitListener(MainActivity.this))
                .setNegativeButton(getString(com.zibapasandan.pishin.R.string.cancel), new CancelQuitListener());
        builder.create().show();
    }

    @SuppressLint("NewApi")
    @Override
    public final void onPause() {
        // The web view is paused before super.onPause, and onResume reverses this by resuming it
        // after super.onResume.
        webView.onPause();
        if (adManager.bannerView != null) {
            adManager.bannerEnabled.booleanValue();
        }

        super.onPause();
    }

    @Override
    public final void onLowMemory() {
        // Only logs; no caches or views are released here.
        Log.d("TAG_MEMORY", "Memory is Low");

        super.onLowMemory();
    }

    @SuppressLint("NewApi")
    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
        if (adManager.bannerView != null) {
            adManager.bannerEnabled.booleanValue();
        }

    }

    @Override
    public final void onDestroy() {

        // Detaches the web view from its parent before it is destroyed. Any exception, such as a
        // null parent from getParent, is swallowed.
        try {
            ((ViewGroup) webView.getParent()).removeView(webView);
        } catch (Exception e) {}
        try {
            webView.removeAllViews();
        } catch (Exception e) {}
        // destroy is the last call on the web view; it must not be used after this point.
        webView.destroy();
        if (adManager.bannerView != null) {
            adManager.bannerEnabled.booleanValue();
        }
        super.onDestroy();
    }

    /**
     * The Try Again button calls this with null. Each successful retry therefore loads index.html
     * again and asks adManager to show an interstitial.
     */
    public final void refreshConnectionView(Bundle savedInstanceState) {
        //Check Connection is available
        boolean internetConnection = true;

        // When need_connection is false, the check is skipped and internetConnection stays true,
        // so the web view shows even offline.
        boolean needConnection = this.getResources().getBoolean(com.zibapasandan.pishin.R.bool.need_connection);
        if (needConnection) {
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when there is no active network, and that counts
            // as offline.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            internetConnection = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
        }

        if (internetConnection) {
            if (savedInstanceState == null) {
                webView.loadUrl("file:///android_asset/index.html");
                // Runs only on a fresh load, right after loadUrl, so a restored activity does not
                // show an interstitial again.
                adManager.showLoadedInterstitial();
            }
            webView.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            noConnectionLayout.setVisibility(View.VISIBLE);
        }
    }
}
