/*
 * Robolectric tests that the app's launcher opens, that its three buttons start Today, chatUser
 * and About, and that About shows its text. start finds the launcher through the package manager
 * instead of naming Home, then prints each visible TextView as a record of the screen.
 */
package com.sybenor.tossguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybenor.tossguru.Other.About;
import com.sybenor.tossguru.Other.chatUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The start: the manifest's launcher activity opens; what it shows is printed. */
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Comes from the manifest's launcher entry; with none declared this is null and the next
        // line fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(home.getWindow().getDecorView());

        int[] buttons = {R.id.btn_today, R.id.btn_feedback, R.id.btn_about};
        Class<?>[] screens = {Today.class, chatUser.class, About.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own button started.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Non-null only when the started activity is declared in the manifest.
            assertNotNull(context.getPackageManager().resolveActivity(started, 0));
        }
    }

    @Test
    public void aboutShowsItsLayout() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // The first child of the content frame is the root of About's layout, which must be a
        // TextView holding about_text.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
    }

    private static void print(View view) {
        // isShown is false when the view or any parent is not visible, so hidden text isn't
        // printed.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
