/*
 * Checks MainActivity1, the list built from a text asset named by the file_name extra, against the
 * database rows of the table with the same base name. It also checks that a file cut short lists
 * only whole records, and that a tap opens the pager on the tapped row. open passes sub_title,
 * which the pager then shows as its title.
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
public class MainActivity1Test {

    private static MainActivity1 open(String file) {
        Intent intent = new Intent().putExtra("file_name", file).putExtra("sub_title", "Stories");
        return Robolectric.buildActivity(MainActivity1.class, intent).setup().get();
    }

    @Test
    public void listShowsEveryRecordWithTitleAndHint() {
        // god.txt is checked against the god table, so the two must hold the same records in the
        // same order.
        MainActivity1 activity = open("god.txt");
        ListView list = (ListView) activity.findViewById(R.id.list);
        ArrayList<RowsData> rows = new SqlLiteDbHelper_new(activity).getAllRows("god");
        assertEquals(rows.size(), list.getAdapter().getCount());
        for (int i = 0; i < rows.size(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // The title view holds the riddle and the second view holds the hint (description).
            assertEquals(rows.get(i).getTitle(), ((TextView) row.findViewById(R.id.txt_title1)).getText().toString());
            assertEquals(rows.get(i).getDescription(), ((TextView) row.findViewById(R.id.txt_title2)).getText().toString());
        }
    }

    @Test
    public void fileCutShortShowsOnlyWholeRecords() {
        // cut.txt ends partway through a record, so only the one complete record becomes a row.
        ListView list = (ListView) open("cut.txt").findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("एक", ((TextView) row.findViewById(R.id.txt_title2)).getText().toString());
    }

    @Test
    public void tappingSecondRowOpensThePagerOnThatRiddle() {
        MainActivity1 activity = open("tenaliraman.txt");
        ListView list = (ListView) activity.findViewById(R.id.list);
        // Position 1 is passed on, so the pager must open at item 1, not at 0.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();

        FragmentPagerSupport pager = Robolectric.buildActivity(FragmentPagerSupport.class, intent).setup().get();
        // The pager's title is the sub_title handed to MainActivity1, not a table title.
        assertEquals("Stories", pager.getSupportActionBar().getTitle());
        assertEquals(1, FragmentPagerSupport.mPager.getCurrentItem());
        assertEquals(new SqlLiteDbHelper_new(activity).getAllRows("tenaliraman").get(1).getTitle(),
                FragmentPagerSupportTest.pageText(pager));
    }
}
