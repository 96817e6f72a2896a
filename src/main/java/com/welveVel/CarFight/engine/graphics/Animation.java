/*
 * Chooses which frame of an animation to show from the seconds elapsed, either wrapping around or
 * holding on the last frame.
 */
package com.welveVel.CarFight.engine.graphics;

/**
 * Frames shown for frameDuration seconds each.
 */
public class Animation {

	public static final int ANIMATION_LOOPING = 0;
	public static final int ANIMATION_NONLOOPING = 1;

	private float frameDuration;
	private TextureRegion[] keyFrames;

	public Animation(float frameDuration, TextureRegion[] keyFrames){
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	// Looping starts over after the last frame; non-looping stays on it.
	public TextureRegion getKeyFrame(float stateTime, int mode){
		// Truncation picks the frame. With frameDuration 0.1 and 4 frames, stateTime 0.45 gives 4:
		// looping shows 4 % 4 = 0, and any other mode clamps to the last frame, 3.
		int frameNumber = (int)(stateTime / frameDuration);
		if(mode == ANIMATION_LOOPING)
			frameNumber = frameNumber % keyFrames.length;
		else
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		return keyFrames[frameNumber];
	}
}
