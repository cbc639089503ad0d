/*
 * Routes each AdConfig key to its SDK placement and forwards the hosting activity's lifecycle
 * callbacks to HNAdMgr, all through the one instance from inst(). init must run before initAd,
 * because initAd hands the stored activity to the SDK. Every interstitial key goes through
 * showInters, which keeps one last-shown time, so a shown interstitial holds back all the others
 * for cpCoolTime. The static times are public fields that other code may rewrite, and each check
 * reads the value current at that moment.
 */
package com.jaltalor.ad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hn.union.ad.sdk.api.HNAdMgr;
import com.jaltalor.common.LogUtils;

/**
 * Shows the ads named by the short keys of AdConfig and hands the activity callbacks on to the ad
 * SDK.
 */
public class AdManager {
    /** Least time between two interstitials, in ms. */
    public static long cpCoolTime = 30 * 1000;
    /** Time between two timed cp4 checks, in ms. */
    public static long cp4IntervalTime = 60 * 1000;
    /** Chance in percent that an idle player gets the cp3 interstitial. */
    public static int cp3ShowPercent = 50;

    private static final AdManager instance = new AdManager();

    private Activity activity;
    /**
     * Wall time of the last interstitial the SDK reported as shown; starting at 0 lets the first
     * one through at once.
     */
    private long cpLastShowTime = 0;

    public static AdManager inst() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void initAd() {
        HNAdMgr.getInstance().init(activity, AdConfig.MEDIA_ID);
    }

    /**
     * Shows the ad of a key of AdConfig; true when the SDK showed it.
     */
    public boolean showAd(String key) {
        // A null key throws NullPointerException, as any String switch does. An unrecognised key
        // is logged and gives false without calling the SDK. Only interstitial keys are held by
        // the cooldown: with cpCoolTime at 60000, INTERS_IMAGE2 just after a shown INTERS_IMAGE4
        // gives false, while BANNER still shows.
        switch (key) {
            case AdConfig.BANNER:
                return HNAdMgr.getInstance().showAd(AdConfig.BANNER_01_POS_ID);
            case AdConfig.NATIVE1:
                return HNAdMgr.getInstance().showAd(AdConfig.NATIVE1_01_POS_ID);
            case AdConfig.INTERS_IMAGE:
            // Both keys show placement 01 and share its cooldown.
            case AdConfig.INTERS_IMAGE1:
                return showInters(AdConfig.INTERS_IMAGE_01_POS_ID);
            case AdConfig.INTERS_IMAGE2:
                return showInters(AdConfig.INTERS_IMAGE_02_POS_ID);
            case AdConfig.INTERS_IMAGE3:
                return showInters(AdConfig.INTERS_IMAGE_03_POS_ID);
            case AdConfig.INTERS_IMAGE4:
                return showInters(AdConfig.INTERS_IMAGE_04_POS_ID);
            case AdConfig.REWARD_VIDEO:
                return HNAdMgr.getInstance().showAd(AdConfig.REWARD_VIDEO_01_POS_ID);
            case AdConfig.FULL_VIDEO:
                return HNAdMgr.getInstance().showAd(AdConfig.FULL_VIDEO_01_POS_ID);
            default:
                LogUtils.e("unknown ad key: " + key);
                return false;
        }
    }

    /**
     * Interstitials keep cpCoolTime apart.
     */
    private boolean showInters(String posId) {
        long now = System.currentTimeMillis();
        // Example with cpCoolTime 30000 and a show at 100000: at 120000 the gap of 20000 is too
        // short, so the result is false and the SDK is not asked; at 130000 the gap equals 30000
        // and passes.
        if (now - cpLastShowTime < cpCoolTime) {
            LogUtils.e("interstitial cooling down: " + posId);
            return false;
        }
        boolean shown = HNAdMgr.getInstance().showAd(posId);
        // Only a shown ad restarts the cooldown, so a refused SDK call leaves the next
        // interstitial free to try.
        if (shown) {
            cpLastShowTime = now;
        }
        return shown;
    }

    public void hideBanner() {
        HNAdMgr.getInstance().hideBanner();
    }

    /**
     * Each forwarder is meant to be called from the activity's matching callback and passes that
     * activity, not the one stored by init.
     */
    public void onStart(Activity activity) {
        HNAdMgr.getInstance().onStart(activity);
    }

    public void onRestart(Activity activity) {
        HNAdMgr.getInstance().onRestart(activity);
    }

    public void onResume(Activity activity) {
        HNAdMgr.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        HNAdMgr.getInstance().onPause(activity);
    }

    public void onStop(Activity activity) {
        HNAdMgr.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        HNAdMgr.getInstance().onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        HNAdMgr.getInstance().onNewIntent(activity, intent);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        HNAdMgr.getInstance().onSaveInstanceState(activity, outState);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        HNAdMgr.getInstance().onConfigurationChanged(activity, newConfig);
    }
}
