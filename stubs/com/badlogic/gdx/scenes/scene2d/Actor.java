package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's Actor: whether it is visible, listeners and the table or stage that holds it.
 * toString() is how the console host shows it.
 */
public class Actor {
	private boolean visible = true;
	public final List<ClickListener> listeners = new ArrayList<>();
	public Object parent;

	/** Adds a listener. */
	public boolean addListener(ClickListener listener) {
		return listeners.add(listener);
	}

	/** Sets the colour, which only drawing would use. */
	public void setColor(Color color) {
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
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
