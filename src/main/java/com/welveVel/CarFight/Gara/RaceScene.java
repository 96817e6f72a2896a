/*
 * Runs the race itself: update moves the cars and ends the race once all have passed the finish
 * distance, while render draws the track, the cars and the countdown. The scene reads its cars,
 * sprites and carCount from GaraActivity's static fields, so those must be set before it draws.
 * showResults stores the final order in the static ranking and opens WinPage.
 */
package com.welveVel.CarFight.Gara;

import android.content.Intent;

import com.welveVel.CarFight.Car;
import com.welveVel.CarFight.WinPage;
import com.welveVel.CarFight.engine.core.BaseScene;
import com.welveVel.CarFight.engine.core.GameActivity;
import com.welveVel.CarFight.engine.graphics.Animation;
import com.welveVel.CarFight.engine.graphics.Camera;
import com.welveVel.CarFight.engine.graphics.SpriteBatch;

import java.util.ArrayList;
import java.util.Collections;

import javax.microedition.khronos.opengles.GL10;

public class RaceScene extends BaseScene{

	private Camera camera;
	private SpriteBatch spriteBatch;

	private float elapsedTime;

	/**
	 * These set the world size; the camera is built from them, and the track is two screens tall.
	 */
	public static float screenWidth = 480;
	public static float screenHeight = 800;

	private boolean racing = false;
	// Set once the results are shown, so the race does not turn on again after it.
	private boolean finished = false;

	private GameActivity activity;

	public RaceScene(GameActivity activity){
		super(activity);
		this.activity = activity;

		camera = new Camera(renderer, screenWidth, screenHeight);
		spriteBatch = new SpriteBatch(renderer, 1000);
		racing = false;
	}

	/**
	 * During the race this list is rebuilt every frame for the camera. showResults leaves the
	 * final order in it before opening WinPage.
	 */
	public static ArrayList<Car> ranking;

	public void showResults(){

		finished = true;
		ranking = new ArrayList<Car>();

		// carCount decides how many cars enter the ranking, and a value outside 2 to 4 leaves the
		// list empty.
		if(GaraActivity.carCount == 2){
			ranking.add(GaraActivity.firstCar);
			ranking.add(GaraActivity.secondCar);
		}else if(GaraActivity.carCount == 3){
			ranking.add(GaraActivity.firstCar);
			ranking.add(GaraActivity.secondCar);
			ranking.add(GaraActivity.thirdCar);
		}else if(GaraActivity.carCount == 4){
			ranking.add(GaraActivity.firstCar);
			ranking.add(GaraActivity.secondCar);
			ranking.add(GaraActivity.thirdCar);
			ranking.add(GaraActivity.fourthCar);
		}

		Collections.sort(ranking);

		Intent intent = new Intent(activity.getApplication(), WinPage.class);
		activity.startActivity(intent);

	}
	
	@Override
	public void onShow() {}
	
	@Override
	public void onHide() {}
	
	@Override
	public void dispose() {}		
	
