package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for the engine's Cell: the actor of one place in a table, or none. Its sizes and pads
 * only place things on the screen, which the stand-in does not draw, so they are not kept.
 */
public final class Cell {
	public final Actor actor;

	Cell(Actor actor) {
		this.actor = actor;
	}

	public Cell width(float width) {
		return this;
	}

	public Cell height(float height) {
		return this;
	}

	public Cell padTop(float pad) {
		return this;
	}

	public Cell padLeft(float pad) {
		return this;
	}

	public Cell padBottom(float pad) {
		return this;
	}

	public Cell padRight(float pad) {
		return this;
	}
}
