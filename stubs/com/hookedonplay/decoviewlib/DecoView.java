// Stand-in for DecoView (not served here): draws each shown series as an arc and runs the events
// on the view's thread.
package com.hookedonplay.decoviewlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.a.i;
import com.hookedonplay.decoviewlib.b.a_2;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {

    private final List<i> series = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    // Adds a series and returns its index.
    public int a(i item) { series.add(item); return series.size() - 1; }

    // Runs the event after its delay.
    public void a(a_2 event) { postDelayed(() -> run(event), event.delay); }

    private void run(a_2 event) {
        List<i> targets = event.index < 0 ? series : series.subList(event.index, event.index + 1);
        for (i item : targets) {
            item.from = item.position;
            if (event.type == a_2.b_2.EVENT_SHOW)
                item.visible = event.show;
        }
        if (event.listener != null)
            event.listener.a(event);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(event.duration);
        animator.setInterpolator(null);
        animator.addUpdateListener(animation -> {
            for (i item : targets) {
                if (event.type == a_2.b_2.EVENT_MOVE)
                    item.position = item.from + (event.position - item.from) * item.interpolator.getInterpolation(animation.getAnimatedFraction());
            }
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (event.listener != null)
                    event.listener.b(event);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        for (i item : series) {
            if (!item.visible)
                continue;
            paint.setColor(item.colour);
            paint.setStrokeWidth(item.lineWidth);
            float left = (getWidth() - size + item.lineWidth) / 2, top = (getHeight() - size + item.lineWidth) / 2;
            canvas.drawArc(left, top, left + size - item.lineWidth, top + size - item.lineWidth, -90f,
                    360f * (item.position - item.min) / (item.max - item.min), false, paint);
        }
    }
}
