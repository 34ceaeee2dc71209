/*
 * Adapter for FragmentPagerSupport's list. It renders each row map built by AddTask as a
 * header_card showing "n." and the text stored under KEY_TITLE. Each card has four buttons: share
 * through a chooser, copy to the clipboard, send directly to one fixed package, and show the
 * "subname" answer in a dialog. getView attaches fresh listeners on every call, each capturing
 * that row's index, so a recycled view acts on the row it currently shows.
 */
package com.syrevel.paheliyan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter1 extends BaseAdapter {
	
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater = null;
	static Typeface type;
	public LazyAdapter1(Activity a, ArrayList<HashMap<String, String>> d) {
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
		// Returns a one-based number, unlike getItemId, which returns the zero-based position.
		return position + 1;
	}

	public long getItemId(int position) {
		return position;
	}
	public String getTitle(int position) {
		// Uses FragmentPagerSupport's key constants so lookups match the keys AddTask stores.
		return data.get(position).get(FragmentPagerSupport.KEY_TITLE).toString();
	}
	public String getSubTitle(int position) {
		return data.get(position).get("subname").toString();
	}
	public String getDescription(int position){
		return data.get(position).get("desc").toString();
	}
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
	public String getRead(int position){
		return data.get(position).get(FragmentPagerSupport.KEY_READ).toString();
	}
	public String getBookmark(int position){
		return data.get(position).get(FragmentPagerSupport.KEY_BOOKMARK).toString();
	}
	public String getImg(int position){
		// Returns the same constant for every position.
		return "abc";
	}



	private static ClipData myClip;
	private static ClipboardManager myClipboard;

	/**
	 * The index is final so the anonymous listeners below can capture it.
	 */
	public View getView(final int number, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
		vi = inflater.inflate(R.layout.header_card, null);
		TextView question = (TextView) vi.findViewById(R.id.textView1);
		TextView ans = (TextView) vi.findViewById(R.id.textView2);

		ImageView shareButton = (ImageView)vi.findViewById(R.id.share);
		ImageView copy = (ImageView)vi.findViewById(R.id.copy);
		ImageView whatsapp = (ImageView)vi.findViewById(R.id.whatsapp);

		ImageView whatis = (ImageView) vi.findViewById(R.id.whatis);


		shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, getTitle(number));
				sendIntent.setType("text/plain");
				activity.startActivity(Intent.createChooser(sendIntent, "Share via"));


			}
		});


		copy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("select", getTitle(number));
				// Fetches the clipboard on each click; the static myClip and myClipboard fields
				// are overwritten every time.
				myClipboard = (ClipboardManager) activity.getSystemService (activity.CLIPBOARD_SERVICE);

				myClip = ClipData.newPlainText("text", getTitle(number));

				myClipboard.setPrimaryClip(myClip);

				Toast.makeText(activity, "Text Copied", Toast.LENGTH_SHORT).show();
			}
		});

		whatis.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					// The index is zero-based, so rows 0, 4, 8 and so on (the first, fifth and
					// ninth cards) also send an in-process local broadcast with action
					// "custom.event.name" before the answer dialog opens.
					if(number % 4 == 0) {
						Intent intent = new Intent("custom.event.name");
						intent.putExtra("message", "This is my message!");
						LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
					}

				// Builds the dialog with the context of the clicked view's root.
				AlertDialog.Builder b = new AlertDialog.Builder(v.getRootView().getContext());
				b.setMessage(getSubTitle(number));
				b.setTitle("Answer.");
				b.show();


			}
		});
		whatsapp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// Restricts the intent to one package; if no activity there handles it,
				// startActivity throws ActivityNotFoundException, which is caught below and shown
				// as a toast.
				sendIntent.setPackage("com.whatsapp");
				sendIntent.putExtra(Intent.EXTRA_TEXT, getTitle(number));

				try {
					activity.startActivity(sendIntent);
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(activity,"Error: please try again.", Toast.LENGTH_SHORT).show();
				}


			}
		});

		// Shows a one-based number, so row 0 displays "1.".
		question.setText((number+1)+".");
		ans.setText(getTitle(number));
		ans.setTypeface(type);
		return vi;
	}

}
