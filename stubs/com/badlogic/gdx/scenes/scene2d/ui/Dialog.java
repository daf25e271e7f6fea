package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Stand-in for the engine's Dialog: a title row, a text row and buttons that close it. */
public class Dialog extends Table {
	private final Skin skin;

	public Dialog(String title, Skin skin, String windowStyleName) {
		skin.style("com.badlogic.gdx.scenes.scene2d.ui.Window$WindowStyle", windowStyleName);
		this.skin = skin;
		add(new Label(title, skin));
		row();
	}

	/** Adds a line of text. */
	public Dialog text(String text) {
		add(new Label(text, skin));
		row();
		return this;
	}

	/** Adds a button that closes the dialog. */
	public Dialog button(String text, Object result) {
		TextButton button = new TextButton(text, skin, "default");
		button.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				remove();
				return true;
			}
		});
		add(button);
		return this;
	}

	/** Opens the dialog on the stage. */
	public Dialog show(Stage stage) {
		stage.addActor(this);
		return this;
	}
}
