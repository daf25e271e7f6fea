package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for the engine's TextureRegion: its width and height in pixels, and its name in the atlas. */
public class TextureRegion {
	private final Texture texture;
	public final String name;
	private final int regionWidth, regionHeight;

	public TextureRegion(Texture texture) {
		this(texture, null, 0, 0);
	}

	TextureRegion(Texture texture, String name, int width, int height) {
		this.texture = texture;
		this.name = name;
		regionWidth = width;
		regionHeight = height;
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}

	public Texture getTexture() {
		return texture;
	}
}
