/*
 * Shows a home grid of eight cells. Each onClick_cellN method opens MainActivity1 with entry N-1
 * from two parallel arrays: an asset text file name and a display subtitle. MainActivity1 later
 * turns the file name, minus ".txt", into the table name that FragmentPagerSupport loads. The
 * options menu has a single rate item that opens a market URI for this app's package.
 */
package com.syrevel.paheliyan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class GridActivity extends Activity {

    /**
     * Parallel to sub_title: onClick_cellN uses index N-1 in both arrays, so both need eight
     * entries in the same order.
     */
    private String[] file_name=new String[]{"god.txt","goddess.txt","moral.txt","tenaliraman.txt","Singhasan.txt","Akabar.txt","panchatantra.txt","betaal.txt"};
    /**
     * Display titles in the same order as file_name; MainActivity1 shows the one passed as
     * "sub_title" in its action bar.
     */
    String[] sub_title=new String[]{"\u092a\u094c\u0930\u093e\u0923\u093f\u0915 \u0915\u0925\u093e\ufffd?\u0902",
            "\u0906\u0927\ufffd?\u092f\u093e\u0924\ufffd?\u092e\u093f\u0915 \u0915\u0925\u093e\ufffd?\ufffd?",
            "\u092a\ufffd?\u0930\u0947\u0930\u0923\u093e\u0926\u093e\u092f\u0915 \u0915\u0939\u093e\u0928\u093f\u092f\u093e\u0902",
            "\u0924\u0947\u0928\u093e\u0932\u0940\u0930\u093e\u092e",
            "\u0938\u093f\u0902\u0939\u093e\u0938\u0928 \u092c\u0924\ufffd?\u0924\u0940\u0938\u0940",
            "\u0905\u0915\u092c\u0930-\u092c\u0940\u0930\u092c\u0932",
            "\u092a\u0902\u091a\u0924\u0928\ufffd?\u0924\ufffd?\u0930 \u0915\u0939\u093e\u0928\u093f\u092f\u093e\u0902",
            "\u0935\u093f\u0915\ufffd?\u0930\u092e-\u092c\u0947\u0924\u093e\u0932" };
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Uses the framework action bar from getActionBar, not the support one, because this class
        // extends Activity.
        getActionBar().setTitle(R.string.app_name);
        setContentView(R.layout.grid);
    }
    /**
     * Public, void and taking a View, so it can be bound as a click handler from the layout; cell
     * 1 maps to index 0.
     */
    public void onClick_cell1(View view) {

        Intent i = new Intent(GridActivity.this,  MainActivity1.class);
        i.putExtra("file_name", file_name[0]);
        i.putExtra("sub_title",sub_title [0]);
        // MainActivity1 reads these extras under the same "file_name" and "sub_title" keys, so the
        // keys must match.
        startActivity(i);

    }
    public void onClick_cell2(View view) {

        Intent i = new Intent(GridActivity.this,  MainActivity1.class);
        i.putExtra("file_name", file_name[1]);
        i.putExtra("sub_title",sub_title [1]);
        startActivity(i);

    }
    public void onClick_cell3(View view) {
        Intent i = new Intent(GridActivity.this,  MainActivity1.class);
        i.putExtra("file_name", file_name[2]);
        i.putExtra("sub_title",sub_title [2]);
        startActivity(i);

    }
    public void onClick_cell4(View view) {

        Intent i = new Intent(GridActivity.this,  MainActivity1.class);
        i.putExtra("file_name", file_name[3]);
        i.putExtra("sub_title",sub_title [3]);
        startActivity(i);

    }
    public void onClick_cell5(View view) {

        Intent i = new Intent(GridActivity.this,  MainActivity1.class);
        i.putExtra("file_name", file_name[4]);
        i.putExtra("sub_title",sub_title [4]);
        startActivity(i);

    }
    public void onClick_cell6(View view) {

        Intent i = new Intent(GridActivity.this,  MainActivity1.class);
        i.putExtra("file_name", file_name[5]);
        i.putExtra("sub_title",sub_title [5]);
        startActivity(i);

    }
    public void onClick_cell7(View view) {

        Intent i = new Intent(GridActivity.this,  MainActivity1.class);
        i.putExtra("file_name", file_name[6]);
        i.putExtra("sub_title",sub_title [6]);
        startActivity(i);

    }
    /**
     * The last cell uses index 7, the highest valid index of both eight-entry arrays.
     */
    public void onClick_cell8(View view) {

        Intent i = new Intent(GridActivity.this,  MainActivity1.class);
        i.putExtra("file_name", file_name[7]);
        i.putExtra("sub_title",sub_title [7]);
        startActivity(i);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_rate, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {

            case R.id.menu_rate: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
                return true;
            }


            default:
                // Any other item falls through to the Activity default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
