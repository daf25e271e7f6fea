package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for the engine's TextureRegion: width r and height s in pixels, and its name in the atlas. */
public class TextureRegion {
	private final Texture texture;
	public final String name;
	public int r, s;

	public TextureRegion(Texture texture) {
		this(texture, null, 0, 0);
	}

	TextureRegion(Texture texture, String name, int width, int height) {
		this.texture = texture;
		this.name = name;
		r = width;
		s = height;
	}

	public Texture getTexture() {
		return texture;
	}
}
