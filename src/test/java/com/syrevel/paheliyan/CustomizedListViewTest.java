/*
 * Checks the category list screen against the category table in the app database. The first test
 * checks each list row's text against the database rows. The second taps a row, then starts the
 * pager with the Intent it sent, to check the whole path to the first riddle.
 */
package com.syrevel.paheliyan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CustomizedListViewTest {

    /**
     * Field initializers run in order, so the activity exists before the list and database lookups
     * use it.
     */
    private final CustomizedListView activity = Robolectric.buildActivity(CustomizedListView.class).setup().get();
    private final ListView list = (ListView) activity.findViewById(R.id.list);
    private final ArrayList<RowsData> categories = new SqlLiteDbHelper_new(activity).getAllRows("category");

    @Test
    public void listShowsTheEightCategories() {
        assertEquals(8, list.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(categories.get(i).getTitle(), ((TextView) row.findViewById(R.id.title)).getText().toString());
            // The row's subtitle is the category description with " Jokes" appended.
            assertEquals(categories.get(i).getDescription() + " Jokes",
                    ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
        }
    }

    @Test
    public void tappingACategoryOpensThePagerOnItsFirstRiddle() {
        // Row 4 at position 4; this must match the category whose table is Singhasan, as checked
        // below.
        list.performItemClick(null, 4, 4);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(4, intent.getIntExtra("cat_pos", -1));

        FragmentPagerSupport pager = Robolectric.buildActivity(FragmentPagerSupport.class, intent).setup().get();
        assertEquals(categories.get(4).getTitle(), pager.getSupportActionBar().getTitle());
        assertEquals(new SqlLiteDbHelper_new(activity).getAllRows("Singhasan").get(0).getTitle(),
                FragmentPagerSupportTest.pageText(pager));
        // Opened at position 0, so the header shows 1 of that table's 3 riddles.
        assertEquals("1/3", FragmentPagerSupportTest.header(pager));
    }
}
