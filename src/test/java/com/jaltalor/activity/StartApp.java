/*
 * Helpers that start activities under Robolectric as the launcher would: launch runs the launcher
 * activity, then the activity it started, and idle advances the main looper's clock. The start
 * test prints the app's log while walking through launch, the advice period and the idle
 * interstitial.
 */
package com.jaltalor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.jaltalor.game.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Starts the app as the system does and prints its log: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Starts the launcher activity of the package, then the activity that it asks for.
     */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // getNextStartedActivity takes the intent the splash issued during setup; if it issued
        // none, the result is null and start throws NullPointerException.
        return start(shadowOf(splash).getNextStartedActivity());
    }

    static Activity start(Intent intent) throws Exception {
        // A device knows its media files; Robolectric's MediaPlayer is told.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        // The intent must name an explicit component whose class is an Activity; otherwise
        // asSubclass throws ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, postCreate, resume and visible. Delayed work posted there
        // waits on the main looper until idle advances its clock.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void idle(long ms) {
        // Runs every main-looper task due within ms of looper time, without sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void start() throws Exception {
        // Prints each log line to the console as it is written.
        ShadowLog.stream = System.out;
        AdxActivity game = (AdxActivity) launch();
        System.out.println("bgm playing: " + game.mediaPlayer.isPlaying());
        idle(3000);
        // Prints true if the activity dropped its player when the advice image ended.
        System.out.println("bgm stopped with the advice image: " + (game.mediaPlayer == null));
        // the game's part: its scene is loaded; then an idle player may get the cp3 interstitial
        App.inst().setGameSceneInitOk(true);
        // 16000 ms is past the 15 s the idle test waits without a touch, so the log should show
        // the cp3 interstitial.
        idle(16000);
    }
}
