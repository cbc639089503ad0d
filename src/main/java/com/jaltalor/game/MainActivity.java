package com.jaltalor.game;

import com.jaltalor.activity.AdxActivity;

/**
 * The game screen that the splash enters.
 */
public class MainActivity extends AdxActivity {
}
