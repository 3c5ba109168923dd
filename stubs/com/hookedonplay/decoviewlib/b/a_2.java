// Stand-in for DecoView (not served here): an event that shows a series or moves it to a position,
// after a delay and over a duration.
package com.hookedonplay.decoviewlib.b;

public class a_2 {

    /** The event types. */
    public enum b_2 {
        EVENT_SHOW, EVENT_MOVE
    }

    /** Hears an event start, a(), and end, b(). */
    public interface c_2 {
        void a(a_2 event);

        void b(a_2 event);
    }

    public final b_2 type;
    public final boolean show;
    public final float position;
    public long delay;
    public long duration = 1000L;
    /** The series the event is for; -1 for every series. */
    public int index = -1;
    public c_2 listener;

    private a_2(b_2 type, boolean show, float position) {
        this.type = type;
        this.show = show;
        this.position = position;
    }

    /** The builder of an event. */
    public static class a_3 {

        private final a_2 event;

        public a_3(b_2 type, boolean show) {
            event = new a_2(type, show, 0f);
        }

        /** A move of the series to the position. */
        public a_3(float position) {
            event = new a_2(b_2.EVENT_MOVE, true, position);
        }

        /** The delay. */
        public a_3 a(long delay) {
            event.delay = delay;
            return this;
        }

        /** The duration. */
        public a_3 b(long duration) {
            event.duration = duration;
            return this;
        }

        /** The series index. */
        public a_3 a(int index) {
            event.index = index;
            return this;
        }

        public a_3 a(c_2 listener) {
            event.listener = listener;
            return this;
        }

        public a_2 a() {
            return event;
        }
    }
}
