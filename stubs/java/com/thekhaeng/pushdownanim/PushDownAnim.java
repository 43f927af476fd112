// Stand-in for PushDownAnim: makes views shrink while pressed and spring back on release.
package com.thekhaeng.pushdownanim;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PushDownAnim {
    /** setScale mode: the value is the scale while pressed (e.g. 0.97). */
    public static final int MODE_SCALE = 0;
    /** setScale mode: the value is how many dp the view shrinks by while pressed. */
    public static final int MODE_STATIC_DP = 1;

    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    public static PushDownAnimList setPushDownAnimTo(View... views) {
        return new PushDownAnimList(views);
    }
}
