package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's Table: cells in rows. Y makes it fill its parent and K is its
 * alignment; the placing calls (A() to D(), f() to h()) only place things on the screen, which the
 * stand-in does not draw.
 */
public class Table extends Actor {
	public static final Color C = new Color(0f, 0f, 1f, 1f);

	public boolean Y;
	public int K;
	public final List<List<Cell>> rows = new ArrayList<>();

	public Table() {
		rows.add(new ArrayList<>());
	}

	/** Adds a cell holding the actor (none for null) to the last row, taking the actor from where it was. */
	public Cell c(Actor actor) {
		if (actor != null) {
			actor.remove();
			actor.parent = this;
		}
		Cell cell = new Cell(actor);
		rows.get(rows.size() - 1).add(cell);
		return cell;
	}

	/** Adds an empty cell. */
	public Cell x() {
		return c(null);
	}

	/** Adds a cell for each actor. */
	public void a(Actor... actors) {
		for (Actor actor : actors) c(actor);
	}

	/** Starts a new row. */
	public void d_() {
		rows.add(new ArrayList<>());
	}

	/** Removes every cell. */
	public void c_() {
		for (List<Cell> row : rows) {
			for (Cell cell : row) if (cell.actor != null) cell.actor.parent = null;
		}
		rows.clear();
		rows.add(new ArrayList<>());
	}

	public void removeActor(Actor actor) {
		for (List<Cell> row : rows) row.removeIf(cell -> cell.actor == actor);
	}

	public Table A() {
		return this;
	}

	public Table B() {
		return this;
	}

	public Table C() {
		return this;
	}

	public Table D() {
		return this;
	}

	public Table f(float pad) {
		return this;
	}

	public Table g(float pad) {
		return this;
	}

	public Table h(float pad) {
		return this;
	}

	/** Each row that shows something: its visible actors, separated by a space. */
	public List<String> lines() {
		List<String> lines = new ArrayList<>();
		for (List<Cell> row : rows) {
			List<String> cells = new ArrayList<>();
			for (Cell cell : row) {
				String shown = cell.actor != null && cell.actor.g_2 ? cell.actor.toString() : "";
				if (!shown.isEmpty()) cells.add(shown);
			}
			if (!cells.isEmpty()) lines.add(String.join(" ", cells));
		}
		return lines;
	}

	@Override
	public String toString() {
		List<String> lines = lines();
		return lines.isEmpty() ? "" : "(" + String.join(" ; ", lines) + ")";
	}
}
