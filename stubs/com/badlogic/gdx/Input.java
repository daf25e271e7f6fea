package com.badlogic.gdx;

import com.badlogic.gdx.scenes.scene2d.Stage;

/** Stand-in for the engine's Input: keeps the stage that gets the console host's touches and keys. */
public final class Input {
	public Stage processor;

	/** Sets the stage that receives input. */
	public void setInputProcessor(Stage stage) {
		processor = stage;
	}
}
