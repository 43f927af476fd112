/*
 * ViewPager whose paging by touch and by keys can be switched off at runtime through
 * setSwipeEnabled.
 */
package com.melbetra.callername.utills;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean swipeEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, touches are never intercepted, so child views still receive them.
        return swipeEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, the pager ignores touches, so a drag cannot change pages.
        return swipeEnabled ? super.onTouchEvent(event) : false;
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        // Page changes driven by keys are blocked the same way.
        return swipeEnabled && super.executeKeyEvent(event);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
