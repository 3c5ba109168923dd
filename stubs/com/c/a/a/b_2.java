// Stand-in for the alert-dialog library under com.c.a.a (not served here): its dialog, shown as a
// platform AlertDialog with the icon, texts, colours, animation and listeners that are asked for.
package com.c.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

public class b_2 {

    // The builder; a() builds and shows the dialog.
    public static class a_2 {

        private final AlertDialog.Builder builder;
        private int backgroundColour, positiveColour, negativeColour;
        private String positiveText, negativeText;
        private com.c.a.a.a_2 animation;
        private c_2 onPositive, onNegative;

        public a_2(Activity activity) { builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert); }

        public a_2 a(String title) { builder.setTitle(title); return this; }

        public a_2 a(int colour) { backgroundColour = colour; return this; }

        public a_2 b(String message) { builder.setMessage(message); return this; }

        public a_2 b(int colour) { positiveColour = colour; return this; }

        public a_2 c(String text) { positiveText = text; return this; }

        public a_2 c(int colour) { negativeColour = colour; return this; }

        public a_2 d(String text) { negativeText = text; return this; }

        public a_2 a(com.c.a.a.a_2 animation) { this.animation = animation; return this; }

        public a_2 a(boolean cancellable) { builder.setCancelable(cancellable); return this; }

        public a_2 a(int icon, d visibility) {
            if (visibility == d.Visible)
                builder.setIcon(icon);
            return this;
        }

        public a_2 a(c_2 listener) { onPositive = listener; return this; }

        public a_2 b(c_2 listener) { onNegative = listener; return this; }

        public AlertDialog a() {
            AlertDialog dialog = builder.setPositiveButton(positiveText, (shown, which) -> onPositive.a())
                    .setNegativeButton(negativeText, (shown, which) -> onNegative.a()).show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColour));
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE), negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            positive.setBackgroundColor(positiveColour);
            negative.setBackgroundColor(negativeColour);
            positive.setTextColor(Color.WHITE);
            negative.setTextColor(Color.WHITE);
            if (animation == com.c.a.a.a_2.POP) {
                View content = dialog.getWindow().getDecorView();
                content.setScaleX(0.5f);
                content.setScaleY(0.5f);
                content.animate().scaleX(1f).scaleY(1f).setDuration(300L);
            }
            return dialog;
        }
    }
}
