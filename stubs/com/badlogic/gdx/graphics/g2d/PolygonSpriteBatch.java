package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/** Stand-in for the engine's PolygonSpriteBatch: draws nothing. */
public final class PolygonSpriteBatch {
	public void setColor(Color tint) {
	}

	public void begin() {
	}

	public void end() {
	}

	public void dispose() {
	}
}
