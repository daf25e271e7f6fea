package com.badlogic.gdx.scenes.scene2d.ui;

/**
 * Stand-in for the engine's TextField: its text and cursor, with filter E, listener D, maximum
 * length J (0 for none) and alignment R.
 */
public class TextField extends Widget {
	public interface TextFieldFilter {
		boolean a(TextField textField, char c);
	}

	public interface TextFieldListener {
		void a(TextField textField);
	}

	public TextFieldFilter E;
	public TextFieldListener D;
	public int J;
	public int R;
	private String text;
	private int cursor;

	public TextField(String text, Skin skin) {
		skin.style("com.badlogic.gdx.scenes.scene2d.ui.TextField$TextFieldStyle", "default");
		this.text = text;
		cursor = text.length();
	}

	/** The text. */
	public String t() {
		return text;
	}

	/** The cursor position. */
	public int w() {
		return cursor;
	}

	/** A key typed on the keyboard: inserted at the cursor if the filter and maximum length let it. */
	public void keyTyped(char c) {
		if ((E == null || E.a(this, c)) && (J == 0 || text.length() < J)) {
			text = text.substring(0, cursor) + c + text.substring(cursor);
			cursor++;
		}
		if (D != null) D.a(this);
	}

	@Override
	public String toString() {
		return "[" + text + "]";
	}
}
