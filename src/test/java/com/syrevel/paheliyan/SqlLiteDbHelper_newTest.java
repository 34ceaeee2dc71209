/*
 * Checks that the goddess table holds the same riddles as the goddess.txt asset, in the same
 * order.
 */
package com.syrevel.paheliyan;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SqlLiteDbHelper_newTest {

    @Test
    public void getAllRowsGivesACategorysRiddlesInOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<RowsData> rows = new SqlLiteDbHelper_new(context).getAllRows("goddess");

        java.io.InputStream in = context.getAssets().open("goddess.txt");
        // The text is split on "@xyz@" into triples per record: riddle, hint, then answer. The
        // answer is stored as subtitle and the hint as description.
        String[] pieces = new String(in.readAllBytes(), "UTF-8").split("@xyz@");
        // The goddess table is expected to have exactly three riddles, so pieces 0 to 8 are used.
        assertEquals(3, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(pieces[3 * i], rows.get(i).getTitle());
            assertEquals(pieces[3 * i + 1], rows.get(i).getDescription());
            assertEquals(pieces[3 * i + 2], rows.get(i).getSubTitle());
        }
    }
}
