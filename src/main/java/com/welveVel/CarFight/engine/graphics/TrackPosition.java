/*
 * Pairs a region with a position for SpriteBatch.draw(TrackPosition), which draws the region at
 * its pixel size centred on (lane, progress). The position is (0, 0) until setPosition is called.
 */
package com.welveVel.CarFight.engine.graphics;

/**
 * A sprite: a texture region drawn at its own size, centered on a position. On the track x is the
 * lane and y the progress.
 */
public class TrackPosition {

	private TextureRegion region;
	private float x;
	private float y;

	public TrackPosition(TextureRegion region){
		this.region = region;
	}

	public void setPosition(float x, float y){
		this.x = x;
		this.y = y;
	}

	public float getWidth(){
		return region.width;
	}

	public float getHeight(){
		return region.height;
	}

	public TextureRegion getRegion(){
		return region;
	}

	public float getLane(){
		return x;
	}

	public float getProgress(){
		return y;
	}
}
