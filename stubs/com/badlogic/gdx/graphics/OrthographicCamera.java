package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

/** Stand-in for the engine's OrthographicCamera: its position a, which a(dy) moves up or down. */
public final class OrthographicCamera {
	public final Vector3 a = new Vector3();

	public void a(float dy) {
		a.b += dy;
	}
}
