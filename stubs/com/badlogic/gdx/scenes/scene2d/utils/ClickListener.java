package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Stand-in for the engine's click listener: touchDown(...) is called when its actor is touched down. */
public class ClickListener {
	/** Touch down at x, y; true when the listener handled it. */
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return false;
	}
}
