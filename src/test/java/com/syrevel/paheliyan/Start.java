package com.syrevel.paheliyan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this machine, with Robolectric as its host: runs the two launchers and prints
 * what their screens show. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        show(Robolectric.buildActivity(GridActivity.class).setup().get());
        show(Robolectric.buildActivity(CustomizedListView.class).setup().get());
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getActionBar().getTitle());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
