/*
 * Binds Car objects to rows of car_list_item, each showing a 1-based rank, the model name in a
 * bundled bold font and a car icon picked by the car's colour. Row views are recycled through a
 * ViewHolder stored as the view's tag, so findViewById runs only when a row is first inflated.
 */
package com.welveVel.CarFight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CarListAdapter extends ArrayAdapter<Car> {
	
	private LayoutInflater inflater;
	public Typeface typeface;
	
	/**
	 * textViewNome is given to ArrayAdapter as the text field id. The font is loaded once here and
	 * shared by every row.
	 */
	public CarListAdapter(Context context, List<Car> cars) {
		super(context, R.layout.car_list_item, R.id.textViewNome, cars);
		inflater = LayoutInflater.from(context);
		
		typeface = Typeface.createFromAsset(context.getAssets(),	"Roboto-Bold.ttf");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView nameView;
		TextView positionView;
		ImageView imageView;

		Car car = getItem(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.car_list_item, null);
			positionView = convertView.findViewById(R.id.textPosizione);
			nameView = convertView.findViewById(R.id.textViewNome);
			imageView = convertView.findViewById(R.id.imageView2List);
			ViewHolder viewHolder = new ViewHolder(nameView, imageView, positionView);
			convertView.setTag(viewHolder);
		} else {
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			nameView = viewHolder.getNameView();
			imageView = viewHolder.getImageView();
			positionView = viewHolder.getPositionView();
		}
		
		// Each step below rewrites only the first match of its pattern. The character after
		// "Coup"/"coup", "Citro"/"citro" or "Dobl" becomes "e", and the character before "gane "
		// is replaced by "e". For example, "Coupx 2" becomes "Coupe 2".
		String name = car.model;
		
		int pos = name.indexOf("Coup");
		if(pos == -1) {
			pos = name.indexOf("coup");
		}
		if(pos != -1){
			name = name.substring(0, pos+4) + "e" + name.subSequence(pos+5, name.length());
		}
		
		pos = name.indexOf("Citro");
		if(pos == -1) {
			pos = name.indexOf("citro");
		}
		if(pos != -1){
			name = name.substring(0, pos+5) + "e" + name.subSequence(pos+6, name.length());
		}
		
		pos = name.indexOf("Dobl");
		if(pos != -1){
			name = name.substring(0, pos+4) + "e" + name.subSequence(pos+5, name.length());
		}
		
		pos = name.indexOf("gane ");
		if(pos != -1){
			name = name.substring(0, pos-1) + "e" + name.subSequence(pos, name.length());
		}
		
		nameView.setText(name);
		
		nameView.setTypeface(typeface);
		
		positionView.setText(""+(position+1));

		// These cases match the colours set in GaraActivity.assignCars, so the orange fourth car
		// falls to the default icon.
		int color = car.getColor();

		switch(color){

		case(Color.RED): imageView.setImageResource(R.drawable.car1);
		break;
		case(Color.BLUE): imageView.setImageResource(R.drawable.car2);
		break;
		case(Color.YELLOW): imageView.setImageResource(R.drawable.car3);
		break;
		default: imageView.setImageResource(R.drawable.car4);

		}

		return convertView;
	}
}
