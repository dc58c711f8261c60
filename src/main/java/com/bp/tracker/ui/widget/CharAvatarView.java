/*
 * Draws a letter avatar: a filled circle in a palette color, with the uppercase first character of
 * a text centered in white. setText reduces the text to that one character and derives the color
 * index from it, and onDraw paints nothing until text has been set.
 */
package com.bp.tracker.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CharAvatarView extends AppCompatImageView {
    public static final int[] AVATAR_COLORS = {
            -15024996,
            -15294331,
            -932849,
            -812014,
            -13710223,
            -14176672,
            -1671646,
            -2927616,
            -13330213,
            -14057287,
            -1618884,
            -4179669,
            -6596170,
            -7453523,
            -4340793,
            -13350562,
            -13877680,
            -6969946,
            -8418163,
            -1275969,
            -2592595,
            -616571,
            -6577282,
            -4943275,
            -4943275,
            -5684938,
    };

    public Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String text;
    public int colorIndex;
    public Rect textBounds = new Rect();

    public CharAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so height is measured under the same
        // constraint as width; onDraw sizes the circle from width alone.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null) {
            return;
        }
        // The index comes from the character's code; e.g. 'A' hashes to 65, and 65 % 26 = 13 picks
        // the fourteenth color.
        int color = AVATAR_COLORS[colorIndex % AVATAR_COLORS.length];
        circlePaint.setColor(color);
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, circlePaint);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getWidth() / 2);
        textPaint.setStrokeWidth(3f);
        textPaint.getTextBounds(this.text, 0, 1, textBounds);

        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Font top is negative, so this centers the glyph box vertically: height 100, top -20 and
        // bottom 5 give (100 - 5 + 20) / 2 = 57.
        int baseline = (getMeasuredHeight() - fontMetrics.bottom - fontMetrics.top) / 2;

        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(this.text, getWidth() / 2, baseline, textPaint);
    }

    public void setText(String text) {
        if (text == null || text.isEmpty()) {
            // Null or empty input becomes a single space, so chars[0] below always exists and a
            // blank circle label is drawn.
            text = " ";
        }
        char[] chars = text.toCharArray();
        text = String.valueOf(chars[0]);
        this.text = text;
        this.text = this.text.toUpperCase();
        this.colorIndex = this.text.hashCode();
        invalidate();
    }
}
