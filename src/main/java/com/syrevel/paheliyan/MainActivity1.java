package com.syrevel.paheliyan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;

/**
 * Lists the records of the text asset named by the "file_name" extra and opens
 * FragmentPagerSupport at the tapped position.
 */
public class MainActivity1 extends Activity {

	private  String[] textFile;
	String file_name;

	/* Private data */ 
	private ListView list;
	private Context context;
	private EfficientAdapter adapter;
	private String[] category=new String[1000];	
	private String[] mTitle=new String[1000];
	private String[] story=new String[1000];
    int k=0;
	String sub_title;
	
	 private void setTextDisplay(){
	    	
	    	try {
				   InputStream is = getAssets().open(file_name);
				   // We guarantee that the available method returns the total
				   // size of the asset...  of course, this does something
				   // distinctly different on local asset files vs. remote asset
				   // files; however, in this case it is all local.
				   int size = is.available();
				   Log.i("Size",size+"***");
				   // The whole asset goes into one buffer sized by available().
				   byte[] buffer = new byte[size];
				   is.read(buffer);
				   is.close();
				   // Pieces separated by "@xyz@" form triples of title, category and story,
				   // decoded with the platform default charset, UTF-8 on Android.
				   textFile = new String(buffer).split("@xyz@");
				   // Each array holds length/3 entries, e.g. 9 pieces give 3 records.
				   mTitle=new String[textFile.length/3];
				   category=new String[(textFile.length)/3];
				   story=new String[(textFile.length)/3];
				   // runs until an index goes out of range; the exception ends parsing
				   while(true){
						
					      // k%3 picks the field and k/3 the record: k = 4 stores category[1].
					      if ((k%3)==0){

					           	mTitle[k/3]=textFile[k];

					      }
					      else if ((k%3)==1){
					    	  category[k/3]=textFile[k];

					      }
					      else if ((k%3)==2){
					    	  story[k/3]=textFile[k];

					      }
					      

					      k++;
					   }
			   } catch (Exception e) {
				    // Parsing errors are only printed; the arrays keep whatever entries were
				    // filled before.
				    System.out.println("excepton occur"+e);
				}
	    	
	    }

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 setContentView(R.layout.main);
		 list = (ListView) findViewById(R.id.list);

         // getExtras() must be non-null, so the launching intent needs its extras; "file_name"
         // names the asset to read.
         file_name=getIntent().getExtras().getString("file_name");
         sub_title=getIntent().getExtras().getString("sub_title");

         getActionBar().setTitle(sub_title);

		// Parsing must finish before the adapter is built, as getView reads mTitle and category.
		this.setTextDisplay();
		
		adapter = new EfficientAdapter(MainActivity1.this);
		
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intent = new Intent(MainActivity1.this, FragmentPagerSupport.class);
				intent.putExtra("title", sub_title);
				intent.putExtra("table_name", file_name.replace(".txt", ""));
				// The tapped row index, which FragmentPagerSupport uses as its starting page.
				intent.putExtra("position", position);
				startActivity(intent);
				
			}
		});
		
	}
	
	
	
	
	
	 public class EfficientAdapter extends BaseAdapter {
		    private LayoutInflater mInflater;

		    public EfficientAdapter(Context context) {
		        // Cache the LayoutInflate to avoid asking for a new one each time.
		        mInflater = LayoutInflater.from(context);
		    }

		    /**
		     * The number of items in the list is the number of records,
		     * three entries of the text file array each.
		     *
		     * @see android.widget.ListAdapter#getCount()
		     */
		    public int getCount() {
		        return textFile.length/3;
		    }

		    /**
		     * Since the data comes from an array, just returning the index is
		     * sufficent to get at the data. If we were using a more complex data
		     * structure, we would return whatever object represents one row in the
		     * list.
		     *
		     * @see android.widget.ListAdapter#getItem(int)
		     */
		    public Object getItem(int position) {
		        return position;
		    }

		    /**
		     * Use the array index as a unique id.
		     *
		     * @see android.widget.ListAdapter#getItemId(int)
		     */
		    public long getItemId(int position) {
		        return position;
		    }

		    @SuppressLint("InflateParams")
			public View getView(int position, View convertView, ViewGroup parent) {
		        ViewHolder holder;
		        // Holder pattern: views are looked up once per inflated row and cached in the tag,
		        // so recycled rows skip findViewById.
		        if (convertView == null) {
		            convertView = mInflater.inflate(R.layout.copyof_list_row, null);
		            holder = new ViewHolder();
		            holder.title = (TextView) convertView.findViewById(R.id.txt_title1);
		            holder.name = (TextView) convertView.findViewById(R.id.txt_title2);
		            holder.date = (TextView) convertView.findViewById(R.id.txt_title3);
		            convertView.setTag(holder);
		        } else {
		            holder = (ViewHolder) convertView.getTag();
		        }
		        // position indexes mTitle and category directly, so it must stay below
		        // textFile.length/3.
		        holder.title.setText(mTitle[position]);
		        holder.name.setText(category[position]);

		        return convertView;
		    }

		    class ViewHolder {
		        TextView title;
		        TextView name;
		        TextView date;
		    }}
	
}
