/*
 * Lists the model names of one brand's cars as plain bold TextViews, without uppercasing. The
 * adapter keeps the car list it was given and rebuilds its names from that list whenever filter is
 * called, so one adapter can switch between brands.
 */
package com.welveVel.CarFight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class FilteredCarAdapter extends BaseAdapter  {

	private Context context;
	private ArrayList<String> names; 
	private Typeface typeface;
	
	private ArrayList<Car> cars;

	public FilteredCarAdapter(Context context, String brand, ArrayList<Car> auto){
		this.context = context;

		names = new ArrayList<String>();
				
		typeface = Typeface.createFromAsset(context.getAssets(),	"Roboto-Bold.ttf");

		// The list is kept by reference, so later filter calls see any changes the caller makes to
		// it.
		cars = auto;
		
		filter(brand);
	}
	
	/**
	 * Brands are matched ignoring case, and models keep their list order. A brand with no cars
	 * leaves zero rows. notifyDataSetChanged makes attached views redraw with the new names.
	 */
	public void filter(String b){
		
		names.clear();
		
		for (Car c: cars){
			
			String brand = c.brand;
			
			if(brand.equalsIgnoreCase(b))
				names.add(c.model);
			
		}
		
		notifyDataSetChanged();
		
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {  
		TextView tv;  
		/*     
		This is a new view we need to create it     
		*/   
		if (convertView == null)
		{     
			tv = new TextView(this.context);    
		}     
		/*     
		Here we can do changes to the convertView, such as set a text on it     
		*/     
		else    
		{      
			tv = (TextView) convertView;    
		}     

		tv.setTextSize(22);
		tv.setTextColor(Color.BLACK);
		tv.setTypeface(typeface);
		tv.setPadding(10, 10, 10, 10);

		// This is the same first-match spelling fix as in the other car adapters, applied here to
		// the model name.
		String txt = names.get(position);
		int pos = txt.indexOf("Coup");
		if(pos == -1)
			pos = txt.indexOf("coup");
		if(pos != -1){
			txt = txt.substring(0, pos+4) + "e" + txt.subSequence(pos+5, txt.length());
		}
		pos = txt.indexOf("Citro");
		if(pos == -1)
			pos = txt.indexOf("citro");
		if(pos != -1){
			txt = txt.substring(0, pos+5) + "e" + txt.subSequence(pos+6, txt.length());
		}
		
		pos = txt.indexOf("Dobl");
		if(pos != -1){
			txt = txt.substring(0, pos+4) + "e" + txt.subSequence(pos+5, txt.length());
		}
		
		pos = txt.indexOf("gane ");
		if(pos != -1){
			txt = txt.substring(0, pos-1) + "e" + txt.subSequence(pos, txt.length());
		}

		tv.setText(txt);

		return tv;          
	}   
}
