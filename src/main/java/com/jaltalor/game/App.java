/*
 * Holds app-wide state reachable through inst(), which stays null until Android calls onCreate on
 * this Application. MainActivity adds one to the touch count per finger-down, and getTouchCount
 * reads and clears it, so each reader sees only the touches since the previous read.
 */
package com.jaltalor.game;

import android.app.Application;

public class App extends Application {
    private static App instance;

    private boolean userReady = false;
    private boolean gameSceneInitOk = false;
    private int touchCount = 0;

    public static App inst() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setUserReady(boolean userReady) {
        this.userReady = userReady;
    }

    /**
     * Called by the game once its scene is loaded.
     */
    public void setGameSceneInitOk(boolean gameSceneInitOk) {
        this.gameSceneInitOk = gameSceneInitOk;
    }

    public boolean isGameSceneInitOk() {
        return gameSceneInitOk;
    }

    public void addTouchCount() {
        touchCount++;
    }

    /**
     * Returns the touches counted since the last call and clears the count.
     */
    public int getTouchCount() {
        int count = touchCount;
        touchCount = 0;
        return count;
    }
}
