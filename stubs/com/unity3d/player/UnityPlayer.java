// Stand-in for Unity's player view (the engine is not rebuilt here): a plain FrameLayout that
// shows the views added over it.
package com.unity3d.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    /**
     * Unity's player starts the engine and its rendering surface here; this stub only builds an
     * empty FrameLayout.
     */
    public UnityPlayer(Context context) {
        super(context);
    }

    public void addViewToPlayer(View view, boolean focus) {
        addView(view);
        if (focus) {
            view.requestFocus();
        }
    }
}
