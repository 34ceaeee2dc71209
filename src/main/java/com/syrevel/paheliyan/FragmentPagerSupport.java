/*
 * Shows the rows of one database table, named by the launching intent, in two views: a ViewPager
 * with one page per row showing its title, and a list below filled by a background task with row
 * maps for LazyAdapter1. The static fields Messagedata, mPager, index and type are set in onCreate
 * and read by the static nested adapter and fragment, so onCreate must assign them before
 * setAdapter lets the pager build any page. The "n/total" counter is updated when a page is
 * selected and when a page view is built. Each page's options menu shows the current row's
 * subtitle in a dialog or shares its title.
 */
package com.syrevel.paheliyan;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentPagerSupport extends AppCompatActivity {
    /**
     * Static so the static nested fragment and adapter, which hold no reference to the activity,
     * can reach the pager and counter view; each onCreate overwrites them with the newest
     * activity's views.
     */
    static ViewPager mPager;
    static TextView index;
    private static String[] mTitle = new String[1000];
    static SqlLiteDbHelper_new dbHelper;
    /**
     * Rows of the table loaded in onCreate; the adapter count, page text, menu actions and AddTask
     * all index into it by zero-based pager position.
     */
    static ArrayList<RowsData> Messagedata;
    public static int pos;
    public static int cat_pos;
    private String[] category = new String[1000];
    private String[] story = new String[1000];
    private ListView list;
    int k = 0;
    static Typeface type;
    private String[] textFile;
    static final String KEY_ID = "id";
    static final String KEY_TITLE = "name";
    static final String KEY_READ = "read";
    static final String KEY_BOOKMARK = "bookmark";
    static final String KEY_THUMB_URL = "thumb_url";
    MyAdapter mAdapter;
    private static ClipData myClip;
    private static ClipboardManager myClipboard;
    String table_name;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story);

        title = getIntent().getStringExtra("title");
        // The table name is passed straight to getAllRows, so it must name an existing table.
        table_name = getIntent().getStringExtra("table_name");

        getSupportActionBar().setTitle(title);

        // Defaults to 1, the second page, when the launching intent carries no "position" extra.
        pos = getIntent().getIntExtra("position", 1);
        cat_pos = getIntent().getIntExtra("cat_pos", 1);

        dbHelper = new SqlLiteDbHelper_new(this);
        //get the data
        Messagedata = dbHelper.getAllRows(table_name);

        type = Typeface.createFromAsset(getAssets(), "BitterRegular.otf");
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        mAdapter = new MyAdapter(getSupportFragmentManager());

        index = (TextView) findViewById(R.id.content_header);
        mPager = (ViewPager) findViewById(R.id.pager);
        list = (ListView) findViewById(R.id.list);
        mPager.setAdapter(mAdapter);

        // Opens on the row the caller picked; for example, position 3 shows the fourth row's page.
        mPager.setCurrentItem(getIntent().getIntExtra("position", 1));

        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so the first of 12 rows shows "1/12".
                index.setText((position + 1) + "/" + Messagedata.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        ImageButton prev = (ImageButton) findViewById(R.id.goto_first);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page this asks for -1, and on the last page the next button asks
                // for count; ViewPager keeps the requested index within 0..count-1, so these
                // clicks leave the page where it is.
                mPager.setCurrentItem(mPager.getCurrentItem() - 1);
            }
        });

        ImageButton next = (ImageButton) findViewById(R.id.goto_last);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            }
        });

        // Started last so that Messagedata is already loaded when doInBackground iterates it.
        new AddTask().execute();
    }



    /**
     * Supplies one fragment per row; FragmentPagerAdapter keeps the fragments it creates in the
     * given FragmentManager and reuses them.
     */
    public static class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return Messagedata.size();
        }

        @Override
        public Fragment getItem(int position) {

            // The fragment receives only the row index and reads the row from the static list when
            // its view is built.
            return ArrayListFragment.newInstance(position);
        }


    }


    public static class ArrayListFragment extends Fragment  {
        int mNum;


        /**
         * The index goes into the arguments bundle rather than a field, so the fragment still has
         * it if the system recreates it.
         */
        static ArrayListFragment newInstance(int num) {
            ArrayListFragment f = new ArrayListFragment();

            Bundle args = new Bundle();
            args.putInt("num", num);
            f.setArguments(args);

            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Falls back to 1 when the fragment has no arguments.
            mNum = getArguments() != null ? getArguments().getInt("num") : 1;

            // Each page adds menu_share1's items to the action bar.
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.page, container, false);

            TextView text1 = (TextView) v.findViewById(R.id.pageText);
            text1.setTypeface(type);
            text1.setText(Messagedata.get(mNum).getTitle());

            // Uses the pager's current item, not mNum, because the pager also builds neighbouring
            // pages, and their mNum would show the wrong number.
            index.setText((mPager.getCurrentItem() + 1) + "/" + Messagedata.size());
            return v;
        }



        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }



        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            // Inflate the menu; this adds items to the action bar if it is present.
            inflater.inflate(R.menu.menu_share1, menu);
            super.onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {


            // Handle presses on the action bar items
            switch (item.getItemId()) {

                case R.id.bookmark: {
                    // Reads the row at the pager's current item and shows its subtitle as the
                    // answer dialog's message.
                    String mesg = FragmentPagerSupport.Messagedata.get(FragmentPagerSupport.mPager.getCurrentItem())
                            .getSubTitle();


                    AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                    b.setMessage(mesg);
                    b.setTitle("Answer.");
                    b.show();
                    return true;
                }


                case R.id.action_share_item: {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Shares the current row's title as plain text through a system chooser.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, FragmentPagerSupport.Messagedata.get(FragmentPagerSupport.mPager.getCurrentItem()).getTitle());
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                    return true;
                }


                default:
                    return super.onOptionsItemSelected(item);
            }
        }







    }




    /**
     * Builds the list's row maps from Messagedata off the main thread, with a modal progress
     * dialog shown before the work and dismissed after it.
     */
    class AddTask extends AsyncTask<Void, String, ArrayList<HashMap<String, String>>> {
        /**
         * An inner class, not static, so the dialog can use the enclosing activity as its context;
         * the task must therefore be created from an activity instance.
         */
        ProgressDialog dialog = new ProgressDialog(FragmentPagerSupport.this);

        ArrayList<HashMap<String, String>> astro = new ArrayList<HashMap<String, String>>();

        @Override
        protected void onPreExecute() {

            dialog.setMessage("LOADING...");
            dialog.setIndeterminate(true);
            // Not cancelable, so the user cannot dismiss the loading dialog before onPostExecute
            // runs.
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {
            ArrayList<HashMap<String, String>> rowsData = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < Messagedata.size(); i++) {

                HashMap<String, String> row = new HashMap<String, String>();
                // The id is the row's index as a string, for example "0" for the first row.
                row.put(KEY_ID, String.valueOf(i));
                // The "name" key holds the row's description, not its title; LazyAdapter1.getTitle
                // reads this key back for the list text.
                row.put(KEY_TITLE, FragmentPagerSupport.Messagedata.get(i).getDescription());
                // Read and bookmark values are stored as strings through String.valueOf.
                row.put(KEY_READ, String.valueOf(FragmentPagerSupport.Messagedata.get(i).getRead()));
                row.put(KEY_BOOKMARK, String.valueOf(FragmentPagerSupport.Messagedata.get(i).getBookmark()));
                // LazyAdapter1.getSubTitle reads this literal key for its answer dialog, so the
                // two spellings must match.
                row.put("subname", FragmentPagerSupport.Messagedata.get(i).getSubTitle());
                rowsData.add(row);
            }
            return rowsData;
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
            dialog.dismiss();
            // Runs on the main thread, so the list can be given its adapter here.
            list.setAdapter(new LazyAdapter1(FragmentPagerSupport.this, result));

        }
    }


}
