/*
 * Stand-in for the GPU: a GL10 on which every call does nothing and returns 0 or false, except
 * glGenTextures, which hands out new texture names. Robolectric's GLSurfaceView never calls its
 * renderer, so tests call the renderer's callbacks themselves with this GL10.
 */
package com.welveVel.CarFight;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GL10StandIn {

	public static GL10 create(){
		final int[] lastName = {0};
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> {
			// Unlike a real GL10, the IntBuffer form of glGenTextures gets no names here.
			if(method.getName().equals("glGenTextures") && args[1] instanceof int[])
				for(int i = 0; i < (Integer) args[0]; i++)
					((int[]) args[1])[(Integer) args[2] + i] = ++lastName[0];
			Class<?> type = method.getReturnType();
			return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
		});
	}
}
