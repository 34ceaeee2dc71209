/*
 * Checks GridActivity as the launcher: its manifest entry, its title and eight category buttons,
 * the rate menu item, and that a button opens MainActivity1 with that category's text file.
 */
package com.syrevel.paheliyan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.GridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {

    private final GridActivity activity = Robolectric.buildActivity(GridActivity.class).setup().get();

    /**
     * The grid is assumed to be the first child of the content view.
     */
    private GridLayout grid() {
        return (GridLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launcherShowsTitleAndEightCells() {
        // The launcher query is limited to this app's package, so only its own activities are
        // listed.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(activity.getPackageName());
        List<String> launchers = new ArrayList<String>();
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(launch, 0)) {
            launchers.add(info.activityInfo.name);
        }
        assertEquals(true, launchers.contains(GridActivity.class.getName()));

        assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle());
        // Buttons must show these labels in this order; index 2 is Moral, used below.
        String[] words = {"God", "Goddess", "Moral", "Tenaliraman", "Singhasan", "Akbar", "Panchatantra", "Betaal"};
        assertEquals(words.length, grid().getChildCount());
        for (int i = 0; i < words.length; i++) {
            assertEquals(words[i], ((Button) grid().getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void rateOpensTheStorePage() {
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Rating opens the app's store page by its package name.
        assertEquals("market://details?id=com.syrevel.paheliyan", intent.getDataString());
    }

    @Test
    public void cellOpensItsStoriesList() {
        grid().getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity1.class.getName(), intent.getComponent().getClassName());
        // The cell's position selects the asset file, here moral.txt for the third cell.
        assertEquals("moral.txt", intent.getStringExtra("file_name"));

        MainActivity1 stories = Robolectric.buildActivity(MainActivity1.class, intent).setup().get();
        // The started screen takes its action bar title from the grid's sub_title entry for that
        // cell.
        assertEquals(activity.sub_title[2], stories.getActionBar().getTitle());
    }
}
