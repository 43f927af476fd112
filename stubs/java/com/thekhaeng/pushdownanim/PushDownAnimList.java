// Stand-in for PushDownAnim's PushDownAnimList: the press animation settings and click listener for a group of views.
package com.thekhaeng.pushdownanim;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class PushDownAnimList {
    private final View[] views;
    private int mode = PushDownAnim.MODE_SCALE;
    private float scale = 0.97f;
    private long durationPush = 50;
    private long durationRelease = 125;
    private TimeInterpolator interpolatorPush = PushDownAnim.DEFAULT_INTERPOLATOR;
    private TimeInterpolator interpolatorRelease = PushDownAnim.DEFAULT_INTERPOLATOR;

    @SuppressLint("ClickableViewAccessibility")
    PushDownAnimList(View... views) {
        this.views = views;
        for (View view : views) {
            // Returns false so the view still handles the touch itself and clicks go through.
            view.setOnTouchListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        animate(v, pressedScale(v), durationPush, interpolatorPush);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        animate(v, 1f, durationRelease, interpolatorRelease);
                        break;
                    default:
                        break;
                }
                return false;
            });
        }
    }

    private float pressedScale(View view) {
        if (mode == PushDownAnim.MODE_SCALE) {
            return scale;
        }
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scale, view.getResources().getDisplayMetrics());
        int size = Math.max(view.getWidth(), view.getHeight());
        return size <= 0 ? 1f : Math.max(0f, (size - px) / size);
    }

    private static void animate(View view, float to, long duration, TimeInterpolator interpolator) {
        view.animate().cancel();
        view.animate().scaleX(to).scaleY(to).setDuration(duration).setInterpolator(interpolator).start();
    }

    public PushDownAnimList setScale(int mode, float scale) {
        this.mode = mode;
        this.scale = scale;
        return this;
    }

    public PushDownAnimList setDurationPush(long duration) {
        durationPush = duration;
        return this;
    }

    public PushDownAnimList setDurationRelease(long duration) {
        durationRelease = duration;
        return this;
    }

    public PushDownAnimList setInterpolatorPush(TimeInterpolator interpolator) {
        interpolatorPush = interpolator;
        return this;
    }

    public PushDownAnimList setInterpolatorRelease(TimeInterpolator interpolator) {
        interpolatorRelease = interpolator;
        return this;
    }

    public PushDownAnimList setOnClickListener(View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
