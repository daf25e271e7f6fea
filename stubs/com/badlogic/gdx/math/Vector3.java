package com.badlogic.gdx.math;

/** Stand-in for the engine's Vector3: only its height b is used. */
public final class Vector3 {
	public float b;
}
