/*
 * Drives FragmentPagerSupport as it opens on the god table, covering the header, the paging
 * buttons, menu actions and the card list with its buttons. open builds the same extras the list
 * screens send. pageText and header read back what is shown, and other test classes reuse them.
 * The pager is read through the static FragmentPagerSupport.mPager, so these helpers read the
 * pager of the activity created last.
 */
package com.syrevel.paheliyan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FragmentPagerSupportTest {

    /**
     * No cat_pos extra is given, so the pager must work without it.
     */
    private static FragmentPagerSupport open(int position) {
        Intent intent = new Intent().putExtra("title", "Gods").putExtra("table_name", "god")
                .putExtra("position", position);
        return Robolectric.buildActivity(FragmentPagerSupport.class, intent).setup().get();
    }

    /** The riddle on the page that the pager shows. */
    static String pageText(FragmentPagerSupport activity) {
        // Finds the shown page by the tag FragmentPagerAdapter gives its fragments,
        // "android:switcher:" plus the pager id plus the item index.
        View page = activity.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.pager + ":" + FragmentPagerSupport.mPager.getCurrentItem()).getView();
        return ((TextView) page.findViewById(R.id.pageText)).getText().toString();
    }

    /** The "n/total" header above the pages. */
    static String header(FragmentPagerSupport activity) {
        return ((TextView) activity.findViewById(R.id.content_header)).getText().toString();
    }

    @Test
    public void opensOnThePositionWithItsRiddleAndHeader() {
        FragmentPagerSupport activity = open(2);
        assertEquals("Gods", activity.getSupportActionBar().getTitle());
        assertEquals(new SqlLiteDbHelper_new(activity).getAllRows("god").get(2).getTitle(), pageText(activity));
        // Position 2 shows as "3/3": the header is the zero-based position plus one, over the god
        // table's three rows.
        assertEquals("3/3", header(activity));
    }

    @Test
    public void nextAndPrevStepStopAtTheEndsAndKeepTheHeader() {
        FragmentPagerSupport activity = open(0);
        ArrayList<RowsData> rows = new SqlLiteDbHelper_new(activity).getAllRows("god");
        View next = activity.findViewById(R.id.goto_last);
        View prev = activity.findViewById(R.id.goto_first);
        // From 1/3: next, next, next reach 3/3 and stay there; prev, prev, prev reach 1/3 and stay
        // there. This checks both ends.
        int[] steps = {1, 1, 1, -1, -1, -1};
        String[] headers = {"2/3", "3/3", "3/3", "2/3", "1/3", "1/3"};
        for (int i = 0; i < steps.length; i++) {
            (steps[i] > 0 ? next : prev).performClick();
            // Page changes are posted to the main looper, so it must be drained before the header
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(headers[i], header(activity));
            // The header's first digit, less one, is the row index: "3/3" gives 2.
            assertEquals(rows.get(headers[i].charAt(0) - '1').getTitle(), pageText(activity));
        }
    }

    @Test
    public void answerAndShareActOnThePageShown() {
        FragmentPagerSupport activity = open(1);
        RowsData row = new SqlLiteDbHelper_new(activity).getAllRows("god").get(1);

        // The bookmark menu item shows the current row's answer (subtitle) in a dialog titled
        // "Answer.".
        shadowOf(activity).clickMenuItem(R.id.bookmark);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Answer.", shadowOf(dialog).getTitle().toString());
        assertEquals(row.getSubTitle(), shadowOf(dialog).getMessage().toString());

        shadowOf(activity).clickMenuItem(R.id.action_share_item);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing from the menu sends the riddle text (title) of the page shown, wrapped in a
        // chooser.
        assertEquals(row.getTitle(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cardListShowsEveryRowAndItsActions() throws Exception {
        FragmentPagerSupport activity = open(0);
        ListView list = (ListView) activity.findViewById(R.id.list);
        // The card list gets its adapter only later, so this polls up to 500 times, 20 ms apart
        // (about 10 seconds), draining the looper each time.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ArrayList<RowsData> rows = new SqlLiteDbHelper_new(activity).getAllRows("god");
        assertEquals(rows.size(), list.getAdapter().getCount());
        for (int i = 0; i < rows.size(); i++) {
            View card = list.getAdapter().getView(i, null, list);
            // Cards are numbered from 1, as "1.", "2." and so on.
            assertEquals((i + 1) + ".", ((TextView) card.findViewById(R.id.textView1)).getText().toString());
        }

        View card = list.getAdapter().getView(0, null, list);
        String text = ((TextView) card.findViewById(R.id.textView2)).getText().toString();
        card.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A card's share sends the text shown in its textView2.
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        card.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        card.findViewById(R.id.whatsapp).performClick();
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(text, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        // From here Robolectric starts only activities that resolve, and none handles the WhatsApp
        // intent, so the second tap ends in the error toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        card.findViewById(R.id.whatsapp).performClick();
        assertEquals("Error: please try again.", ShadowToast.getTextOfLatestToast());

        final ArrayList<String> broadcasts = new ArrayList<String>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("custom.event.name"));
        // After each of the two taps on whatis the count must be 1, so only one broadcast arrives
        // over both taps, while each tap still shows its own row's answer.
        for (int i = 0; i < 2; i++) {
            list.getAdapter().getView(i, null, list).findViewById(R.id.whatis).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(rows.get(i).getSubTitle(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals(1, broadcasts.size());
        }
    }
}
