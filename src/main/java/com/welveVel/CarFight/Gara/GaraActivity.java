/*
 * Runs the race screen: it creates the RaceScene, reads the car list, picks the chosen cars from
 * saved preferences and places their sprites on the start line. Everything RaceScene needs (the
 * cars, the shared sprites, the atlas, the countdown and carCount) lives in static fields. On
 * every GL surface creation the cars are rebuilt, so layout and setTrack must follow assignCars.
 * setupRace runs only the first time; later creations rebind the existing atlas and redo the
 * layout.
 */
package com.welveVel.CarFight.Gara;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;

import com.welveVel.CarFight.Car;
import com.welveVel.CarFight.CarFileReader;
import com.welveVel.CarFight.HomePage;
import com.welveVel.CarFight.HowMuchPage;
import com.welveVel.CarFight.engine.Scene;
import com.welveVel.CarFight.engine.core.GameActivity;
import com.welveVel.CarFight.engine.graphics.Animation;
import com.welveVel.CarFight.engine.graphics.Texture;
import com.welveVel.CarFight.engine.graphics.TextureAtlas;
import com.welveVel.CarFight.engine.graphics.TextureRegion;
import com.welveVel.CarFight.engine.graphics.TrackPosition;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GaraActivity extends GameActivity {
		
	//SPRITES
	private TrackPosition firstCarSprite;
	private TrackPosition secondCarSprite;
	private TrackPosition thirdCarSprite;
	private TrackPosition fourthCarSprite;
	/**
	 * These are static so RaceScene can draw them without a reference to this activity.
	 */
	public static TrackPosition backgroundSprite;
	public static TrackPosition trafficLight1Sprite;
	public static TrackPosition trafficLight2Sprite;
	public static TrackPosition finishLineSprite;

	//CARS
	public static Car firstCar;
	public static Car secondCar;
	public static Car thirdCar;
	public static Car fourthCar;

	//NUMBER OF CARS
	public static int carCount = 2;

	//ANIMATION
	public static Animation countdownAnimation;

	//ATLAS
	public static Texture atlas;

	//FLAG
	private boolean firstLoad = true;

	@Override
	public Scene createScene() {
		return new RaceScene(this);
	}

	public void assignCars(ArrayList<Car> cars){

		// Slots c1 to c4 hold the chosen model names, which are compared with each car's model
		// ignoring case.
		SharedPreferences s = getSharedPreferences("carFight", Context.MODE_PRIVATE);

		String c1 = s.getString("c1", "");
		String c2 = s.getString("c2", "");
		String c3 = s.getString("c3", "");
		String c4 = s.getString("c4", "");

		Log.d("CAR FIGHT", "LOAD CAR GARA_ACTIVITY");

		boolean f1 = false, f2 = false, f3 = false, f4 = false;

		// The f flags make each slot take only the first matching car. A new Car is built from the
		// match's fields, so the race cars are separate from the list just read. The third slot
		// fills only when HowMuchPage.carCount is at least 3, and the fourth only when it is 4.
		// Any slot left unfilled stays null.
		for(Car car : cars){

			if(car.model.equalsIgnoreCase(c1) && f1==false)
			{
				firstCar = new Car(car.brand, car.model, car.topSpeed+"",car.mass+"", car.image);
				firstCar.setColor(Color.RED);
				f1 = true;

				Log.d("CAR FIGHT", "c1: " + firstCar.toString());
			}

			if(car.model.equalsIgnoreCase(c2) && f2==false)
			{
				secondCar = new Car(car.brand, car.model, car.topSpeed+"",car.mass+"", car.image);
				secondCar.setColor(Color.BLUE);
				f2 = true;

				Log.d("CAR FIGHT", "c2: " + secondCar.toString());
			}

			if(car.model.equalsIgnoreCase(c3) && f3==false && HowMuchPage.carCount >=3)
			{
				thirdCar = new Car(car.brand, car.model, car.topSpeed+"",car.mass+"", car.image);
				thirdCar.setColor(Color.YELLOW);
				f3 = true;

				Log.d("CAR FIGHT", "c3: " + thirdCar.toString());
			}

			if(car.model.equalsIgnoreCase(c4) && f4==false && HowMuchPage.carCount ==4)
			{
				fourthCar = new Car(car.brand, car.model, car.topSpeed+"",car.mass+"", car.image);
				fourthCar.setColor(Color.rgb(255, 165, 0));
				f4 = true;

				Log.d("CAR FIGHT", "c4: " + fourthCar.toString());
			}
		}
	}

	/**
	 * Called from onSurfaceCreated after assignCars, so the GL context exists and the cars are
	 * already set.
	 */
	public void setupRace(){

		//TEXTURES
		atlas = new Texture(this, "items.png");

		//new sprite creation
		TextureAtlas textureAtlas = new TextureAtlas(atlas, "items.atlas", this);

		firstCarSprite = textureAtlas.getSprite("car1");
		secondCarSprite = textureAtlas.getSprite("car2");
		thirdCarSprite = textureAtlas.getSprite("car3");
		fourthCarSprite = textureAtlas.getSprite("car4");
		backgroundSprite = textureAtlas.getSprite("back");
		trafficLight1Sprite = textureAtlas.getSprite("semaforo1");
		trafficLight2Sprite = textureAtlas.getSprite("semaforo2");
		finishLineSprite = textureAtlas.getSprite("traguardo");

		backgroundSprite.setPosition(RaceScene.screenWidth/2, RaceScene.screenHeight/2);

		// The layout depends on which cars exist, not on HowMuchPage.carCount, and carCount is set
		// to match so RaceScene moves and draws the right number. With width 480 and a 60-wide
		// sprite, two cars sit at x 150 and 330. Their y is half the sprite height plus 10.
		if(thirdCar == null){
			firstCarSprite.setPosition(RaceScene.screenWidth/2-firstCarSprite.getWidth()-firstCarSprite.getWidth()/2, firstCarSprite.getHeight()/2+10);
			secondCarSprite.setPosition(RaceScene.screenWidth/2+secondCarSprite.getWidth()+secondCarSprite.getWidth()/2, firstCarSprite.getHeight()/2+10);
			carCount = 2;
		}

		// For three cars, the first shifts 10 left, the second is centred and the third shifts 10
		// right, giving x 140, 240 and 340 for a 60-wide sprite.
		if(thirdCar != null && fourthCar == null){
			firstCarSprite.setPosition(RaceScene.screenWidth/2-firstCarSprite.getWidth()-firstCarSprite.getWidth()/2-10, firstCarSprite.getHeight()/2+10);
			thirdCarSprite.setPosition(RaceScene.screenWidth/2+secondCarSprite.getWidth()+secondCarSprite.getWidth()/2+10, firstCarSprite.getHeight()/2+10);
			secondCarSprite.setPosition(RaceScene.screenWidth/2, firstCarSprite.getHeight()/2+10);
			carCount = 3;
		}

		// Four cars spread out, with the middle two pulled 18 toward the centre; a 60-wide sprite
		// gives x 60, 198, 282 and 420.
		if(fourthCar != null){
			firstCarSprite.setPosition(firstCarSprite.getWidth(), firstCarSprite.getHeight()/2+10);
			secondCarSprite.setPosition(RaceScene.screenWidth/2-firstCarSprite.getWidth()+18, firstCarSprite.getHeight()/2+10);
			thirdCarSprite.setPosition(RaceScene.screenWidth/2+firstCarSprite.getWidth()-18, firstCarSprite.getHeight()/2+10);
			fourthCarSprite.setPosition(RaceScene.screenWidth-firstCarSprite.getWidth(), firstCarSprite.getHeight()/2+10);
			carCount = 4;
		}

		// firstCar and secondCar are used without a null check, so c1 and c2 must each match a
		// model in the file.
		firstCar.setTrack(firstCarSprite);
		secondCar.setTrack(secondCarSprite);
		if(thirdCar!=null)thirdCar.setTrack(thirdCarSprite);
		if(fourthCar!=null)fourthCar.setTrack(fourthCarSprite);

		// The countdown alternates the two traffic-light regions, and RaceScene draws it during
		// the first four seconds.
		TextureRegion frames[] = {trafficLight1Sprite.getRegion(), trafficLight2Sprite.getRegion()};
		countdownAnimation = new Animation(2.f, frames);
	}

	/**
	 * Resets carCount to its default and returns to HomePage, clearing the activities above it.
	 */
	@Override
	public void onBackPressed(){		
		carCount = 2;
		Intent intent = new Intent(this, HomePage.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);

		// The static cars are cleared first, so cars left from an earlier race with more cars do
		// not remain when fewer are chosen now.
		firstCar = null;
		secondCar = null;
		thirdCar = null;
		fourthCar = null;

		assignCars(CarFileReader.readCars(getAssets()));

		// On a later creation the sprites already exist, so only the atlas is rebound. The fresh
		// cars from assignCars still need the layout and their tracks again.
		if(firstLoad){
			firstLoad = false;
			setupRace();
		}else{
			atlas.bind();

			if(thirdCar == null){
				firstCarSprite.setPosition(RaceScene.screenWidth/2-firstCarSprite.getWidth()-firstCarSprite.getWidth()/2, firstCarSprite.getHeight()/2+10);
				secondCarSprite.setPosition(RaceScene.screenWidth/2+secondCarSprite.getWidth()+secondCarSprite.getWidth()/2, firstCarSprite.getHeight()/2+10);
				carCount = 2;
			}

			if(thirdCar != null && fourthCar == null){
				firstCarSprite.setPosition(RaceScene.screenWidth/2-firstCarSprite.getWidth()-firstCarSprite.getWidth()/2-10, firstCarSprite.getHeight()/2+10);
				thirdCarSprite.setPosition(RaceScene.screenWidth/2+secondCarSprite.getWidth()+secondCarSprite.getWidth()/2 +10, firstCarSprite.getHeight()/2+10);
				// As in setupRace, the second car takes the center and the third sits to the right.
				secondCarSprite.setPosition(RaceScene.screenWidth/2, firstCarSprite.getHeight()/2+10);
				carCount = 3;
			}

			if(fourthCar != null){
				firstCarSprite.setPosition(firstCarSprite.getWidth(), firstCarSprite.getHeight()/2+10);
				secondCarSprite.setPosition(RaceScene.screenWidth/2-firstCarSprite.getWidth()+18, firstCarSprite.getHeight()/2+10);
				thirdCarSprite.setPosition(RaceScene.screenWidth/2+firstCarSprite.getWidth()-18, firstCarSprite.getHeight()/2+10);
				fourthCarSprite.setPosition(RaceScene.screenWidth-firstCarSprite.getWidth(), firstCarSprite.getHeight()/2+10);
				carCount = 4;
			}

			firstCar.setTrack(firstCarSprite);
			secondCar.setTrack(secondCarSprite);
			if(thirdCar!=null)thirdCar.setTrack(thirdCarSprite);
			if(fourthCar!=null)fourthCar.setTrack(fourthCarSprite);
		}
	}

}
