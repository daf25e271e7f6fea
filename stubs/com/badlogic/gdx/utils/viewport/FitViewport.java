package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

/** Stand-in for the engine's FitViewport: a world of the given size, its camera centred on it. */
public final class FitViewport {
	private final OrthographicCamera camera = new OrthographicCamera();

	public FitViewport(float worldWidth, float worldHeight) {
		camera.position.x = worldWidth / 2;
		camera.position.y = worldHeight / 2;
	}

	public OrthographicCamera getCamera() {
		return camera;
	}
}
