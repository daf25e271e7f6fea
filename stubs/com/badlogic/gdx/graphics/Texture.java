package com.badlogic.gdx.graphics;

/** Stand-in for the engine's Texture: the stand-in draws nothing, so a texture holds no pixels. */
public final class Texture {
	public enum TextureFilter { Linear }

	public Texture() {
	}

	public Texture(Pixmap pixmap) {
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}

	public void dispose() {
	}
}
