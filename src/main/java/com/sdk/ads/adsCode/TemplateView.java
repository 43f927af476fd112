/*
 * A FrameLayout that keeps the native ad and style it is given, and makes itself visible once an
 * ad is set.
 */
package com.sdk.ads.adsCode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The frame a loaded Google native ad is shown in, with the style it is drawn in.
 */
public class TemplateView extends FrameLayout {

    private NativeTemplateStyle styles;
    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // Because the frame turns visible only here, a layout can keep it hidden until an ad
        // arrives.
        setVisibility(VISIBLE);
    }
}
