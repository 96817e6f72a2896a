/*
 * Reads an atlas text asset into a map from name to TextureRegion of one texture. getSprite hands
 * out a new TrackPosition over the named region on every call.
 */
package com.welveVel.CarFight.engine.graphics;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Named regions of one texture, read from an asset with one "name x y width height" line each.
 */
public class TextureAtlas {

	private HashMap<String, TextureRegion> regions = new HashMap<String, TextureRegion>();

	public TextureAtlas(Texture texture, String fileName, Context context){
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
			String line;
			while((line = reader.readLine()) != null){
				// The line is trimmed and split on runs of whitespace. A blank line or one with
				// fewer than five fields throws ArrayIndexOutOfBoundsException, and a non-numeric
				// field throws NumberFormatException; neither is caught.
				String[] f = line.trim().split("\\s+");
				// A name that appears twice keeps the region from its later line.
				regions.put(f[0], new TextureRegion(texture, Float.parseFloat(f[1]), Float.parseFloat(f[2]), Float.parseFloat(f[3]), Float.parseFloat(f[4])));
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load atlas " + fileName, e);
		}
	}

	public TrackPosition getSprite(String name){
		// An unknown name gives a sprite with a null region, which fails only later, when its size
		// or region is read.
		return new TrackPosition(regions.get(name));
	}
}
