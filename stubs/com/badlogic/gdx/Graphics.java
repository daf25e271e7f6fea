package com.badlogic.gdx;

/** Stand-in for the engine's Graphics: the frame time that the console host measures, and the screen size. */
public final class Graphics {
	public float deltaTime;

	/** Seconds since the last frame. */
	public float getDeltaTime() {
		return deltaTime;
	}

	/** Width of the screen. */
	public int getWidth() {
		return 740;
	}

	/** Height of the screen. */
	public int getHeight() {
		return 440;
	}
}
