/*
 * Robolectric tests that start the app the way the launcher does, through StartApp, and check the
 * splash hand-off, the advice image and its music, custom data, login logging, the quit prompt, ad
 * routing with its cooldown, and the timed and idle cp3 interstitials. SDK effects are seen only
 * as log lines, which logged() searches. setUp puts AdManager's static times back to their
 * defaults because tests change them and statics can outlive a test; tearDown clears the system
 * properties that drive custom data and login.
 */
package com.jaltalor.activity;

import static com.jaltalor.activity.StartApp.idle;
import static com.jaltalor.activity.StartApp.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import ad.hn.R;

import com.jaltalor.ad.AdConfig;
import com.jaltalor.ad.AdManager;
import com.jaltalor.game.App;
import com.jaltalor.game.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void setUp() {
        AdManager.cpCoolTime = 30000;
        AdManager.cp4IntervalTime = 60000;
        AdManager.cp3ShowPercent = 50;
    }

    @After
    public void tearDown() {
        System.clearProperty("hn.customData");
        System.clearProperty("hn.userId");
        System.clearProperty("hn.userName");
    }

    private static boolean logged(String text) {
        // Substring match over every log line since the last ShadowLog.clear().
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void launcherSplashOpensGameScreenAndFinishes() throws Exception {
        // The splash is expected to log its placement, finish itself and start MainActivity, which
        // must then start on its own intent.
        Intent launchIntent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ad.hn");
        SplashActivity splash = (SplashActivity) StartApp.start(launchIntent);
        assertTrue(logged("showSplash " + AdConfig.SPLASH_AD_01_POS_ID));
        assertTrue(splash.isFinishing());
        Intent entry = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), entry.getComponent().getClassName());
        assertTrue(StartApp.start(entry) instanceof MainActivity);
    }

    @Test
    public void adviceImageHidesAfter3000ms() throws Exception {
        View advice = launch().findViewById(R.id.iv_advice);
        assertEquals(View.VISIBLE, advice.getVisibility());
        // idle advances the main looper's clock without real waiting: still visible at 2900 ms,
        // gone by 3000 ms.
        idle(2900);
        assertEquals(View.VISIBLE, advice.getVisibility());
        idle(100);
        assertEquals(View.GONE, advice.getVisibility());
    }

    @Test
    public void customDataSetsTimesUnlessSwitchedOff() throws Exception {
        launch();
        assertTrue(logged("no custom data"));
        System.setProperty("hn.customData", "{\"customEvents\":["
                + "{\"eventId\":\"cooltime_cfgsd\",\"eventSwitch\":true,\"eventValue\":\"20\"},"
                + "{\"eventId\":\"gametime_cfgsd\",\"eventSwitch\":true,\"eventValue\":\"90\"},"
                + "{\"eventId\":\"cooltime_cfgsd\",\"eventSwitch\":false,\"eventValue\":\"5\"}]}");
        launch();
        assertEquals(20000, AdManager.cpCoolTime);
        assertEquals(90000, AdManager.cp4IntervalTime);
        for (String data : new String[] {"{}", "not json"}) {
            System.setProperty("hn.customData", data);
            launch();
            assertEquals(20000, AdManager.cpCoolTime);
        }
    }

    @Test
    public void loginLogsUserOrFailure() throws Exception {
        launch();
        assertTrue(logged("login onFailure errMsg="));
        System.setProperty("hn.userId", "u1");
        System.setProperty("hn.userName", "Ann");
        launch();
        // The text matches UserInfo's toString.
        assertTrue(logged("userId=u1, userName=Ann"));
    }

    @Test
    public void backKeyOpensQuitPromptAndCancelKeepsGame() throws Exception {
        MainActivity game = (MainActivity) launch();
        // true means the back key was consumed; the quit prompt must be showing, and Cancel must
        // close it without finishing the game.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main-looper work the click posted, so the dismissal has taken effect.
        idle(0);
        assertFalse(prompt.isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void showAdShowsEachKeysPlacementAndKeepsCoolTime() throws Exception {
        launch();
        // Cool time 0 lets the interstitial keys show back to back. Afterwards, at 60000, cp2 must
        // be refused because cp4 was just shown, hf must still show, and an unknown key must fail
        // and be logged.
        AdManager.cpCoolTime = 0;
        String[][] placements = {{"hf", AdConfig.BANNER_01_POS_ID}, {"ys1", AdConfig.NATIVE1_01_POS_ID},
                {"cp", AdConfig.INTERS_IMAGE_01_POS_ID}, {"cp1", AdConfig.INTERS_IMAGE_01_POS_ID},
                {"cp2", AdConfig.INTERS_IMAGE_02_POS_ID}, {"cp3", AdConfig.INTERS_IMAGE_03_POS_ID},
                {"cp4", AdConfig.INTERS_IMAGE_04_POS_ID}, {"jl", AdConfig.REWARD_VIDEO_01_POS_ID},
                {"qp", AdConfig.FULL_VIDEO_01_POS_ID}};
        for (String[] placement : placements) {
            ShadowLog.clear();
            assertTrue(placement[0], AdManager.inst().showAd(placement[0]));
            assertTrue(placement[0], logged("showAd " + placement[1]));
        }
        AdManager.cpCoolTime = 60000;
        assertFalse(AdManager.inst().showAd("cp2"));
        assertTrue(AdManager.inst().showAd("hf"));
        assertFalse(AdManager.inst().showAd("xx"));
        assertTrue(logged("unknown ad key: xx"));
    }

    @Test
    public void jumpSpecialAreaReachesSdk() throws Exception {
        ((MainActivity) launch()).jumpSpecialArea();
        assertTrue(logged("jumpSpecialArea"));
    }

    @Test
    public void timedCp3ShowsAfterIntervalAndRetriesWhenRefused() throws Exception {
        AdManager.cpCoolTime = 0;
        // With a 50 ms interval, each round advances the looper clock and also sleeps real time
        // past the interval. The first round must show placement 03, and a round with a 60000 ms
        // cool time must log the refusal. Then, with the cool time back at 0, nothing may show
        // within 900 ms, and placement 03 must show by 1000 ms.
        AdManager.cp4IntervalTime = 50;
        launch();
        idle(50);
        Thread.sleep(60);
        ShadowLog.clear();
        idle(50);
        assertTrue(logged("showAd " + AdConfig.INTERS_IMAGE_03_POS_ID));
        AdManager.cpCoolTime = 60000;
        Thread.sleep(60);
        ShadowLog.clear();
        idle(50);
        assertTrue(logged("interstitial cooling down"));
        AdManager.cpCoolTime = 0;
        idle(900);
        assertFalse(logged("showAd "));
        idle(100);
        assertTrue(logged("showAd " + AdConfig.INTERS_IMAGE_03_POS_ID));
    }

    @Test
    public void idleCp3ShowsAfter15sWithoutTouch() throws Exception {
        AdManager.cpCoolTime = 0;
        // 100 percent removes the chance, and cool time 0 removes the cooldown, so only the idle
        // rule decides. The touch comes at 13000 ms of looper time; 10000 ms after it nothing may
        // show, and at 15500 ms after it cp3 must have shown, so the touch restarted the idle
        // wait.
        AdManager.cp3ShowPercent = 100;
        MainActivity game = (MainActivity) launch();
        idle(3000);
        App.inst().setGameSceneInitOk(true);
        ShadowLog.clear();
        idle(10000);
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(10000);
        assertFalse(logged("showAd "));
        idle(5500);
        assertTrue(logged("showAd " + AdConfig.INTERS_IMAGE_03_POS_ID));
    }

    @Test
    public void musicPlaysWhileAdviceShowsAndStopsAfter() throws Exception {
        MediaPlayer music = ((AdxActivity) launch()).mediaPlayer;
        // The advice-period music must loop, and it must stop once the 3000 ms advice period ends.
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());
        idle(3000);
        assertFalse(music.isPlaying());
    }
}
