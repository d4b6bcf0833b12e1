/*
 * A Runnable that pins the banner to the parent's top and places the web view below it in a
 * RelativeLayout. It changes views, so it belongs on the UI thread.
 */
package com.ralterel.sdk;

import android.view.View;
import android.widget.RelativeLayout;

import com.zibapasandan.pishin.R;

/**
 * Moves the banner to the top, with the page below it.
 */
public final class BannerToTopTask implements Runnable {
    public final AdManager manager;

    public BannerToTopTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        View banner = manager.activity.findViewById(R.id.banner_ad);
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // The bottom rule is removed first, because a view aligned to both parent edges would
        // stretch between them.
        bannerParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        banner.setLayoutParams(bannerParams);
        View page = manager.activity.findViewById(R.id.myWebView);
        RelativeLayout.LayoutParams pageParams = (RelativeLayout.LayoutParams) page.getLayoutParams();
        // ABOVE is dropped so the page is no longer bound to the banner's top edge, which now sits
        // at the parent's top.
        pageParams.removeRule(RelativeLayout.ABOVE);
        pageParams.addRule(RelativeLayout.BELOW, R.id.banner_ad);
        page.setLayoutParams(pageParams);
    }
}
