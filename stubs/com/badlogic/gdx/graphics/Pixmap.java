package com.badlogic.gdx.graphics;

/** Stand-in for the engine's Pixmap: the stand-in draws nothing, so it holds no pixels. */
public final class Pixmap {
	public enum Format { RGBA8888 }

	public Pixmap(int width, int height, Format format) {
	}

	public void setColor(Color color) {
	}

	public void fill() {
	}

	public void dispose() {
	}
}
