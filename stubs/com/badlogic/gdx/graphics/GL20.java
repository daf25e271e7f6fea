package com.badlogic.gdx.graphics;

/** Stand-in for the engine's GL20: the stand-in draws nothing, so every call does nothing. */
public final class GL20 {
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;
	public static final int GL_BLEND = 0x0BE2;
	public static final int GL_SRC_ALPHA = 0x0302;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;

	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glClear(int mask) {
	}

	public void glBlendFunc(int sourceFactor, int destinationFactor) {
	}

	public void glLineWidth(float width) {
	}

	public void glDisable(int capability) {
	}

	public void glEnable(int capability) {
	}
}
