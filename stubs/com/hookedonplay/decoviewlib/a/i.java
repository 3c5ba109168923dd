// Stand-in for DecoView (not served here): a series, an arc with its colour, line width, range,
// interpolator and current position.
package com.hookedonplay.decoviewlib.a;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class i {

    public final int colour;
    public float min;
    public float max;
    public float position;
    public float lineWidth = 24f;
    public Interpolator interpolator = new LinearInterpolator();
    public boolean visible;

    private i(int colour) {
        this.colour = colour;
    }

    /** The builder of a series. */
    public static class a_2 {

        private final i series;

        public a_2(int colour) {
            series = new i(colour);
        }

        /** The range and the initial position. */
        public a_2 a(float min, float max, float initial) {
            series.min = min;
            series.max = max;
            series.position = initial;
            return this;
        }

        public a_2 a(Interpolator interpolator) {
            series.interpolator = interpolator;
            return this;
        }

        /** The line width. */
        public a_2 a(float lineWidth) {
            series.lineWidth = lineWidth;
            return this;
        }

        public i a() {
            return series;
        }
    }
}
