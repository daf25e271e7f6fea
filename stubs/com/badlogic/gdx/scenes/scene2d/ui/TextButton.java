package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Stand-in for the engine's TextButton: a text in the skin's button style, pressed while touched. */
public class TextButton extends Actor {
	private final String text;
	public boolean pressed;

	public TextButton(String text, Skin skin, String styleName) {
		skin.style("com.badlogic.gdx.scenes.scene2d.ui.TextButton$TextButtonStyle", styleName);
		this.text = text;
	}

	public boolean isPressed() {
		return pressed;
	}

	@Override
	public String toString() {
		return "<" + text.trim() + ">";
	}
}
