/*
 * PageTransformer that leaves pages on the left untouched and, for a page coming in from the
 * right, cancels the pager's own slide with a negative translation while shrinking and fading it.
 */
package com.melbetra.callername.CallerScreen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Dialer tab pager: the page leaving to the left slides away as usual, the page on the right stays
 * in place behind it, shrinking to 75 % and fading out.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // Pages a full width or more away are hidden entirely.
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            // Values are reset because the same view may still carry the transform it had while it
            // was on the right.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1f - position);
            // A translation of minus width × position cancels the pager's own offset, which is why
            // the page seems to stay in place.
            page.setTranslationX(page.getWidth() * -position);
            // Example: position 0.5 gives alpha 0.5 and scale 0.75 + 0.25 × 0.5 = 0.875; at 0 the
            // page is full size.
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
