/*
 * Backs a list of distinct car brands, each shown as a centred, upper-cased, bold TextView built
 * in code rather than inflated. The brand list is fixed in the constructor, and getView only
 * styles the requested row and fixes its spelling.
 */
package com.welveVel.CarFight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CarNameAdapter extends BaseAdapter  {

	private Context context;
	private ArrayList<String> names; 
	private Typeface typeface;

	public CarNameAdapter(Context context, ArrayList<Car> auto){
		this.context = context;

		names = new ArrayList<String>();

		typeface = Typeface.createFromAsset(context.getAssets(),	"Roboto-Bold.ttf");

		// Brands keep the order in which they first appear. A repeated brand is skipped, so each
		// brand is printed only once.
		for(int i=0; i<auto.size();i++){

			String brand = auto.get(i).brand;
			
			if(!names.contains(brand)){
				names.add(brand);
				System.out.println(brand);
			}

		}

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

		// Styling is reapplied on every call because a recycled TextView may come from any row.
		tv.setTextSize(24);
		tv.setTextColor(Color.BLACK);
		tv.setTypeface(typeface);
		tv.setPadding(10, 10, 10, 10);

		tv.setGravity(Gravity.CENTER);

		// This is the same first-match spelling fix as in CarListAdapter. The character after
		// "Coup", "Citro" or "Dobl" becomes "e", and so does the character before "gane ".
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
		
		tv.setText(txt.toUpperCase());

		return tv;          
	}   
}
