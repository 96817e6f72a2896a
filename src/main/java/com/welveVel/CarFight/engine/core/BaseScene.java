/*
 * Base class for scenes. It keeps the GameActivity that created the scene, so subclasses can reach
 * its current GL10, its surface size and its assets.
 */
package com.welveVel.CarFight.engine.core;

import com.welveVel.CarFight.engine.Scene;

/**
 * A scene of a GameActivity. The activity is the GL renderer, so renderer.getGL() is the current
 * GL10.
 */
public abstract class BaseScene implements Scene {

	protected GameActivity renderer;

	public BaseScene(GameActivity activity){
		renderer = activity;
	}
}
