/*
 * A Runnable that clears the web view's ABOVE and BELOW rules in its RelativeLayout, so the page
 * fills the parent and the banner is drawn over it. It changes views, so it must run on the UI
 * thread.
 */
package com.ralterel.sdk;

import android.view.View;
import android.widget.RelativeLayout;

import com.zibapasandan.pishin.R;

/**
 * Lets the page take the whole screen, with the banner lying over it.
 */
public final class BannerOverPageTask implements Runnable {
    public final AdManager manager;

    public BannerOverPageTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        View page = manager.activity.findViewById(R.id.myWebView);
        RelativeLayout.LayoutParams pageParams = (RelativeLayout.LayoutParams) page.getLayoutParams();
        pageParams.removeRule(RelativeLayout.ABOVE);
        pageParams.removeRule(RelativeLayout.BELOW);
        // Setting the params back triggers a new layout pass with the changed rules.
        page.setLayoutParams(pageParams);
    }
}
