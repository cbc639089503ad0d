/*
 * Shows the launch splash ad through the HN SDK's splash base class. onCreate records its start
 * time, calls super, and makes the window fullscreen. It then registers a listener that logs each
 * ad event and finishes the activity on dismissal. Last, it names MainActivity as the entry class
 * and asks for the splash at the configured position.
 */
package com.jaltalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.jaltalor.ad.AdConfig;
import com.jaltalor.common.LogUtils;
import com.jaltalor.common.WeakHandler;
import com.jaltalor.game.MainActivity;

public class SplashActivity extends HNSplashActivity {
    private static String TAG = "SplashActivity";
    private WeakHandler handler;
    private long createTime;

    protected View privacyView;

    private int timeDelay = 3 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        handler = new WeakHandler();
        createTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Fullscreen is requested after super.onCreate has run.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LogUtils.e("SplashActivity onCreate");
        HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
            @Override
            public void onAdShow() {
                LogUtils.e("splash onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError error) {
                LogUtils.e("splash onAdFailed: " + error.toString());
            }

            @Override
            public void onAdReady() {
                LogUtils.e("splash onAdReady");
            }

            @Override
            public void onAdClick() {
                LogUtils.e("splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                LogUtils.e("splash onAdDismissed");
                // Dismissal is the only event that closes this activity; a failed ad is only
                // logged here.
                finish();
            }

            @Override
            public void onAdReward() {
                LogUtils.e("splash onAdReward");
            }
        });
        // The entry class is given by name, after the listener is registered and before showSplash
        // is called.
        HNSplashMgr.getInstance().setSplashEntryClsNm(MainActivity.class.getName());

        showSplash();
    }

    private void showSplash() {
        HNSplashMgr.getInstance().showSplash(AdConfig.SPLASH_AD_01_POS_ID);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
