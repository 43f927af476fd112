/*
 * Loads one drawable resource as a Bitmap through BitmapFactory.
 */
package com.melbetra.callername.CallerAnnouncer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

    /**
     * Decodes a bitmap drawable (an image file, not XML).
     */
    public static Bitmap load(Context context, int drawableRes) {
        // decodeResource returns null when the resource cannot be decoded as a bitmap.
        return BitmapFactory.decodeResource(context.getResources(), drawableRes);
    }
}
