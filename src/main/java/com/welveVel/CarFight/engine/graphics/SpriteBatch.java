/*
 * Batches textured quads for a single texture. begin binds the texture and rewinds the write
 * index, each draw appends four vertices to a Java float array, and end copies them into a direct
 * buffer and draws them all with one glDrawElements over index data built once in the constructor.
 * Calls must come as begin, then draws, then end, and every sprite in the batch uses the texture
 * given to begin.
 */
package com.welveVel.CarFight.engine.graphics;

import com.welveVel.CarFight.engine.core.GameActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects textured quads between begin and end and draws them in one call, with GL10 vertex
 * arrays. Each vertex is x, y, u, v.
 */
public class SpriteBatch {

	/**
	 * Stride in bytes: four floats of four bytes each.
	 */
	private static final int VERTEX_SIZE = 4 * 4;

	private GameActivity renderer;
	private float[] verticesBuffer;
	private FloatBuffer vertices;
	private ShortBuffer indices;
	private int bufferIndex;

	public SpriteBatch(GameActivity renderer, int maxSprites){
		this.renderer = renderer;
		// Four vertices of four floats per sprite; drawing more than maxSprites between begin and
		// end makes arraycopy throw ArrayIndexOutOfBoundsException.
		verticesBuffer = new float[maxSprites * 4 * 4];
		// Bytes for maxSprites quads of four vertices, 16 bytes each.
		vertices = ByteBuffer.allocateDirect(maxSprites * 4 * VERTEX_SIZE).order(ByteOrder.nativeOrder()).asFloatBuffer();
		indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		// Two triangles a quad: 0 1 2 and 2 3 0.
		for(int i = 0, j = 0; i < maxSprites; i++, j += 4){
			indices.put(new short[]{(short) j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), (short) j});
		}
		// flip sets the limit at the end of the indices and the position back to 0, where
		// glDrawElements starts reading.
		indices.flip();
	}

	public void begin(Texture texture){
		texture.bind();
		bufferIndex = 0;
	}

	// A quad of the given size centered on x, y.
	public void draw(float x, float y, float width, float height, TextureRegion region){
		float x1 = x - width/2;
		float y1 = y - height/2;
		float x2 = x + width/2;
		float y2 = y + height/2;
		// The bottom corners take v2 because v counts from the top of the image while y grows
		// upward here, so the region is drawn upright.
		float[] quad = {x1, y1, region.u1, region.v2,  x2, y1, region.u2, region.v2,  x2, y2, region.u2, region.v1,  x1, y2, region.u1, region.v1};
		System.arraycopy(quad, 0, verticesBuffer, bufferIndex, quad.length);
		bufferIndex += quad.length;
	}

	public void draw(TrackPosition sprite){
		// The lane is the x coordinate and the progress the y coordinate.
		draw(sprite.getLane(), sprite.getProgress(), sprite.getWidth(), sprite.getHeight(), sprite.getRegion());
	}

	public void end(){
		GL10 gl = renderer.getGL();
		// clear puts the position back at 0, so put overwrites the previous frame's vertices from
		// the start.
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Each pointer starts at the buffer's current position: offset 0 for x, y and offset 2 for
		// u, v, both with the same 16-byte stride.
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
		// 16 floats and 6 indices a quad.
		gl.glDrawElements(GL10.GL_TRIANGLES, bufferIndex / 16 * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
