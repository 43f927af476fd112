// Stand-in for TextSurface's AnimatorEndListener: an Animator.AnimatorListener whose methods do nothing; override what you need.
package su.levenetc.android.textsurface.utils;

import android.animation.Animator;

public class AnimatorEndListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
