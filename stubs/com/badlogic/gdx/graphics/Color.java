package com.badlogic.gdx.graphics;

/** Stand-in for the engine's Color: red J, green K, blue L and alpha M, from 0 to 1. */
public final class Color {
	public static final Color a = new Color(1f, 1f, 1f, 1f);
	public static final Color c = new Color(0.5f, 0.5f, 0.5f, 1f);
	public static final Color h = new Color(0f, 0f, 0f, 1f);
	public static final Color l = new Color(0f, 1f, 1f, 1f);
	public static final Color m = new Color(0f, 1f, 0f, 1f);
	public static final Color o = new Color(1f, 0.5f, 0f, 1f);
	public static final Color t = new Color(1f, 0f, 0f, 1f);
	public static final Color w = new Color(1f, 0f, 1f, 1f);
	public static final Color x = new Color(1f, 1f, 0f, 1f);
	public static final Color A = new Color(0f, 0f, 1f, 1f);

	public float J, K, L, M;

	public Color(float red, float green, float blue, float alpha) {
		a(red, green, blue, alpha);
	}

	/** Sets the four components, clamped to 0..1. */
	public Color a(float red, float green, float blue, float alpha) {
		J = red;
		K = green;
		L = blue;
		M = alpha;
		return a();
	}

	/** Clamps the four components to 0..1. */
	public Color a() {
		J = Math.max(0f, Math.min(1f, J));
		K = Math.max(0f, Math.min(1f, K));
		L = Math.max(0f, Math.min(1f, L));
		M = Math.max(0f, Math.min(1f, M));
		return this;
	}
}
