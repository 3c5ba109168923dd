// Stand-in for DecoView (not served here): a series, drawn as an arc up to its position.
package com.hookedonplay.decoviewlib.a;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class i {

    public int colour;
    public float min, max, position, from, lineWidth = 24f;
    public Interpolator interpolator = new LinearInterpolator();
    public boolean visible;

    // The builder: a(min, max, initial), a(interpolator), a(line width); a() builds.
    public static class a_2 {

        private final i series = new i();

        public a_2(int colour) { series.colour = colour; }

        public a_2 a(float min, float max, float initial) {
            series.min = min;
            series.max = max;
            series.position = initial;
            return this;
        }

        public a_2 a(Interpolator interpolator) { series.interpolator = interpolator; return this; }

        public a_2 a(float lineWidth) { series.lineWidth = lineWidth; return this; }

        public i a() { return series; }
    }
}
