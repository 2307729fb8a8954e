/*
 * Fills each banner slot from a drawable resource id, cropped to fill the slot.
 */
package com.caltedex.ef;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoaderImpl implements ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every image passed to the banner must be an Integer resource id; anything else throws
        // ClassCastException.
        imageView.setImageResource((Integer) path);
    }
}
