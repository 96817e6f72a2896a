/*
 * Uploads an image asset as a GL texture with linear filtering and remembers the GL10 it was
 * loaded into. bind repeats the whole load from the asset whenever the activity's current GL10 is
 * a different object, so a texture keeps working after its surface is recreated. width and height
 * are the divisors TextureRegion uses to turn pixels into texture coordinates.
 */
package com.welveVel.CarFight.engine.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.welveVel.CarFight.engine.core.GameActivity;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image asset uploaded as a GL texture. Width and height are the image's, in pixels.
 */
public class Texture {

	public int width;
	public int height;
	private GameActivity activity;
	private String fileName;
	/**
	 * The GL10 that textureId belongs to; bind compares it by identity with the activity's current
	 * one.
	 */
	private GL10 loadedIn;
	private int textureId;

	public Texture(GameActivity activity, String fileName){
		this.activity = activity;
		this.fileName = fileName;
		load();
	}

	private void load(){
		Bitmap bitmap;
		try {
			InputStream in = activity.getAssets().open(fileName);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			// A missing or unreadable asset surfaces as an unchecked exception, so the
			// construction or bind that triggered it fails.
			throw new RuntimeException("Couldn't load texture " + fileName, e);
		}
		width = bitmap.getWidth();
		height = bitmap.getHeight();

		// The load needs a current context, which holds during onSurfaceCreated, where createScene
		// runs, and during rendering.
		loadedIn = activity.getGL();
		int[] ids = new int[1];
		loadedIn.glGenTextures(1, ids, 0);
		textureId = ids[0];
		loadedIn.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		loadedIn.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		loadedIn.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// The bitmap is freed once GL holds its pixels; a later reload decodes the asset again.
		bitmap.recycle();
	}

	/**
	 * Binds the texture. Textures die with their GL context, so in a new one it is uploaded again.
	 */
	public void bind(){
		if(activity.getGL() != loadedIn)
			load();
		else
			loadedIn.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
