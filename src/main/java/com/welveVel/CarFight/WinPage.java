/*
 * Results screen. It lists RaceScene.ranking through CarListAdapter, and the back key leads home
 * rather than to the race.
 */
package com.welveVel.CarFight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.welveVel.CarFight.Gara.RaceScene;

/**
 * Results screen: the ranking that RaceScene.showResults has just sorted, leader first.
 */
public class WinPage extends Activity
{
	@Override
	public void onBackPressed() 
	{
		Intent intent = new Intent(this, HomePage.class);
		// CLEAR_TOP removes every activity above the HomePage already on the back stack, so back
		// skips the setup and race screens; finish() then removes this screen too.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        CarFileReader.makeFullScreen(this);
        setContentView(R.layout.win_page);
        
        ListView list = findViewById(R.id.listRanking);
        // The ranking comes from a static field read when the screen is created, not from the
        // intent, so the race must have filled it before starting this activity.
        list.setAdapter(new CarListAdapter(WinPage.this, RaceScene.ranking));
	}
}
