package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's Label: a text in one of the skin's label styles. */
public class Label extends Widget {
	private String text;

	public Label(CharSequence text, Skin skin) {
		this(text, skin, "default");
	}

	public Label(CharSequence text, Skin skin, String styleName) {
		skin.style("com.badlogic.gdx.scenes.scene2d.ui.Label$LabelStyle", styleName);
		this.text = text.toString();
	}

	/** Sets the text. */
	public void a(CharSequence text) {
		this.text = text.toString();
	}

	/** Sets the font scale. */
	public void f(float scale) {
	}

	/** Sizes the label to its text. */
	public void l() {
	}

	@Override
	public String toString() {
		return text;
	}
}
