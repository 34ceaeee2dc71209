/*
 * Fills a list screen with the categories read from the app database and, on a tap, starts
 * FragmentPagerSupport for the tapped category. Each category row becomes a map of name,
 * description and table name for LazyAdapter. The click handler reads the title and table back
 * from that adapter by list position.
 */
package com.syrevel.paheliyan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the categories of the category table; a tap opens FragmentPagerSupport on that
 * category's table, at its first riddle.
 */
public class CustomizedListView extends Activity {

    static Boolean firsttime = true;
    /**
     * Kept as a field so the click listener can look up the title and table of the tapped row.
     */
    private LazyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        ArrayList<RowsData> rows = new SqlLiteDbHelper_new(this).getAllRows("category");
        ArrayList<HashMap<String, String>> categories = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < rows.size(); i++) {
            HashMap<String, String> category = new HashMap<String, String>();
            category.put("name", rows.get(i).getTitle());
            category.put("description", rows.get(i).getDescription());
            // In the category table the subtitle column holds the name of that category's riddle
            // table, not an answer.
            category.put("tablename", rows.get(i).getSubTitle());
            categories.add(category);
        }
        adapter = new LazyAdapter(this, categories);

        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CustomizedListView.this, FragmentPagerSupport.class);
                intent.putExtra("title", adapter.getTitle(position));
                // Given table_name, FragmentPagerSupport loads that table's riddles.
                intent.putExtra("table_name", adapter.getTab(position));
                intent.putExtra("cat_pos", position);
                // Page index to open, zero-based; 0 is the first riddle of the table.
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
    }
}
