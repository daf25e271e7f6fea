package com.badlogic.gdx.graphics;

/** Stand-in for the engine's Color: red r, green g, blue b and alpha a, from 0 to 1. */
public final class Color {
	public static final Color WHITE = new Color(1f, 1f, 1f, 1f);
	public static final Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1f);
	public static final Color BLUE = new Color(0f, 0f, 1f, 1f);
	public static final Color SKY = new Color(0.53f, 0.81f, 0.92f, 1f);
	public static final Color CYAN = new Color(0f, 1f, 1f, 1f);
	public static final Color GREEN = new Color(0f, 1f, 0f, 1f);
	public static final Color YELLOW = new Color(1f, 1f, 0f, 1f);
	public static final Color ORANGE = new Color(1f, 0.65f, 0f, 1f);
	public static final Color BROWN = new Color(0.55f, 0.27f, 0.07f, 1f);
	public static final Color RED = new Color(1f, 0f, 0f, 1f);

	public float r, g, b, a;

	public Color(float red, float green, float blue, float alpha) {
		set(red, green, blue, alpha);
	}

	/** Sets the four components, clamped to 0..1. */
	public Color set(float red, float green, float blue, float alpha) {
		r = red;
		g = green;
		b = blue;
		a = alpha;
		return clamp();
	}

	/** Adds the components of color, clamped to 0..1. */
	public Color add(Color color) {
		return set(r + color.r, g + color.g, b + color.b, a + color.a);
	}

	/** Clamps the four components to 0..1. */
	public Color clamp() {
		r = Math.max(0f, Math.min(1f, r));
		g = Math.max(0f, Math.min(1f, g));
		b = Math.max(0f, Math.min(1f, b));
		a = Math.max(0f, Math.min(1f, a));
		return this;
	}
}
