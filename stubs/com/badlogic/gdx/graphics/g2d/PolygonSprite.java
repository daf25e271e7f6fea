package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's PolygonSprite: draws nothing. */
public final class PolygonSprite {
	public PolygonSprite(PolygonRegion region) {
	}

	public void draw(PolygonSpriteBatch batch) {
	}
}
