package com.badlogic.gdx.math;

/** Stand-in for the engine's Vector3. */
public final class Vector3 {
	public float x, y, z;
}
