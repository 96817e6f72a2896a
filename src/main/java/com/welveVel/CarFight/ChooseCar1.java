/*
 * First car-picking screen. Taps on one list narrow the other, and tapping an entry in the
 * narrowed list saves it as the first car and opens ChooseCar2. The choice is stored under key c1
 * in the carFight preferences, which BeforeGaraPage reads later.
 */
package com.welveVel.CarFight;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ChooseCar1 extends Activity
{
	private ArrayList<Car> cars;

    /**
     * Back jumps to HomePage, clearing activities above it, and finishes this one, instead of
     * returning to the previous screen.
     */
    public void onBackPressed() 
    {
    	Intent intent = new Intent(this, HomePage.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent);
    	finish();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        CarFileReader.makeFullScreen(this);
    	setContentView(R.layout.choose_car);
    	
    	cars = CarFileReader.readCars(getAssets());
        
        final SharedPreferences settings = getSharedPreferences("carFight", MODE_PRIVATE);
        
        TextView titolo = findViewById(R.id.titolo);
		titolo.setText(getString(R.string.choose_car_1));
		titolo.setTextColor(Color.argb(255, 255, 128, 0));
		
		final FilteredCarAdapter listAdapter = new FilteredCarAdapter(this, "abarth", cars);
		final ListView list1 = findViewById(R.id.listView2);
		list1.setAdapter(listAdapter);
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				String s = (String) parent.getItemAtPosition(position);
				for (Car car : cars)
				{
					// A string is saved only if it equals some catalogue model, ignoring case;
					// otherwise the tap does nothing. commit writes synchronously, so the name is
					// stored before the next screen starts.
					if (car.model.equalsIgnoreCase(s))
					{
						SharedPreferences.Editor ed = settings.edit();
						ed.putString("c1", s);
				    	ed.commit();
				    	
				    	Intent intent = new Intent(view.getContext(), ChooseCar2.class);
		                view.getContext().startActivity(intent);
						break;
					}
				}
			}
        });
        
        final CarNameAdapter carName = new CarNameAdapter(this, cars);
        ListView list2 = findViewById(R.id.listView1);
        list2.setAdapter(carName);
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				String s = (String) parent.getItemAtPosition(position);
				// The tapped string is passed to the filtered adapter, which was created with
				// "abarth" as its starting value.
				listAdapter.filter(s);
				carName.notifyDataSetChanged();
			}
        });
    }
}
