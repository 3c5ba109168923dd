// Stand-in for DecoView (not served here): an event that shows the series or moves it to a
// position, after a delay and over a duration.
package com.hookedonplay.decoviewlib.b;

public class a_2 {

    public enum b_2 {
        EVENT_SHOW, EVENT_MOVE
    }

    // Hears the event start, a(), and end, b().
    public interface c_2 {
        void a(a_2 event);

        void b(a_2 event);
    }

    public b_2 type = b_2.EVENT_MOVE;
    public boolean show = true;
    public float position;
    public long delay, duration = 1000L;
    // The series the event is for; -1 for all of them.
    public int index = -1;
    public c_2 listener;

    // The builder: a(delay), b(duration), a(series index), a(listener); a() builds.
    public static class a_3 {

        private final a_2 event = new a_2();

        public a_3(b_2 type, boolean show) {
            event.type = type;
            event.show = show;
        }

        public a_3(float position) { event.position = position; }

        public a_3 a(long delay) { event.delay = delay; return this; }

        public a_3 b(long duration) { event.duration = duration; return this; }

        public a_3 a(int index) { event.index = index; return this; }

        public a_3 a(c_2 listener) { event.listener = listener; return this; }

        public a_2 a() { return event; }
    }
}
