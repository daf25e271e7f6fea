package com.belmerio.linearprogramsolver.simplex;

import com.belmerio.linearprogramsolver.SolverGame;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.o;

/**
 * Shows the splash region for 3 seconds, then switches to MenuScreen.
 */
public final class SplashScreen implements o
{

	private n atlas;
	private com.badlogic.gdx.graphics.g2d.o splashRegion;
	private float elapsedTime = 0f;
	private SolverGame game;

	public SplashScreen(final SolverGame g) {
		game = g;
		atlas = game.d.a("images/ressources.pack", n.class);
		splashRegion = atlas.a("splash");
	}

	@Override
	public final void a(final float delta) {
		elapsedTime += delta;
		// This frame still clears and draws after the switch call.
		if (elapsedTime >= 3) game.a(new MenuScreen(game));
		com.badlogic.gdx.g.g.a(0.1215686f, 0.1215686f, 0.1411764f, 1f);
		com.badlogic.gdx.g.g.c();
		game.a.a();
		// Offsets the region from the centre point (370, 220) by half of r and half of s.
		game.a.a(splashRegion, (740 / 2) - (splashRegion.r / 2), (440 / 2) - (splashRegion.s / 2));
		game.a.c();
	}

	@Override
	public final void a() {
	}
}
