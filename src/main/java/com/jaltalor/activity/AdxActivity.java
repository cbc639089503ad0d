/*
 * Hosts the Unity game inside an activity that adds the HN union SDK and AdManager on top of it.
 * onCreate sets things up in a fixed order: a main-looper WeakHandler, SDK registration, a remote
 * custom-data request that can overwrite AdManager's timers, ad init, login, and finally an
 * overlay. The overlay shows an image with looping music for adviceImageShowTime, then marks the
 * user ready and calls startGame. Two handler loops that re-post themselves then drive
 * interstitials: one after a stretch with no touches, the other on a fixed interval counted from
 * resume. Both loops stop re-posting while activityPaused is set, and the lifecycle callbacks are
 * forwarded to AdManager or the SDK.
 */
package com.jaltalor.activity;

import ad.hn.R;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;
import com.jaltalor.ad.AdConfig;
import com.jaltalor.ad.AdManager;
import com.jaltalor.common.LogUtils;
import com.jaltalor.common.Utils;
import com.jaltalor.common.WeakHandler;
import com.jaltalor.game.App;
import com.jaltalor.game.UnityPlayerActivity;

import java.io.IOException;
import java.util.List;

public class AdxActivity extends UnityPlayerActivity {
    /**
     * Bound to the main looper, so the delayed ad checks and the advice timeout run on the UI
     * thread, where the views are touched.
     */
    protected WeakHandler adxHandler;
    protected View adContainerView;
    protected ImageView adviceView;
    protected MediaPlayer mediaPlayer;
    /**
     * Milliseconds the advice image stays up: 3 * 1000 gives 3 s before startGame runs.
     */
    protected long adviceImageShowTime = 3 * 1000;

    protected boolean cp3FirstTime = true;
    protected boolean cp4FirstTime = true;

    /**
     * Milliseconds counted without a touch, raised by touchDelay on each cp3 tick. Against
     * noTouchTimeout of 15 000 ms, 30 idle ticks of 500 ms reach the limit.
     */
    private int noTouchTime = 0;
    private long touchDelay = 500;
    private long noTouchTimeout = 15 * 1000;

    /**
     * Wall-clock time of the last cp4 show; 0 means the interval loop has not yet taken its
     * baseline.
     */
    private long cp4LastShowTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adxHandler = new WeakHandler(Looper.getMainLooper());

        HNCUnionSDK.onMainActivityCreate(this);

