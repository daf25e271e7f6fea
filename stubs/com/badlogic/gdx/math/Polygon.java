package com.badlogic.gdx.math;

/** Stand-in for the engine's Polygon: its vertices as x, y pairs. */
public final class Polygon {
	private float[] vertices = new float[0];

	public float[] getVertices() {
		return vertices;
	}

	public void setVertices(float[] vertices) {
		this.vertices = vertices;
	}
}
