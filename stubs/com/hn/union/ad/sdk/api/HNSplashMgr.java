// Stand-in for the HN ad SDK's splash manager (outside code, not served by any registry): it has
// no ad to show, so it logs the placement, starts the entry activity and reports the splash dismissed.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {
    private static final HNSplashMgr instance = new HNSplashMgr();

    private Activity activity;
    private IHNAdListener listener;
    private String entryClsNm;

    public static HNSplashMgr getInstance() {
        return instance;
    }

    void attach(Activity activity) {
        this.activity = activity;
    }

    public void createSplash(IHNAdListener listener) {
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String entryClsNm) {
        this.entryClsNm = entryClsNm;
    }

    public void showSplash(String posId) {
        Log.i("HNSplashMgr", "showSplash " + posId);
        activity.startActivity(new Intent().setClassName(activity, entryClsNm));
        listener.onAdDismissed();
    }
}
