/*
 * Turns a pixel rectangle into 0 to 1 texture coordinates by dividing by the texture's pixel size.
 * For example, x 64 and width 32 on a 256-wide texture give u1 0.25 and u2 0.375. width and height
 * stay in pixels, so sprites are drawn at that size in world units.
 */
package com.welveVel.CarFight.engine.graphics;

/**
 * A rectangle of a texture, given in pixels from its top left corner, kept as texture coordinates.
 */
public class TextureRegion {

	public final float u1, v1;
	public final float u2, v2;
	public final float width, height;

	public TextureRegion(Texture texture, float x, float y, float width, float height){
		this.u1 = x / texture.width;
		this.v1 = y / texture.height;
		this.u2 = (x + width) / texture.width;
		this.v2 = (y + height) / texture.height;
		this.width = width;
		this.height = height;
	}
}
