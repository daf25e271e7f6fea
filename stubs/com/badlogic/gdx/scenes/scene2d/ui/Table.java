package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's Table: cells in rows. Filling its parent, its alignment, its pads and
 * its debug lines only place or draw things on the screen, which the stand-in does not do.
 */
public class Table extends Actor {
	public static Color debugTableColor = new Color(0f, 0f, 1f, 1f);

	public final List<List<Cell>> rows = new ArrayList<>();

	public Table() {
		rows.add(new ArrayList<>());
	}

	/** Adds a cell holding the actor (none for null) to the last row, taking the actor from where it was. */
	public Cell add(Actor actor) {
		if (actor != null) {
			actor.remove();
			actor.parent = this;
		}
		Cell cell = new Cell(actor);
		rows.get(rows.size() - 1).add(cell);
		return cell;
	}

	/** Adds an empty cell. */
	public Cell add() {
		return add((Actor) null);
	}

	/** Adds a cell for each actor. */
	public Table add(Actor... actors) {
		for (Actor actor : actors) add(actor);
		return this;
	}

	/** Starts a new row. */
	public void row() {
		rows.add(new ArrayList<>());
	}

	/** Removes every cell. */
	public void clearChildren() {
		for (List<Cell> row : rows) {
			for (Cell cell : row) if (cell.actor != null) cell.actor.parent = null;
		}
		rows.clear();
		rows.add(new ArrayList<>());
	}

	public void removeActor(Actor actor) {
		for (List<Cell> row : rows) row.removeIf(cell -> cell.actor == actor);
	}

	public void setFillParent(boolean fillParent) {
	}

	public Table center() {
		return this;
	}

	public Table top() {
		return this;
	}

	public Table left() {
		return this;
	}

	public Table bottom() {
		return this;
	}

	public Table debugTable() {
		return this;
	}

	public Table padTop(float pad) {
		return this;
	}

	public Table padLeft(float pad) {
		return this;
	}

	public Table padBottom(float pad) {
		return this;
	}

	/** Each row that shows something: its visible actors, separated by a space. */
	public List<String> lines() {
		List<String> lines = new ArrayList<>();
		for (List<Cell> row : rows) {
			List<String> cells = new ArrayList<>();
			for (Cell cell : row) {
				String shown = cell.actor != null && cell.actor.isVisible() ? cell.actor.toString() : "";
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
