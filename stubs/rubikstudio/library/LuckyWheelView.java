/*
 * Stand-in for the lucky-wheel widget (rubikstudio.library, not served here), written from its
 * callers: a wheel of coloured slices under a pointer at the top.
 */
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private int round = 1;
    /** Clockwise turn of the wheel in degrees; at 0 the first item is under the pointer. */
    private float angle;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // A dark outline keeps the white text readable on light slices.
        paint.setShadowLayer(3, 0, 0, Color.BLACK);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the wheel round full turns plus the angle that brings the 1-based index under the
     * pointer, then reports that index to the listener.
     */
    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        ValueAnimator animator = ValueAnimator.ofFloat(angle % 360, 360f * round - (index - 1) * sweep);
        animator.setDuration(500L * round);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / Math.max(1, items.size());
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setTextSize(r / 10);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (LuckyItem item : items) {
            // Each slice is drawn centred on the top, then the canvas turns on by one slice.
            paint.setColor(item.color);
            canvas.drawArc(oval, 270 - sweep / 2, sweep, true, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(item.text, cx, cy - r * 0.6f, paint);
            canvas.rotate(sweep, cx, cy);
        }
        canvas.restore();
        pointer.reset();
        pointer.moveTo(cx - r / 12, cy - r - r / 10);
        pointer.lineTo(cx + r / 12, cy - r - r / 10);
        pointer.lineTo(cx, cy - r + r / 8);
        pointer.close();
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(pointer, paint);
    }
}
