package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b.e;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's Actor: visible g_2, listeners and the table or stage that holds it.
 * toString() is how the console host shows it.
 */
public class Actor {
	public boolean g_2 = true;
	public final List<e> listeners = new ArrayList<>();
	public Object parent;

	/** Adds a listener. */
	public void a(e listener) {
		listeners.add(listener);
	}

	/** Sets the colour, which only drawing would use. */
	public void a(Color tint) {
	}

	/** Takes this actor out of its table or stage. */
	public void remove() {
		if (parent instanceof Stage) ((Stage) parent).actors.remove(this);
		else if (parent instanceof com.badlogic.gdx.scenes.scene2d.ui.Table) ((com.badlogic.gdx.scenes.scene2d.ui.Table) parent).removeActor(this);
		parent = null;
	}

	@Override
	public String toString() {
		return "";
	}
}
