/*
 * A view whose lower area is filled by a red arc: the bottom half of an oval twice the view's
 * width and height, centred on its top edge.
 */
package com.caltedex.ef;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ArcView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFF5A5F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 100x40 view the oval spans x -50..150 and y -40..40; only y 0..40 is drawn.
        canvas.drawOval(-getWidth() / 2f, -getHeight(), getWidth() * 1.5f, getHeight(), mPaint);
    }
}
