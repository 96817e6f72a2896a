/*
 * Builds the race line-up shown before the race. It reloads the car catalogue and looks up the
 * model names that the ChooseCar screens saved under c1 to c4. Each match is copied, coloured and
 * listed, and the Go button then opens GaraActivity. Which slots appear depends on
 * HowMuchPage.carCount, so this screen needs both that count and the saved names set before it
 * opens.
 */
package com.welveVel.CarFight;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.welveVel.CarFight.Gara.GaraActivity;

import java.util.ArrayList;

public class BeforeGaraPage extends Activity
{
	private ArrayList<Car> cars;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        CarFileReader.makeFullScreen(this);
        setContentView(R.layout.beforegara_page);
        
        cars = CarFileReader.readCars(getAssets());
        
        SharedPreferences settings = getSharedPreferences("carFight", MODE_PRIVATE);
        String c1 = settings.getString("c1", "");
        String c2 = settings.getString("c2", "");
        String c3 = settings.getString("c3", "");
        String c4 = settings.getString("c4", "");
        
        Car car1 = null, car2 = null, car3 = null, car4 = null;
        for (Car car : cars)
        {
        	// Each match is rebuilt through the constructor, so the line-up gets fresh cars with
        	// their own colour and progress while the catalogue entries stay untouched. If several
        	// models match a name ignoring case, the last one wins.
        	if (car.model.equalsIgnoreCase(c1)) car1 = new Car(car.brand, car.model, car.topSpeed + "", car.mass + "", car.image);
        	if (car.model.equalsIgnoreCase(c2)) car2 = new Car(car.brand, car.model, car.topSpeed + "", car.mass + "", car.image);
        	if (car.model.equalsIgnoreCase(c3)) car3 = new Car(car.brand, car.model, car.topSpeed + "", car.mass + "", car.image);
        	if (car.model.equalsIgnoreCase(c4)) car4 = new Car(car.brand, car.model, car.topSpeed + "", car.mass + "", car.image);
        }
        
        ArrayList<Car> myCars = new ArrayList<Car>();
        // The first two slots are added together or not at all. Slots 3 and 4 are gated on
        // carCount, so names left in preferences from an earlier, larger race are ignored.
        if (car1 != null && car2 != null)
        {
        	car1.setColor(Color.RED);
        	car2.setColor(Color.BLUE);
        	myCars.add(car1);
        	myCars.add(car2);
        }
        if (car3 != null && HowMuchPage.carCount >= 3)
        {
        	car3.setColor(Color.YELLOW);
        	myCars.add(car3);
        }
        if (car4 != null && HowMuchPage.carCount == 4)
        {
        	car4.setColor(Color.rgb(255, 165, 0));
        	myCars.add(car4);
        }
        ListView list = findViewById(R.id.listCar);
        list.setAdapter(new CarListAdapter(BeforeGaraPage.this, myCars));
        
        Button goButton = findViewById(R.id.buttonGo);
        goButton.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				Intent intent = new Intent(v.getContext(), GaraActivity.class);
                v.getContext().startActivity(intent);
			}
        });
	}
}
