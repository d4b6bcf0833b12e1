package com.ralterel.sdk;

import android.view.View;

import com.zibapasandan.pishin.R;

/**
 * Hides the banner when both ads are off.
 */
public final class a60 implements Runnable {
    public final k60 a;

    public a60(k60 manager) {
        this.a = manager;
    }

    @Override
    public final void run() {
        a.f.findViewById(R.id.banner_ad).setVisibility(View.GONE);
    }
}
