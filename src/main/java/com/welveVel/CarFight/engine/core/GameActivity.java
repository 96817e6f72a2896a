/*
 * Android activity that owns a GLSurfaceView and acts as its renderer, keeping the current GL10
 * and surface size for Camera, SpriteBatch and Texture to read. The scene comes from createScene
 * on the first onSurfaceCreated, so it can load textures into a live context. Every onDrawFrame
 * then runs update before render with the seconds since the previous frame. onPause, onResume and
 * onDestroy pass on to onHide, onShow and dispose once a scene exists.
 */
package com.welveVel.CarFight.engine.core;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;

import com.welveVel.CarFight.engine.Scene;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Shows a GLSurfaceView and is its renderer: each frame calls the scene's update and render with
 * the seconds since the last frame.
 */
public abstract class GameActivity extends Activity implements GLSurfaceView.Renderer {

	private GLSurfaceView view;
	private GL10 gl;
	private int width;
	private int height;
	private Scene scene;
	/**
	 * Uptime in milliseconds of the previous frame. It is reset on every new surface, so the first
	 * frame afterwards does not count the time the surface was gone.
	 */
	private long lastFrame;

	public abstract Scene createScene();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new GLSurfaceView(this);
		view.setRenderer(this);
		setContentView(view);
	}

	public GL10 getGL(){
		return gl;
	}

	public int getWidth(){
		return width;
	}

	public int getHeight(){
		return height;
	}

	// A new surface brings a new GL context; the scene is made only once.
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		this.gl = gl;
		if(scene == null)
			scene = createScene();
		lastFrame = SystemClock.uptimeMillis();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		// Frames 50 ms apart give a delta of 0.05; the first frame after onSurfaceCreated measures
		// from that call.
		float delta = (now - lastFrame) / 1000f;
		lastFrame = now;
		scene.update(delta);
		scene.render(delta);
	}

	@Override
	public void onPause() {
		super.onPause();
		view.onPause();
		if(scene != null)
			scene.onHide();
	}

	@Override
	public void onResume() {
		super.onResume();
		view.onResume();
		if(scene != null)
			scene.onShow();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(scene != null)
			scene.dispose();
	}
}
