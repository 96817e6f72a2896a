/*
 * Second car-picking screen, laid out like the first. Taps on one list narrow the other, and
 * tapping a narrowed entry saves it under c2 in the carFight preferences. The next screen depends
 * on HowMuchPage.carCount, which is set earlier on HowMuchPage.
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

public class ChooseCar2 extends Activity
{
	private ArrayList<Car> cars;

	@Override
    public void onBackPressed() 
    {
    	// Back returns to ChooseCar1 with FLAG_ACTIVITY_CLEAR_TOP, so if ChooseCar1 is in the
    	// stack it is brought forward and the screens above it are removed.
    	Intent intent = new Intent(this, ChooseCar1.class);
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
		titolo.setText(getString(R.string.choose_car_2));
		titolo.setTextColor(Color.GREEN);
		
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
					// A tap whose string matches no model, ignoring case, saves nothing and stays
					// on this screen.
					if (car.model.equalsIgnoreCase(s))
					{
						SharedPreferences.Editor ed = settings.edit();
						ed.putString("c2", s);
				    	ed.commit();
				    	Intent intent;
				    	// With carCount 3 or 4 a third pick follows; with 2 the line-up is
				    	// complete and BeforeGaraPage is shown.
				    	if (HowMuchPage.carCount > 2)
				    	{
				    		intent = new Intent(view.getContext(), ChooseCar3.class);
				    	}
				    	else
				    	{
				    		intent = new Intent(view.getContext(), BeforeGaraPage.class);
				    	}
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
				// Filters the other list by the tapped string; carName is the adapter notified
				// afterwards.
				listAdapter.filter(s);
				carName.notifyDataSetChanged();
			}
        });
    }
}