        // Only events whose switch is on override AdManager's static timers; values are seconds
        // turned into milliseconds, so "30" becomes 30 000. A non-numeric value makes parseInt
        // throw inside this callback.
        HNCUnionSDK.requestCustomData(this, new IHNCustomListener() {
            @Override
            public void onSuccess(String customData) {
                LogUtils.e("custom data str : " + customData);
                HNCustomEvents cEvents = (HNCustomEvents) Utils.json2Object2(customData, HNCustomEvents.class);
                if (cEvents != null && cEvents.customEvents != null && cEvents.customEvents.size() > 0) {
                    for (int i = 0; i < cEvents.customEvents.size(); i++) {
                        HNEvent event = cEvents.customEvents.get(i);
                        if ("cooltime_cfgsd".equals(event.eventId)) {
                            if (event.eventSwitch) {
                                AdManager.cpCoolTime = Integer.parseInt(event.eventValue) * 1000L;
                            }
                        } else if ("gametime_cfgsd".equals(event.eventId)) {
                            if (event.eventSwitch) {
                                AdManager.cp4IntervalTime = Integer.parseInt(event.eventValue) * 1000L;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String err) {
                LogUtils.e(err);
            }
        });

        // init(this) runs before initAd() and before either loop is started, so later hideBanner
        // and showAd calls reach a set-up manager.
        AdManager.inst().init(this);

        AdManager.inst().initAd();

        login();

        initView();

        // Only onCreate starts the idle-touch chain.
        checkAndShowCp3();
    }

    private void initView() {
        // Inflated without a parent, then handed to the Unity player so the overlay sits above the
        // game view.
        adContainerView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.adx_container_view, null);
        adviceView = adContainerView.findViewById(R.id.iv_advice);
        this.mUnityPlayer.addViewToPlayer(adContainerView, false);
        showAdvice();
    }

    private void showAdvice() {
        adviceView.setVisibility(View.VISIBLE);
        playBgMusic();
        // When the delay ends, the runnable does the same steps as hideAdvice; the music keeps
        // playing until stopBgMusic is called.
        adxHandler.postDelayed(() -> {
            adviceView.setVisibility(View.GONE);
            App.inst().setUserReady(true);
            startGame();
        }, adviceImageShowTime);
    }

    /**
     * Lets subclasses end the advice early. The delayed runnable is not cancelled, so it still
     * repeats these steps later and startGame can run twice.
     */
    protected void hideAdvice() {
        adviceView.setVisibility(View.GONE);
        App.inst().setUserReady(true);
        startGame();
    }

    /**
     * Empty hook for subclasses, reached once the advice overlay is dismissed.
     */
    protected void startGame() {

    }

    /**
     * The login result is only logged, and a failure is not retried.
     */
    public void login() {
        HNCUnionSDK.login(this, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {

                LogUtils.e("login onSuccess ");
                if (userInfo != null) {
                    LogUtils.e(userInfo.toString());
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        String userId = userInfo.getUserId();
                    }
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        String userName = userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                LogUtils.e("login onFailure errMsg=" + errMsg);
            }
        });
    }

    public void jumpSpecialArea() {
        HNCUnionSDK.jumpSpecialArea(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only back key-down is taken over: it opens the SDK quit dialog and returns true, so
        // default back handling never closes the activity directly. Other keys and back key-up
        // pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LogUtils.e("调用退出接口---->");
            HNCUnionSDK.quit(this, new IHNQuitResultListener() {
                @Override
                public void onQuit() {
                    // A confirmed quit ends the whole process, not just this activity; onCancel
                    // leaves the game running.
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onCancel() {

                }
            });
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void checkAndShowCp3() {
        adxHandler.postDelayed(() -> {
            if (activityPaused)
                return;

            // Defaults to 1, so no time counts as idle until the game scene reports it is ready.
            int touchCount = 1;
            if (App.inst().isGameSceneInitOk()) {
                touchCount = App.inst().getTouchCount();
            }

            // With no touches, 30 ticks bring noTouchTime to 15 000, and every tick after that
            // rolls for an ad; any touch resets the count.
            if (touchCount == 0) {
                noTouchTime += touchDelay;
                if (noTouchTime >= noTouchTimeout) {
                    // rand runs 0..99 and the ad is tried only when rand <= cp3ShowPercent, so a
                    // value of 30 gives 31 chances in 100. A lost roll needs a full timeout again,
                    // while a failed show keeps the count so the next tick rolls again.
                    int rand = (int) (Math.random() * 100);
                    if (rand > AdManager.cp3ShowPercent) {
                        noTouchTime = 0;
                    } else {
                        AdManager.inst().hideBanner();
                        if (AdManager.inst().showAd(AdConfig.INTERS_IMAGE3)) {
                            noTouchTime = 0;
                        }
                    }
                }
            } else {
                noTouchTime = 0;
            }
            // While cp3FirstTime stays true, the count is zeroed on every tick and the timeout
            // branch cannot be reached.
            if (cp3FirstTime) {
                noTouchTime = 0;
            }
            // Re-posts itself; the chain ends only through the activityPaused early return.
            checkAndShowCp3();
        }, touchDelay);
    }

    /**
     * The first run only records a baseline. Later runs show the cp3 slot once more than
     * cp4IntervalTime has passed since the last show. After a show the loop waits a full interval;
     * otherwise it checks again in 1 000 ms.
     */
    private void checkAndShowCp4(long delay) {
        adxHandler.postDelayed(() -> {
            if (activityPaused)
                return;

            boolean shown = false;
            if (cp4LastShowTime > 0) {
                if (System.currentTimeMillis() - cp4LastShowTime > AdManager.cp4IntervalTime) {
                    AdManager.inst().hideBanner();
                    shown = AdManager.inst().showAd(AdConfig.INTERS_IMAGE3);
                }

                if (shown) {
                    cp4LastShowTime = System.currentTimeMillis();
                    checkAndShowCp4(AdManager.cp4IntervalTime);
                } else {
                    checkAndShowCp4(1000);
                }
            } else {
                cp4LastShowTime = System.currentTimeMillis();

                checkAndShowCp4(AdManager.cp4IntervalTime);
            }
        }, delay);
    }


    /**
     * Shape of the custom-data JSON read by Utils.json2Object2: a customEvents list of id, switch
     * and value entries.
     */
    class HNCustomEvents {
        public List<HNEvent> customEvents;
    }

    class HNEvent {
        public String eventId;
        public boolean eventSwitch;
        public String eventValue;
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdManager.inst().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AdManager.inst().onRestart(this);

    }

    /**
     * Set in onPause and cleared in onResume; both handler loops return without re-posting while
     * it is true.
     */
    protected boolean activityPaused = false;

    @Override
    protected void onResume() {
        super.onResume();
        activityPaused = false;
        AdManager.inst().onResume(this);
        // Each resume zeros the idle count and starts a new cp4 chain, whose first run only takes
        // a baseline.
        noTouchTime = 0;
        checkAndShowCp4(AdManager.cp4IntervalTime);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.inst().onPause(this);
        activityPaused = true;
    }

    @Override
    protected void onStop() {
        // In onStop and onDestroy, AdManager is told before the superclass runs, which is the
        // reverse of the start-side callbacks.
        AdManager.inst().onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AdManager.inst().onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AdManager.inst().onNewIntent(this, intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AdManager.inst().onSaveInstanceState(this, outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AdManager.inst().onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Empty hook for subclasses.
     */
    protected void setCrashOn() {

    }

    /**
     * 播放背景音乐
     */
    private void playBgMusic() {
        // Any earlier player is stopped and dropped before a new one is built, so repeated calls
        // do not stack tracks.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        AssetManager assetManager = getAssets();
        final AssetFileDescriptor afd;
        try {
            // bgm.mp3 is read from the APK assets through a descriptor with its own offset and
            // length; on IOException the trace is printed and setup carries on.
            afd = assetManager.openFd("bgm.mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Playback begins only when the asynchronous prepare finishes; looping is set before
        // prepareAsync is called.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });
        mediaPlayer.setLooping(true);
        mediaPlayer.prepareAsync();
    }

    /**
     * 停止播放背景音乐
     */
    protected void stopBgMusic() {
        // A second call finds mediaPlayer null and does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer = null;
        }
    }
}
