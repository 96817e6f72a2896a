/*
 * Contract between a GameActivity and its scene. update and render come on the GLSurfaceView
 * render thread, and onShow, onHide and dispose on the UI thread; delta is in seconds.
 */
package com.welveVel.CarFight.engine;

/**
 * What GameActivity drives: update then render on every frame, onShow and onHide as the activity
 * resumes and pauses.
 */
public interface Scene {

	void update(float delta);

	void render(float delta);

	void onShow();

	void onHide();

	void dispose();
}
