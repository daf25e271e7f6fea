package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's SpriteBatch: draws nothing. */
public final class SpriteBatch {
	public void begin() {
	}

	public void draw(TextureRegion region, float x, float y) {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	public void end() {
	}
}
