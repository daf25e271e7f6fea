package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b.e;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's Actor: visible g_2, colour, listeners and the table or stage that
 * holds it. toString() is how the console host shows it.
 */
public class Actor {
	public boolean g_2 = true;
	public final Color color = new Color(1f, 1f, 1f, 1f);
	public final List<e> listeners = new ArrayList<>();
	public Object parent;

	/** Adds a listener. */
	public void a(e listener) {
		listeners.add(listener);
	}

	/** Sets the colour. */
	public void a(Color tint) {
		color.a(tint.J, tint.K, tint.L, tint.M);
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
