package com.badlogic.gdx.scenes.scene2d.ui;

/**
 * Stand-in for the engine's TextField: its text and cursor, with its filter, listener, maximum
 * length (0 for none) and alignment.
 */
public class TextField extends Widget {
	public interface TextFieldFilter {
		boolean acceptChar(TextField textField, char c);
	}

	public interface TextFieldListener {
		void keyTyped(TextField textField, char c);
	}

	private TextFieldFilter filter;
	private TextFieldListener listener;
	private int maxLength;
	private String text;
	private int cursor;

	public TextField(String text, Skin skin) {
		skin.style("com.badlogic.gdx.scenes.scene2d.ui.TextField$TextFieldStyle", "default");
		this.text = text;
		cursor = text.length();
	}

	public void setTextFieldFilter(TextFieldFilter filter) {
		this.filter = filter;
	}

	public void setTextFieldListener(TextFieldListener listener) {
		this.listener = listener;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/** Sets how the text is aligned, which only drawing would use. */
	public void setAlignment(int alignment) {
	}

	public String getText() {
		return text;
	}

	public int getCursorPosition() {
		return cursor;
	}

	/** A key typed on the keyboard: inserted at the cursor if the filter and maximum length let it. */
	public void keyTyped(char c) {
		if ((filter == null || filter.acceptChar(this, c)) && (maxLength == 0 || text.length() < maxLength)) {
			text = text.substring(0, cursor) + c + text.substring(cursor);
			cursor++;
		}
		if (listener != null) listener.keyTyped(this, c);
	}

	@Override
	public String toString() {
		return "[" + text + "]";
	}
}
