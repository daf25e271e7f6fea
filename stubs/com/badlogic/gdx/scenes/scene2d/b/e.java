package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Stand-in for the engine's click listener: a(...) is called when its actor is touched down. */
public class e {
	/** Touch down at x, y; true when the listener handled it. */
	public boolean a(InputEvent event, float x, float y, int pointer, int button) {
		return false;
	}
}
