/*
 * Shows its bitmap drawable cropped to a circle. An opaque circle is drawn into an offscreen
 * layer, then the scaled bitmap is drawn over it with SRC_IN, so only pixels inside the circle
 * remain. The drawable must be a BitmapDrawable, or the cast in onDraw throws.
 */
package com.bp.tracker.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    public int diameter;
    public Paint paint;
    public PorterDuffXfermode xfermode;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square of the smaller side, e.g. 300 x 200 becomes 200 x 200; the circle radius
        // comes from this diameter.
        this.diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(this.diameter, this.diameter);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if(getDrawable() == null) {
            return;
        }
        Bitmap oldBitmap = ((BitmapDrawable)getDrawable()).getBitmap();

        if (oldBitmap == null) {
            return;
        }

        int actW = getWidth();
        int actH = getHeight();
        int oldW = oldBitmap.getWidth();
        int oldH = oldBitmap.getHeight();
        // The larger ratio makes the bitmap cover the whole view: a 400 x 300 bitmap in a 200 x
        // 200 view gives max(0.5, 0.667), so it is drawn 267 x 200 from the origin and its right
        // side falls outside the view.
        float scale = Math.max((float)actW/oldW, (float)actH/oldH);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldW, oldH, matrix, true);
        int layerId = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        float radius = this.diameter / 2;

        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(xfermode);

        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        // the circle mask of the next frame must be drawn without the transfer mode
        paint.setXfermode(null);
        canvas.restoreToCount(layerId);
    }
}
