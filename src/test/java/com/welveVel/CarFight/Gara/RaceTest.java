/*
 * Robolectric tests that run whole races without a GPU. The test calls GaraActivity's renderer
 * callbacks itself with a recording GL10, and advances the shadow clock by 50 ms before each
 * frame, so every frame's delta is exactly 0.05 s. They check a two-car race from line-up to
 * results screen, repeated races with 3, 4 and 2 cars sharing static state, and a race that
 * carries on after its GL context is replaced.
 */
package com.welveVel.CarFight.Gara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.welveVel.CarFight.BeforeGaraPage;
import com.welveVel.CarFight.Car;
import com.welveVel.CarFight.GL10StandIn;
import com.welveVel.CarFight.HowMuchPage;
import com.welveVel.CarFight.R;
import com.welveVel.CarFight.SetupScreensTest;
import com.welveVel.CarFight.WinPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {

	// The bottom and top of the last projection the camera set, and the names of the GL calls.
	private final float[] view = new float[2];
	private final List<String> calls = new ArrayList<String>();
	/**
	 * Replaced by raceGoesOnInANewGLContext; startRace, frames and finish always pass the current
	 * value.
	 */
	private GL10 gl = newContext();

	// A new GL context: the stand-in, recording what is called on it.
	private GL10 newContext(){
		GL10 standIn = GL10StandIn.create();
		// Each call is logged by name and then passed to the wrapped GL10, whose result is
		// returned unchanged.
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> {
			calls.add(method.getName());
			if(method.getName().equals("glOrthof")){
				// glOrthof takes left, right, bottom, top, near and far, so indexes 2 and 3 are
				// the bottom and top that Camera.apply computes from position.y.
				view[0] = (Float) args[2];
				view[1] = (Float) args[3];
			}
			return method.invoke(standIn, args);
		});
	}

	private GaraActivity startRace(Intent intent){
		GaraActivity race = Robolectric.buildActivity(GaraActivity.class, intent).setup().get();
		// The test acts as the render thread: the first surface creation makes the scene, then the
		// surface becomes 480 by 800.
		race.onSurfaceCreated(gl, null);
		race.onSurfaceChanged(gl, 480, 800);
		return race;
	}

	private void frames(GaraActivity race, float seconds){
		// Twenty frames per second of clock time: 3.9 gives 78 frames and 0.05 gives one. The
		// clock moves before each frame, so every delta is 0.05.
		for(int i = 0; i < seconds * 20; i++){
			ShadowSystemClock.advanceBy(Duration.ofMillis(50));
			race.onDrawFrame(gl);
		}
	}

	// Runs frames until the race opens WinPage, and gives that intent.
	private Intent finish(GaraActivity race){
		// Up to 1200 single frames, 60 s of clock time, checking after each one whether the race
		// has started an activity.
		for(int i = 0; i < 60 * 20; i++){
			frames(race, 0.05f);
			Intent next = shadowOf(race).getNextStartedActivity();
			if(next != null)
				return next;
		}
		throw new AssertionError("the race did not end");
	}

	@Test
	public void twoCarsRaceFromLineUpToRanking(){
		// carCount is static and outlives each test, so every test sets it before any screen reads
		// it.
		HowMuchPage.carCount = 2;
		SetupScreensTest.save("Punto", "Panda");
		BeforeGaraPage lineUp = Robolectric.buildActivity(BeforeGaraPage.class).setup().get();
		lineUp.findViewById(R.id.buttonGo).performClick();
		GaraActivity race = startRace(shadowOf(lineUp).getNextStartedActivity());

		assertEquals(150, GaraActivity.firstCar.getTrack().getLane(), 0);
		assertEquals(330, GaraActivity.secondCar.getTrack().getLane(), 0);
		// After 78 frames both cars are still expected at 60, with the camera bottom at its
		// initial 0. After 40 more frames both must have moved, with the second car ahead.
		frames(race, 3.9f);
		assertEquals(60, GaraActivity.firstCar.getProgress(), 0);
		assertEquals(60, GaraActivity.secondCar.getTrack().getProgress(), 0);
		assertEquals(0, view[0], 0);
		frames(race, 2);
		assertTrue(GaraActivity.secondCar.getProgress() > GaraActivity.firstCar.getProgress());
		assertTrue(GaraActivity.firstCar.getProgress() > 60);

		Intent results = finish(race);
		assertEquals(WinPage.class.getName(), results.getComponent().getClassName());
		// The results are opened once, though frames go on until the race screen pauses.
		frames(race, 1);
		assertNull(shadowOf(race).getNextStartedActivity());
		assertEquals(2, RaceScene.ranking.size());
		assertEquals("Panda", RaceScene.ranking.get(0).model);
		assertTrue(RaceScene.ranking.get(1).getProgress() >= 1750);
		// The camera followed the leader up the track and stopped at 1200.
		assertEquals(800, view[0], 0);
		assertEquals(1600, view[1], 0);

		// WinPage gets the intent the race sent, but it reads its rows from the static
		// RaceScene.ranking.
		WinPage win = Robolectric.buildActivity(WinPage.class, results).setup().get();
		ListView list = win.findViewById(R.id.listRanking);
		assertEquals(2, list.getCount());
		android.view.View first = SetupScreensTest.row(list, 0);
		assertEquals("1", ((TextView) first.findViewById(R.id.textPosizione)).getText());
		assertEquals("Panda", ((TextView) first.findViewById(R.id.textViewNome)).getText());
		win.onBackPressed();
		assertEquals(com.welveVel.CarFight.HomePage.class.getName(), SetupScreensTest.next(win));
	}

	@Test
	public void threeAndFourCarsRaceThenTwoAgain(){
		// Three races in one test, because carCount and the car fields are static: the final
		// two-car race also checks that thirdCar was cleared after the three- and four-car races.
		String[][] races = {{"Punto", "Panda", "C3"}, {"Punto", "Panda", "C3", "Clio"}, {"C3", "Clio"}};
		for(String[] models : races){
			HowMuchPage.carCount = models.length;
			SetupScreensTest.save(models);
			// No intent from the line-up screen; only carCount and the saved models change between
			// races.
			GaraActivity race = startRace(null);
			assertEquals(models.length, GaraActivity.carCount);
			if(models.length == 2)
				assertNull(GaraActivity.thirdCar);
			finish(race);
			assertEquals(models.length, RaceScene.ranking.size());
			for(Car car : RaceScene.ranking)
				assertTrue(car.model, car.getProgress() >= 1750);
			// Rank order: each entry's progress is at least that of the next, and ties are
			// allowed.
			for(int i = 1; i < models.length; i++)
				assertTrue(RaceScene.ranking.get(i - 1).getProgress() >= RaceScene.ranking.get(i).getProgress());
		}
	}

	@Test
	public void raceGoesOnInANewGLContext(){
		HowMuchPage.carCount = 2;
		SetupScreensTest.save("Punto", "Panda");
		GaraActivity race = startRace(null);
		// One hundred frames of 50 ms before the context is replaced.
		frames(race, 5);

		// A fresh wrapped GL10 whose texture names start again from 1. Clearing calls afterwards
		// leaves only the calls made for the new surface.
		gl = newContext();
		calls.clear();
		race.onSurfaceCreated(gl, null);
		race.onSurfaceChanged(gl, 480, 800);
		// The atlas is uploaded again into the new context, and the cars are back on the start line.
		assertTrue(calls.contains("glGenTextures"));
		assertEquals(60, GaraActivity.firstCar.getProgress(), 0);
		// The race must still reach the results screen in the new context.
		assertEquals(WinPage.class.getName(), finish(race).getComponent().getClassName());
	}
}
