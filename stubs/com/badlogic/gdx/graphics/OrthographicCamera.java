package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

/** Stand-in for the engine's OrthographicCamera: its position, which translate moves. */
public final class OrthographicCamera {
	public final Vector3 position = new Vector3();

	public void translate(float x, float y, float z) {
		position.x += x;
		position.y += y;
		position.z += z;
	}
}
