/*
 * Runs the app under Robolectric and prints every visible, non-empty text of the home screen, then
 * the texts of each shown dialog after a "== dialog" line. The main looper is first advanced four
 * seconds so delayed updates land before printing.
 */
package com.abc.evpn.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

// The start command (see README), not a test: prints the texts of the home screen and its dialogs.
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        View screen = MainActivityTest.launch().get().getWindow().getDecorView();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        print(screen);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // Hidden or empty text views are skipped, so only what a user would see is printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0)
            System.out.println(((TextView) view).getText());
        // Walks the view tree depth first, so texts print in layout order; the instanceof test
        // stops the loop at views that have no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
