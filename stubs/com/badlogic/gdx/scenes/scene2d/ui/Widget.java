package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Stand-in for the engine's Widget: an actor that is not a table. */
public class Widget extends Actor {
	/** Sizes the widget to what it shows, which only drawing would use. */
	public void pack() {
	}
}
