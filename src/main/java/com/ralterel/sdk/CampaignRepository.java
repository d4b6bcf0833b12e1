package com.ralterel.sdk;

import android.content.Context;

import java.util.List;

/**
 * Where the campaigns come from; the caller of CampaignController hands one in.
 */
public interface CampaignRepository {
    /**
     * Called off the caller's thread. force asks for fresh campaigns instead of kept ones.
     */
    List<String> getCampaigns(Context context, boolean force) throws Exception;
}
