/*
 * PageTransformer that scales each page, and with fade also dims it, by its distance from the
 * centre, capped at one page width.
 */
package com.melbetra.callername.CallerScreen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Card look for the theme preview pager: the centred card is full size and its neighbours shrink
 * towards 85 %. With fade set they also fade towards 50 % opacity.
 */
public class CardPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private final boolean fade;

    public CardPageTransformer(boolean fade) {
        this.fade = fade;
    }

    @Override
    public void transformPage(View page, float position) {
        // The cap keeps pages two or more positions away at the 85 % floor. Example: position -0.4
        // gives distance 0.4, scale 1 - 0.15 × 0.4 = 0.94 and, with fade, alpha 0.8.
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(fade ? 1f - 0.5f * distance : 1f);
    }
}
