/*
 * Hosts a page in a WebView with JavaScript and DOM storage on, and forwards its page-load, error,
 * download and outside-link events to a Listener. Links with the file scheme load in place, and
 * every other scheme goes to an ACTION_VIEW intent. The page's file chooser is launched through
 * the activity in activityRef with requestCode, and the activity must pass its result back to
 * onActivityResult, which answers the stored fileCallback. The callbacks read listener,
 * activityRef and requestCode only when events arrive, so these public fields must be set before
 * the page loads or asks for a file.
 */
package com.Dorvafen.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralterel.sdk.AdManager;

import java.lang.ref.WeakReference;

/**
 * The web view that runs the local page and reports its events to the listener.
 */
public class UtilsAwv extends WebView {

    public interface Listener {
        void onPageLoadStarted();

        void onPageLoadFinished();

        void onPageLoadError();

        void onDownloadRequest();

        void onExternalPageOpen();
    }

    public WeakReference<Activity> activityRef;
    public Listener listener;
    public int requestCode;
    // The page's file input waiting for a picked file.
    private ValueCallback<Uri[]> fileCallback;

    public UtilsAwv(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageLoadStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageLoadFinished();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                listener.onPageLoadError();
            }

            // Links that leave the local page open outside the app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                // A file: URL returns false, so the view loads it itself. An http or https URL
                // returns true after being handed to another app, so the view never loads it.
                if ("file".equals(url.getScheme())) {
                    return false;
                }
                listener.onExternalPageOpen();
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, url));
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Kept until onActivityResult answers it. Returning true tells the WebView that
                // the chooser is handled here.
                fileCallback = callback;
                // activityRef must be set and its activity still alive, since get() is
                // dereferenced without a check.
                activityRef.get().startActivityForResult(params.createIntent(), requestCode);
                return true;
            }
        });
        // Every download only notifies the listener; the URL and its other details are not passed
        // on.
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> listener.onDownloadRequest());
    }

    public void setMixedContentAllowed(boolean allowed) {
        // ALWAYS_ALLOW lets a secure page load insecure resources; false blocks all of them.
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /**
     * Hands a picked file to the waiting file input, only for this view's request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or results that come with no chooser waiting, are left
        // alone, so other features' activity results pass through.
        if (requestCode != this.requestCode || fileCallback == null) {
            return;
        }
        // Example: RESULT_OK with data holding one Uri gives a one-element array. A cancel, or
        // data without a Uri, gives null, which the WebView treats as no file chosen.
        Uri[] result = resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                ? new Uri[]{data.getData()} : null;
        fileCallback.onReceiveValue(result);
        // Cleared so that a later result cannot answer the same callback twice.
        fileCallback = null;
    }

    /**
     * Lets the page ask the ad manager for an interstitial.
     */
    public void setManager(AdManager manager) {
        // The page can call only methods marked @JavascriptInterface, which in AdManager is
        // showInterstitial.
        addJavascriptInterface(manager, "AdManager");
    }
}
