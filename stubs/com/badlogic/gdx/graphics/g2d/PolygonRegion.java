package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's PolygonRegion: a region cut into triangles, which the stand-in does not draw. */
public final class PolygonRegion {
	public PolygonRegion(TextureRegion region, float[] vertices, short[] triangles) {
	}
}
