package com.badlogic.gdx;

/** Stand-in for the engine's Game: holds the current screen and renders it every frame. */
public abstract class Game {
	private Screen screen;

	public abstract void create();

	public void setScreen(Screen screen) {
		this.screen = screen;
		screen.show();
	}

	public Screen getScreen() {
		return screen;
	}

	public void render() {
		if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
	}
}
