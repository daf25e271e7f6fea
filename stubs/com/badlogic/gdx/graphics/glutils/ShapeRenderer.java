package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/** Stand-in for the engine's ShapeRenderer: keeps its colour c and draws nothing. */
public final class ShapeRenderer {
	public enum ShapeType { Line, Filled }

	public final Color c = new Color(1f, 1f, 1f, 1f);

	public void begin(ShapeType type) {
	}

	public void setColor(Color color) {
		c.a(color.J, color.K, color.L, color.M);
	}

	/** A line between two points. */
	public void a(Vector2 start, Vector2 end) {
	}

	/** A line between two points. */
	public void a(float x1, float y1, float x2, float y2) {
	}

	/** A point. */
	public void a(float x, float y) {
	}

	/** A rectangle. */
	public void b(float x, float y, float width, float height) {
	}

	public void end() {
	}

	public void dispose() {
	}
}
