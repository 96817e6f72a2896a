/*
 * Parses the bundled car list asset into Car objects and offers a helper that makes an activity
 * title-less, full-screen and keep-screen-on. GaraActivity calls readCars in onSurfaceCreated, so
 * each surface creation gets a fresh list of cars.
 */
package com.welveVel.CarFight;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CarFileReader {	

	public static ArrayList<Car> readCars(AssetManager assets) {
		
		ArrayList<Car> cars = new ArrayList<Car>();

		String marca = null;
		String modello = null;
		String velocità_max = null;
		String peso = null;
		String immagine = null;

		BufferedReader reader = null;

		try {
			reader = new BufferedReader(
					new InputStreamReader(assets.open("auto.txt")));

		} catch (IOException e) {
			Log.e("readTextFile", "Error reading file ", e);
		}

		// do reading, usually loop until end of file reading
		String mLine = null;
		try {
			mLine = reader.readLine();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// Each pass reads one record of six lines: brand, model, top speed, mass, image, then a
		// blank separator. The loop goes on while the line after the separator exists, so two
		// records joined by one blank line give two cars.
		while (mLine!=null){
			try {
				marca = mLine;
				modello = reader.readLine();
				velocità_max = reader.readLine();
				peso = reader.readLine();
				immagine = reader.readLine();
				mLine = reader.readLine(); //blank row
				mLine = reader.readLine();
			} catch (IOException e) {
				e.printStackTrace();
				mLine = marca;
			}

			cars.add(new Car(marca, modello, velocità_max, peso, immagine));
		}

		try {
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return cars;
	}

	/**
	 * Android requires requestWindowFeature to run before the activity sets its content view.
	 */
	public static void makeFullScreen(Activity activity) {
		// Set to full screen
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
