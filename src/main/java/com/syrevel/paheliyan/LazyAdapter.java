/*
 * Renders a list of string maps as cat_list rows: the title text comes from the "name" key, and
 * the second line comes from "description" with " Jokes" appended. The constructor loads the
 * Bitter typeface into a static field that every row then uses. Getters look up one key per call,
 * so each map must contain any key that is read.
 */
package com.syrevel.paheliyan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater = null;
	/**
	 * Static, so every instance shares one typeface; each constructor call replaces it.
	 */
	static Typeface type;
	private int[] colors = new int[] {
			Color.parseColor("#33cc33"),
			Color.parseColor("#ab59f7"),
			Color.parseColor("#e6f81a"),
			Color.parseColor("#5eb6db"),
			Color.parseColor("#f44b17"),
			Color.parseColor("#1bf764"),
			Color.parseColor("#e4ba12"),
			Color.parseColor("#66ccff")
	};
	public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		data = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		type = Typeface.createFromAsset(activity.getAssets(),"BitterRegular.otf");
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, so getItem and getItemId give the same number.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	public String getTitle(int position){
		// The map must hold "name"; a missing key makes get return null, and the toString call
		// then fails.
		return data.get(position).get("name").toString();
	}

	public String getTab(int position){
		return data.get(position).get("tablename").toString();
	}
	public String getDescription(int position){
		return data.get(position).get("description").toString();
	}
	public String getStatus(int position){
		return data.get(position).get("status").toString();
	}
	public String getImg(int position){
		return data.get(position).get("thumb_url").toString();
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		// Inflates a new row only when no recycled view is offered; recycled views are refilled
		// below.
		if(convertView==null)
        	//layout is a layout file(that is xml) which needs to be puffed
            vi = inflater.inflate(R.layout.cat_list, null);
		CustomizedListView.firsttime.booleanValue();
		TextView text1 = (TextView)vi.findViewById(R.id.title); // title
        TextView text2 = (TextView)vi.findViewById(R.id.subtitle); // description
        ImageView ImageV=(ImageView)vi.findViewById(R.id.imageView1);
        text1.setTypeface(type);
        text2.setTypeface(type);
		// Setting all values in listview
		String title=this.getTitle(position);
		text1.setText(title );
		// For example, a description of "12" displays as "12 Jokes".
		text2.setText(this.getDescription(position)+" Jokes");
        return vi;
	}
}
