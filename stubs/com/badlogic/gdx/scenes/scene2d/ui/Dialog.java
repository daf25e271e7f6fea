package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.b.e;

/** Stand-in for the engine's Dialog: a title row, a text row and buttons that close it. */
public class Dialog extends Table {
	private final Skin skin;

	public Dialog(String title, Skin skin, String windowStyleName) {
		skin.style("com.badlogic.gdx.scenes.scene2d.ui.Window$WindowStyle", windowStyleName);
		this.skin = skin;
		c(new Label(title, skin));
		d_();
	}

	/** Adds a line of text. */
	public void a(String text) {
		c(new Label(text, skin));
		d_();
	}

	/** Adds a button that closes the dialog. */
	public void a(String text, Object result) {
		TextButton button = new TextButton(text, skin, "default");
		button.a(new e() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				remove();
				return true;
			}
		});
		c(button);
	}

	/** Opens the dialog on the stage. */
	public void b(Stage stage) {
		stage.a(this);
	}
}
