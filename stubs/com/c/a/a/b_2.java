// Stand-in for the alert-dialog library under com.c.a.a (not served here): a dialog with an icon, a
// title, a message and two coloured buttons, built in code.
package com.c.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b_2 extends Dialog {

    private b_2(Activity activity) {
        super(activity);
    }

    /** The builder; a() builds and shows the dialog. */
    public static class a_2 {

        private final Activity activity;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private int backgroundColour = Color.WHITE;
        private int positiveColour = Color.GRAY;
        private int negativeColour = Color.GRAY;
        private com.c.a.a.a_2 animation;
        private boolean cancellable = true;
        private int icon;
        private d iconVisibility;
        private c_2 onPositive;
        private c_2 onNegative;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        public a_2 a(String title) {
            this.title = title;
            return this;
        }

        /** The background colour. */
        public a_2 a(int colour) {
            backgroundColour = colour;
            return this;
        }

        public a_2 b(String message) {
            this.message = message;
            return this;
        }

        /** The positive button's colour. */
        public a_2 b(int colour) {
            positiveColour = colour;
            return this;
        }

        public a_2 c(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /** The negative button's colour. */
        public a_2 c(int colour) {
            negativeColour = colour;
            return this;
        }

        public a_2 d(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public a_2 a(com.c.a.a.a_2 animation) {
            this.animation = animation;
            return this;
        }

        public a_2 a(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public a_2 a(int icon, d visibility) {
            this.icon = icon;
            iconVisibility = visibility;
            return this;
        }

        /** On the positive button. */
        public a_2 a(c_2 listener) {
            onPositive = listener;
            return this;
        }

        /** On the negative button. */
        public a_2 b(c_2 listener) {
            onNegative = listener;
            return this;
        }

        public b_2 a() {
            b_2 dialog = new b_2(activity);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            content.setPadding(32, 32, 32, 32);
            content.setBackgroundColor(backgroundColour);
            if (iconVisibility == d.Visible) {
                ImageView image = new ImageView(activity);
                image.setImageResource(icon);
                content.addView(image);
            }
            content.addView(text(title, 22));
            content.addView(text(message, 16));
            LinearLayout buttons = new LinearLayout(activity);
            buttons.addView(button(dialog, negativeText, negativeColour, onNegative));
            buttons.addView(button(dialog, positiveText, positiveColour, onPositive));
            content.addView(buttons);
            dialog.setContentView(content);
            dialog.setCancelable(cancellable);
            if (animation == com.c.a.a.a_2.POP) {
                content.setScaleX(0.5f);
                content.setScaleY(0.5f);
                content.animate().scaleX(1f).scaleY(1f).setDuration(300L);
            }
            dialog.show();
            return dialog;
        }

        private TextView text(String value, float size) {
            TextView view = new TextView(activity);
            view.setText(value);
            view.setTextSize(size);
            view.setTextColor(Color.WHITE);
            return view;
        }

        private Button button(final b_2 dialog, String label, int colour, final c_2 listener) {
            Button button = new Button(activity);
            button.setText(label);
            button.setBackgroundColor(colour);
            button.setTextColor(Color.WHITE);
            button.setOnClickListener(v -> {
                if (listener != null)
                    listener.a();
                dialog.dismiss();
            });
            return button;
        }
    }
}
