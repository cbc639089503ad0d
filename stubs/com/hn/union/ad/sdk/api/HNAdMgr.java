// Stand-in for the HN ad SDK's ad manager (outside code, not served by any registry): it shows no
// ad, it logs each placement asked for and answers that it showed once it has been inited.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

public class HNAdMgr {
    private static final String TAG = "HNAdMgr";
    private static final HNAdMgr instance = new HNAdMgr();

    private boolean inited = false;

    public static HNAdMgr getInstance() {
        return instance;
    }

    public void init(Activity activity, String mediaId) {
        Log.i(TAG, "init " + mediaId);
        inited = true;
    }

    public boolean showAd(String posId) {
        Log.i(TAG, (inited ? "showAd " : "not inited, showAd ") + posId);
        return inited;
    }

    public void hideBanner() {
        Log.i(TAG, "hideBanner");
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }
}
