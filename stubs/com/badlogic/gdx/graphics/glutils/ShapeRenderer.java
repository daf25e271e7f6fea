package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/** Stand-in for the engine's ShapeRenderer: keeps its colour and draws nothing. */
public final class ShapeRenderer {
	public enum ShapeType { Line, Filled }

	private final Color color = new Color(1f, 1f, 1f, 1f);

	/**
	 * Checks nothing, unlike the engine's, which throws when begin is called again before end.
	 */
	public void begin(ShapeType type) {
	}

	public void setColor(Color color) {
		this.color.set(color.r, color.g, color.b, color.a);
	}

	public void setColor(float red, float green, float blue, float alpha) {
		color.set(red, green, blue, alpha);
	}

	public void line(Vector2 start, Vector2 end) {
	}

	public void line(float x1, float y1, float x2, float y2) {
	}

	public void circle(float x, float y, float radius) {
	}

	public void rect(float x, float y, float width, float height) {
	}

	public void end() {
	}

	public void dispose() {
	}
}
