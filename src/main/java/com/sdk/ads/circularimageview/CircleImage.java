/*
 * An ImageView whose outline is the circle centred on its smaller side, with clipping on so that
 * nothing is drawn outside it.
 */
package com.sdk.ads.circularimageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView clipped to the circle that fits its bounds.
 */
public class CircleImage extends ImageView {

    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Example: a 200x100 view gives size 100 and the oval (50,0,150,100), a circle
                // centred in the wider view.
                int size = Math.min(view.getWidth(), view.getHeight());
                outline.setOval((view.getWidth() - size) / 2, (view.getHeight() - size) / 2,
                        (view.getWidth() + size) / 2, (view.getHeight() + size) / 2);
            }
        });
        // Without clipping, the outline would shape only the shadow, not the drawn image.
        setClipToOutline(true);
    }
}