	@Override
	public void update(float delta) {
		// elapsedTime keeps growing after the countdown ends; only render reads it.
		elapsedTime = elapsedTime + delta;

		// A car has finished once its progress reaches 2 × screenHeight + 150, which is 1750 with
		// height 800. Racing stays true while any car is below that, so the race ends only when
		// the last car passes.
		if(racing){
			if(GaraActivity.carCount == 2){
				GaraActivity.firstCar.advance(delta);
				GaraActivity.secondCar.advance(delta);

				racing = GaraActivity.firstCar.getProgress() < screenHeight+screenHeight+150;
				if(GaraActivity.secondCar.getProgress() < screenHeight+screenHeight+150)
					racing = true;
			}

			if(GaraActivity.carCount == 3){
				GaraActivity.firstCar.advance(delta);
				GaraActivity.secondCar.advance(delta);
				GaraActivity.thirdCar.advance(delta);


				racing = GaraActivity.firstCar.getProgress() < screenHeight+screenHeight+150;
				if(GaraActivity.secondCar.getProgress() < screenHeight+screenHeight+150)
					racing = true;
				if(GaraActivity.thirdCar.getProgress() < screenHeight+screenHeight+150)
					racing = true;
			}

			if(GaraActivity.carCount == 4){
				GaraActivity.firstCar.advance(delta);
				GaraActivity.secondCar.advance(delta);
				GaraActivity.thirdCar.advance(delta);
				GaraActivity.fourthCar.advance(delta);


				racing = GaraActivity.firstCar.getProgress() < screenHeight+screenHeight+150;
				if(GaraActivity.secondCar.getProgress() < screenHeight+screenHeight+150)
					racing = true;
				if(GaraActivity.thirdCar.getProgress() < screenHeight+screenHeight+150)
					racing = true;
				if(GaraActivity.fourthCar.getProgress() < screenHeight+screenHeight+150)
					racing = true;
			}

			// showResults runs only once, because it sets finished, which stops render from
			// turning racing back on.
			if(racing == false){
				showResults();
			}

			if(racing){

				ranking = new ArrayList<Car>();

				ranking.add(GaraActivity.firstCar);
				ranking.add(GaraActivity.secondCar);

				if(GaraActivity.thirdCar != null)
					ranking.add(GaraActivity.thirdCar);
				if(GaraActivity.fourthCar != null)
					ranking.add(GaraActivity.fourthCar);

				Collections.sort(ranking); //più nella prima posizione

				// The camera follows the leading car once it passes 400 and stops at 1200, the
				// centre of the second background copy. For example, progress 900 puts the camera
				// at 900, and progress 1500 keeps it at 1200.
				if(ranking.get(0).getProgress() > screenHeight/2){
					camera.position.y = ranking.get(0).getProgress();
				}
				
				if(ranking.get(0).getProgress() > screenHeight/2+screenHeight){
					camera.position.y = screenHeight/2+screenHeight;
				}

			}
		}
	}

	@Override
	public void render(float deltaTime) {

		GL10 gl = renderer.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		camera.apply();

		// Alpha blending lets the transparent parts of the car and light sprites show the track
		// underneath.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		spriteBatch.begin(GaraActivity.atlas);
		// The background is drawn twice, centred at 400 and 1200, to cover the two-screen track.
		// The finish line sits just below the top edge at 1600.
		spriteBatch.draw(screenWidth/2, screenHeight/2, GaraActivity.backgroundSprite.getWidth(), GaraActivity.backgroundSprite.getHeight(), GaraActivity.backgroundSprite.getRegion());
		spriteBatch.draw(screenWidth/2, screenHeight/2+screenHeight, GaraActivity.backgroundSprite.getWidth(), GaraActivity.backgroundSprite.getHeight(), GaraActivity.backgroundSprite.getRegion());
		spriteBatch.draw(screenWidth/2, screenHeight+screenHeight-GaraActivity.finishLineSprite.getHeight(), GaraActivity.finishLineSprite.getWidth(), GaraActivity.finishLineSprite.getHeight(), GaraActivity.finishLineSprite.getRegion());
		spriteBatch.draw(GaraActivity.firstCar.getTrack());
		spriteBatch.draw(GaraActivity.secondCar.getTrack());
		// The third and fourth tracks are drawn according to carCount, matching the cars that
		// GaraActivity laid out.
		if(GaraActivity.carCount == 3)spriteBatch.draw(GaraActivity.thirdCar.getTrack());
		if(GaraActivity.carCount == 4){
			spriteBatch.draw(GaraActivity.thirdCar.getTrack());
			spriteBatch.draw(GaraActivity.fourthCar.getTrack());
		}
		// For the first 4 seconds the countdown is drawn. After that racing turns on until the
		// results are shown, and cars start moving on the next update.
		if(elapsedTime < 4){
			spriteBatch.draw(screenWidth/2, screenHeight/2, GaraActivity.trafficLight1Sprite.getWidth(), GaraActivity.trafficLight1Sprite.getHeight(), GaraActivity.countdownAnimation.getKeyFrame(elapsedTime, Animation.ANIMATION_NONLOOPING));
		}else if(!finished){
			racing = true;
		}
		
		spriteBatch.end();
	}
}
