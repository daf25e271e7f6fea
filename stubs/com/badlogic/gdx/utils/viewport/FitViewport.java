package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

/** Stand-in for the engine's FitViewport: a world of the given size, its camera a centred on it. */
public final class FitViewport {
	public final OrthographicCamera a = new OrthographicCamera();

	public FitViewport(float worldWidth, float worldHeight) {
		a.a.b = worldHeight / 2;
	}
}
