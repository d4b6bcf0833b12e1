package com.ralterel.sdk;

import com.google.ads.consent.ConsentStatus;

/**
 * Keeps the consent answer; null until it comes.
 */
public final class ConsentConfig {
    /**
     * Written by ConsentUpdateListener; stays null if the update fails.
     */
    public ConsentStatus status;
}
