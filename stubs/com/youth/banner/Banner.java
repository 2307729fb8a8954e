/* Stand-in for the youth banner library, not served here: shows the images in turn and reports clicks; no indicator. */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.youth.banner.loader.ImageLoader;

import java.util.List;
import java.util.function.IntConsumer;

public class Banner extends ViewFlipper {
    private ImageLoader mImageLoader;
    private List<?> mImages;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the youth banner library places its page indicator by this gravity.
     */
    public void setIndicatorGravity(int gravity) {
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setOnBannerListener(IntConsumer listener) {
        setOnClickListener(v -> listener.accept(getDisplayedChild()));
    }

    public void setImages(List<?> images) {
        mImages = images;
    }

    public void isAutoPlay(boolean autoPlay) {
        setAutoStart(autoPlay);
    }

    public void setDelayTime(int delayTime) {
        setFlipInterval(delayTime);
    }

    public void start() {
        removeAllViews();
        for (Object image : mImages) {
            ImageView imageView = new ImageView(getContext());
            mImageLoader.displayImage(getContext(), image, imageView);
            addView(imageView);
        }
    }
}
