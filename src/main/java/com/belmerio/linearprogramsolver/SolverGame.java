/*
 * create() fills every public field and loads the three assets up front, before the first screen
 * exists, so screens read them straight from the game.
 */
package com.belmerio.linearprogramsolver;

import com.belmerio.linearprogramsolver.simplex.SplashScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * The game shared by every screen: its batch, its 740 by 440 viewport, its assets, settings and
 * theme. It opens on the splash screen.
 */
public final class SolverGame extends Game {

	public SpriteBatch batch;
	public FitViewport viewport;
	public AssetManager assets;
	public Settings settings;
	public Theme theme;

	@Override
	public void create() {
		batch = new SpriteBatch();
		viewport = new FitViewport(740, 440);
		assets = new AssetManager();
		assets.load("images/ressources.pack", TextureAtlas.class);
		assets.load("uiskin.json", Skin.class);
		assets.load("fonts/comicSans.fnt", BitmapFont.class);
		// finishLoading blocks until every queued file is loaded, so the screens can get them
		// without waiting.
		assets.finishLoading();
		// The tests find this store as .prefs/linearprogramsolver under the user's home.
		settings = new Settings(Gdx.app.getPreferences("linearprogramsolver"));
		theme = new Theme();
		// setScreen calls the screen's show at once, so this must stay after every field is set.
		setScreen(new SplashScreen(this));
	}
}
