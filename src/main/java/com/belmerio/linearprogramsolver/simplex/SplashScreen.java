/*
 * Shows the "splash" atlas region centred on a dark grey background, then replaces itself with a
 * new MenuScreen. elapsedTime adds up each render delta. Once the total reaches 3 seconds, the
 * screen is switched, but the rest of that frame is still drawn.
 */
package com.belmerio.linearprogramsolver.simplex;

import com.belmerio.linearprogramsolver.SolverGame;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class SplashScreen implements Screen
{

	private TextureAtlas atlas;
	private TextureRegion splashRegion;
	/**
	 * Seconds of frame time since the first render.
	 */
	private float elapsedTime = 0f;
	private SolverGame game;

	public SplashScreen(final SolverGame game) {
		this.game = game;
		atlas = game.assets.get("images/ressources.pack", TextureAtlas.class);
		splashRegion = atlas.findRegion("splash");
	}

	@Override
	public final void render(final float delta) {
		elapsedTime += delta;
		if (elapsedTime >= 3) game.setScreen(new MenuScreen(game));
		Gdx.gl.glClearColor(0.1215686f, 0.1215686f, 0.1411764f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batch.begin();
		// Offsets the region from the centre point (370, 220) by half of its width and height.
		game.batch.draw(splashRegion, (740 / 2) - (splashRegion.getRegionWidth() / 2), (440 / 2) - (splashRegion.getRegionHeight() / 2));
		game.batch.end();
	}

	@Override
	public final void show() {
	}
}
