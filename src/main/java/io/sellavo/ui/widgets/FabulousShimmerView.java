/*
 * Loading placeholder that paints a translucent grey gradient band sweeping left to right, visible
 * only through a rounded rectangle at the top left. A repeating animator moves the band by
 * rebuilding the paint's shader each frame. It starts when the view becomes visible and stops when
 * the view is hidden, sized to zero or detached. onSizeChanged prebuilds a white overlay bitmap
 * with a transparent rounded-rectangle hole, which onDraw paints last so the shimmer shows only
 * inside the hole.
 */
package io.sellavo.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import io.sellavo.R;
import io.sellavo.utils.UIUtils;

public class FabulousShimmerView extends View implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Milliseconds for one pass of the animated value from -1 to 2.
     */
    private static final int ANIMATION_DURATION = 1500;
    private static final int ITEM_PATTERN_BG_COLOR = Color.WHITE;
    private static final int SHADER_COLOR_R = 91;
    private static final int SHADER_COLOR_G = 92;
    private static final int SHADER_COLOR_B = 92;
    private static final int CENTER_ALPHA = 50;
    private static final int EDGE_ALPHA = 12;
    /**
     * The same grey at alphas 50 and 12 out of 255, so the band's center is stronger than its
     * edges and the rest of the view.
     */
    private static final int CENTER_COLOR = Color.argb(CENTER_ALPHA, SHADER_COLOR_R, SHADER_COLOR_G, SHADER_COLOR_B);
    private static final int EDGE_COLOR = Color.argb(EDGE_ALPHA, SHADER_COLOR_R, SHADER_COLOR_G, SHADER_COLOR_B);
    /**
     * Size and corner radius of the hole, not of the view; the constructors set converted defaults
     * that init replaces whenever attributes are given.
     */
    private float width;
    private float height;
    private float cornerRadius;

    private ValueAnimator animator;


    private Paint paint;

    private Paint shaderPaint;
    private Bitmap listItemPattern;

    /**
     * Edge, center and edge colors, placed at 0, 0.5 and 1 along the gradient.
     */
    private int[] shaderColors;

    public FabulousShimmerView(Context context) {
        super(context);
        width = UIUtils.convertPixelToDp(40);
        height = UIUtils.convertPixelToDp(40);
        cornerRadius = UIUtils.convertPixelToDp(6 * 4);
        init(null);
    }

    public FabulousShimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        width = UIUtils.convertPixelToDp(40);
        height = UIUtils.convertPixelToDp(40);
        cornerRadius = UIUtils.convertPixelToDp(6 * 4);
        init(attrs);
    }

    public FabulousShimmerView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        width = UIUtils.convertPixelToDp(40);   // default
        height = UIUtils.convertPixelToDp(40);  // default
        cornerRadius = UIUtils.convertPixelToDp(6 * 4);
        init(attrs);
    }


    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FabulousShimmerView);
            // With attributes present, all three values are read from them, and missing ones fall
            // back to raw defaults: screen width in pixels, 40 and 24, not the converted
            // constructor values.
            width = ta.getDimension(R.styleable.FabulousShimmerView_width,
                    Resources.getSystem().getDisplayMetrics().widthPixels);
            height = ta.getDimension(R.styleable.FabulousShimmerView_height, 40);
            cornerRadius = ta.getDimension(R.styleable.FabulousShimmerView_cornerRadius, 6 * 4);
            ta.recycle();
        }
        paint = new Paint();
        shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
        shaderColors = new int[]{EDGE_COLOR, CENTER_COLOR, EDGE_COLOR};
        // The gradient spans [width*t, width*t + width], so at -1 it lies wholly left of the view
        // and at 2 wholly right; the band is on screen for t in (-1, 1), about 1000 of each 1500
        // ms.
        animator = ValueAnimator.ofFloat(-1f, 2f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A detached view cancels its own animator, so the infinite repeat does not run on after
        // the view leaves the window.
        if (isAttachedToWindow()) {
            float fraction = (float) animation.getAnimatedValue();
            // Uses the laid-out width, not the width field, so the sweep covers the whole view.
            updateShader(getWidth(), fraction);
            invalidate();
        } else {
            animator.cancel();
        }

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Also fires when an ancestor's visibility changes; VISIBLE restarts the sweep from its
        // beginning.
        switch (visibility) {
            case VISIBLE:
                this.animator.start();
                break;
            case GONE:
            case INVISIBLE:
                this.animator.cancel();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resets the band to its off-screen start for the new width.
        updateShader(w, -1f);
        // Bitmap.createBitmap rejects zero sizes, so an empty view drops the overlay and stops
        // animating instead.
        if (h > 0 && w > 0) {
            preDrawItemPattern(w, h);
        } else {
            listItemPattern = null;
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The edge color fills the canvas, the gradient band is drawn over it, and the overlay
        // goes last so only the hole shows the shimmer.
        canvas.drawColor(EDGE_COLOR);
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), shaderPaint);
        if (listItemPattern != null) {
            canvas.drawBitmap(listItemPattern, 0f, 0f, paint);
        }
    }

    private void updateShader(float width, float translate) {
        float bgAnimatedTranslate = width * translate;
        // Example: width 300 and t 0.5 place the band from 150 to 450 with its center color at
        // 300; CLAMP paints the edge color beyond both ends.
        Shader bgShader = new LinearGradient(bgAnimatedTranslate, 0, bgAnimatedTranslate + width, 0, shaderColors, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
        shaderPaint.setShader(bgShader);
    }

    private void preDrawItemPattern(int w, int h) {
        // The ARGB overlay takes the mask's alpha, and SRC_IN then recolors only pixels that
        // already have alpha to white, leaving the hole transparent.
        listItemPattern = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas temp = new Canvas(listItemPattern);
        temp.drawBitmap(getLoadingArea(w, h), 0, 0, paint);
        temp.drawColor(ITEM_PATTERN_BG_COLOR, PorterDuff.Mode.SRC_IN);
    }

    private Bitmap getLoadingArea(int w, int h) {
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
        Canvas temp = new Canvas(mask);
        // The mask starts fully opaque everywhere.
        temp.drawColor(Color.argb(255, 0, 0, 0));

        float top = 0;

        Paint roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.argb(0, 0, 0, 0));
        // DST_IN scales the existing alpha by the source alpha, which is 0 here, so the round rect
        // clears a hole; antialiased edges keep partial alpha.
        roundRectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // The hole always starts at the top-left corner and uses the width and height fields, not
        // the size passed in.
        RectF rect = new RectF(0, top, width, top + height);
        temp.drawRoundRect(rect, cornerRadius, cornerRadius, roundRectPaint);

        return mask;
    }

}
