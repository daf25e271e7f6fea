/*
 * Base class for screens that work on the stored linear program. The constructor fetches the
 * background and "cadre" images from the resource atlas and builds a stage on the game viewport,
 * with a close button in its top row. It then loads the problem from the settings into the
 * protected arrays. Because loadProblem runs inside this constructor, coefficients,
 * constraintValues and objectiveCoefficients are already filled when a subclass constructor body
 * starts.
 */
package com.belmerio.linearprogramsolver.simplex;

import com.belmerio.linearprogramsolver.SolverGame;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public abstract class FrameScreen implements Screen
{

	protected SolverGame game;
	protected TextureAtlas atlas;
	protected TextureRegion backgroundRegion;
	protected TextureRegion frameRegion;
	protected int variableCount;
	protected int constraintCount;
	protected int[][] coefficients;
	protected int[] constraintValues;
	protected int[] objectiveCoefficients;
	protected Stage stage;
	/**
	 * Holds the stage as its first processor; the constructor itself registers the stage, not this
	 * multiplexer, with Gdx.input.
	 */
	protected InputMultiplexer inputMultiplexer;
	protected final Skin skin;
	protected TextButton backButton;

	public FrameScreen(final SolverGame game) {
		this.game = game;
		atlas = game.assets.get("images/ressources.pack", TextureAtlas.class);
		backgroundRegion = atlas.findRegion("background");
		frameRegion = atlas.findRegion("cadre");
		stage = new Stage(game.viewport);
		inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		skin = new Skin(Gdx.files.internal("uiskin.json"));
		// Linear filtering on the font texture smooths the text when the viewport scales it.
		skin.getFont("font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		backButton = new TextButton("X", skin, "default");
		backButton.addListener(new ClickListener() {
			@Override
			public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
				game.settings.flush();
				// game.getScreen() is this screen, passed as the outgoing side of the fade.
				game.setScreen(new FadeTransition(game.getScreen(), new ProblemInputScreen(game)));
				return true;
			}
		});
		final Table table = new Table();
		table.setFillParent(true);
		table.top();
		// The 545 left padding together with table.top() places the 30 by 30 button near the
		// top-right corner.
		table.add(backButton).width(30f).height(30f).padTop(40f).padLeft(545f);
		stage.addActor(table);
		loadProblem();
		Gdx.input.setInputProcessor(stage);
	}

	// Reads the problem size and coefficients stored in the settings
	private void loadProblem() {
		// The key spelling "numberOfContraintes" must match the one MenuScreen writes, or the
		// count read here will not be the one the user chose.
		constraintCount = game.settings.getInteger("numberOfContraintes");
		variableCount = game.settings.getInteger("numberOfVariables");
		// One row per constraint and one column per variable, so 3 constraints and 2 variables
		// give a 3 by 2 matrix.
		coefficients = new int[constraintCount][variableCount];
		// Keys join both indices with no separator, so row 1, column 2 reads "A12". Any stored
		// value that is not a plain integer makes parseInt throw NumberFormatException, which
		// aborts the constructor.
		for (int i = 0; i < coefficients.length; i++)
			for (int j = 0; j < coefficients[i].length; j++)
				coefficients[i][j] = Integer.parseInt(game.settings.getString("A" + String.valueOf(i) + String.valueOf(j)));
		constraintValues = new int[constraintCount];
		for (int i = 0; i < constraintValues.length; i++)
			constraintValues[i] = Integer.parseInt(game.settings.getString("B" + String.valueOf(i)));
		objectiveCoefficients = new int[variableCount];
		for (int j = 0; j < objectiveCoefficients.length; j++)
			objectiveCoefficients[j] = Integer.parseInt(game.settings.getString("f" + String.valueOf(j)));
	}
}
