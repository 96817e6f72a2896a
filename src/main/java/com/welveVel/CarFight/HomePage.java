/*
 * Home screen, shown full screen. Its play button starts HowMuchPage, where the number of cars is
 * chosen. This activity is not finished, so it stays under the new screen on the back stack.
 */
package com.welveVel.CarFight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class HomePage extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        CarFileReader.makeFullScreen(this);
        setContentView(R.layout.home);
        
        Button playButton = findViewById(R.id.buttonPlay);
        playButton.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				Intent intent = new Intent(v.getContext(), HowMuchPage.class);
                v.getContext().startActivity(intent);
			}
        });
	}
}
