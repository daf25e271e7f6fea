package com.badlogic.gdx;

/** Stand-in for the engine's Screen: shown when the game sets it, then rendered every frame. */
public interface Screen {
	default void show() {
	}

	void render(float delta);

	default void dispose() {
	}
}
