/*
 * Sets a GL orthographic projection over a width by height window of world space centred on
 * position. Position starts at the window's centre, so the first view spans 0 to width and 0 to
 * height; callers move position to scroll.
 */
package com.welveVel.CarFight.engine.graphics;

import android.graphics.PointF;

import com.welveVel.CarFight.engine.core.GameActivity;

import javax.microedition.khronos.opengles.GL10;

/**
 * An orthographic view of width x height world units centered on position, stretched over the
 * whole surface.
 */
public class Camera {

	public final PointF position;
	private GameActivity renderer;
	private float width;
	private float height;

	public Camera(GameActivity renderer, float width, float height){
		this.renderer = renderer;
		this.width = width;
		this.height = height;
		position = new PointF(width/2, height/2);
	}

	public void apply(){
		GL10 gl = renderer.getGL();
		// The viewport is set on every apply, so the whole current surface is used even after
		// onSurfaceChanged changes its size.
		gl.glViewport(0, 0, renderer.getWidth(), renderer.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// With height 800 and position.y 1200, bottom and top are 800 and 1600. Near 1 and far -1
		// take in z = 0, where SpriteBatch's two-coordinate vertices lie.
		gl.glOrthof(position.x - width/2, position.x + width/2, position.y - height/2, position.y + height/2, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
}
