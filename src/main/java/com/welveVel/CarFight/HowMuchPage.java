/*
 * Lets the player choose a race of 2, 3 or 4 cars and then starts the picking screens. The choice
 * goes into the static carCount, which ChooseCar2, ChooseCar3 and BeforeGaraPage read to decide
 * how many cars to ask for and show.
 */
package com.welveVel.CarFight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

public class HowMuchPage extends Activity
{
	/**
	 * Static field shared across the whole process: it defaults to 2 and keeps the last choice
	 * between visits to this screen.
	 */
	public static int carCount = 2;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.howmuch);
        
        final RadioButton radio1 = findViewById(R.id.radioButton1);
        final RadioButton radio2 = findViewById(R.id.radioButton2);
        final RadioButton radio3 = findViewById(R.id.radioButton3);
       
        // The three buttons are kept mutually exclusive by hand: checking one unchecks the other
        // two. The resulting unchecked callbacks do nothing, so the listeners never recurse.
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if (isChecked)
				{
					radio2.setChecked(false);
					radio3.setChecked(false);
				}
			}
		});
        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if (isChecked)
				{
					radio1.setChecked(false);
					radio3.setChecked(false);
				}
			}
		});
        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if (isChecked)
				{
					radio2.setChecked(false);
					radio1.setChecked(false);
				}
			}
		});
        
        Button buttonGo = findViewById(R.id.buttonGo);
        buttonGo.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v) 
			{
				// If no button is checked, carCount keeps its previous value, so either the
				// default of 2 or the last choice is used.
				if (radio1.isChecked())
					carCount = 2;
				else if (radio2.isChecked())
					carCount = 3;
				else if (radio3.isChecked())
					carCount = 4;
				Intent intent = new Intent(v.getContext(), ChooseCar1.class);
            	v.getContext().startActivity(intent);
			}
		});
        
        TextView text = findViewById(R.id.textViewT);
        // Roboto-Bold.ttf must exist in the assets folder; createFromAsset fails otherwise.
        text.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf"));
        text.setTextSize(20);
        text.setTextColor(Color.BLACK);
    }
}
