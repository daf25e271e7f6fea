package com.badlogic.gdx;

/** Stand-in for the engine's Application: hands out the running game and its preferences. */
public final class Application {
	private final Game game;

	public Application(Game game) {
		this.game = game;
	}

	/** The running game. */
	public Game getApplicationListener() {
		return game;
	}

	public Preferences getPreferences(String name) {
		return new Preferences(name);
	}
}
