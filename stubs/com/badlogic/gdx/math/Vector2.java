package com.badlogic.gdx.math;

/** Stand-in for the engine's Vector2. */
public final class Vector2 {
	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean equals(Object other) {
		// Compares with ==, unlike the engine's bitwise check, so -0 equals 0 here.
		return other instanceof Vector2 && ((Vector2) other).x == x && ((Vector2) other).y == y;
	}

	@Override
	public int hashCode() {
		return 31 * Float.hashCode(x) + Float.hashCode(y);
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
