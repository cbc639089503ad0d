/*
 * Game screen that adds each finger-down to App's touch count and, on startGame, clears
 * cp3FirstTime and stops the background music.
 */
package com.jaltalor.game;

import android.view.MotionEvent;

import com.jaltalor.activity.AdxActivity;

/**
 * The game screen that the splash enters.
 */
public class MainActivity extends AdxActivity {
    @Override
    protected void startGame() {
        cp3FirstTime = false;
        stopBgMusic();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN counts, so a whole drag adds one; every event still goes on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            App.inst().addTouchCount();
        }
        return super.dispatchTouchEvent(ev);
    }
}
