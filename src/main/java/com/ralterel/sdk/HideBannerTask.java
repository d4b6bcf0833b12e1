/*
 * A Runnable that sets the banner view to GONE, so it takes no space in the layout. It changes a
 * view, so it runs on the UI thread.
 */
package com.ralterel.sdk;

import android.view.View;

import com.zibapasandan.pishin.R;

/**
 * Hides the banner when both ads are off.
 */
public final class HideBannerTask implements Runnable {
    public final AdManager manager;

    public HideBannerTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.activity.findViewById(R.id.banner_ad).setVisibility(View.GONE);
    }
}
