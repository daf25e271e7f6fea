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

	public void setText(CharSequence text) {
		this.text = text.toString();
	}

	/** Sets the font scale, which only drawing would use. */
	public void setFontScale(float scale) {
	}

	@Override
	public String toString() {
		return text;
	}
}
