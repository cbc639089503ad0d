/*
 * Handler that runs posted work on the looper it is given; the no-argument form binds to the
 * constructing thread's looper.
 */
package com.jaltalor.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler used by the activities for delayed work; without a Looper it runs on the current thread's.
 */
public class WeakHandler extends Handler {
    public WeakHandler() {
        super(Looper.myLooper());
    }

    public WeakHandler(Looper looper) {
        super(looper);
    }
}
