/*
 * The screen picks French text when the language setting is "French" or "français" and English
 * otherwise. A stage action animates the camera while the animation setting is on. The table,
 * matrix and graphical buttons check the two fields in a fixed order, show a warning Dialog for
 * the first failed check, and otherwise write numberOfVariables, numberOfContraintes and
 * simplexSelected before fading. The algebraic button only shows a notice. simplexType is shared
 * by all four listeners, and each one first sets its own code: 1 table, 2 algebraic, 3 matrix, 4
 * graphical.
 */
package com.belmerio.linearprogramsolver.simplex;

import com.belmerio.linearprogramsolver.SolverGame;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * Menu where the user enters how many variables and constraints the problem has and picks a
 * simplex method. A valid choice is stored in the settings and the screen fades to
 * ProblemInputScreen.
 */
public final class MenuScreen implements Screen
{

	private TextureRegion backgroundRegion;
	private SolverGame game;
	/**
	 * Method code that is stored under "simplexSelected" once a button's checks pass.
	 */
	int simplexType;
	/**
	 * Compared against "French" and "français" for every piece of text on the screen.
	 */
	String language;
	/**
	 * Final because the click listeners below capture it and read its text when a button is
	 * pressed.
	 */
	final TextField variablesField;
	final TextField constraintsField;
	Stage stage;

	public MenuScreen(final SolverGame game) {
		this.game = game;
		// Switches the animation on each time the menu is built, so the camera action below starts
		// moving.
		this.game.settings.setAnimationEnabled(true);
		this.language = game.settings.getLanguage();
		backgroundRegion = this.game.assets.get("images/ressources.pack", TextureAtlas.class).findRegion("background");
		final Skin skin = new Skin(Gdx.files.internal("uiskin.json"));
		// These are the only characters the two text fields accept, so any text parsed with
		// Integer.parseInt below holds only the digits 2, 3 and 4.
		final char[] digits = {'2', '3', '4'};

		stage = new Stage(this.game.viewport);
		// Points input at this stage so the fields and buttons receive touches.
		Gdx.input.setInputProcessor(this.stage);

		// Moves the stage camera while the animation setting is on, otherwise pins it at 220
		stage.addAction(new Action() {
			@Override
			public final boolean act(final float delta) {
				if (game.settings.isAnimationEnabled()) {
					// At 0 or below the camera is set back to 0.01 instead of moving further, so
					// the drift stops just above zero.
					if (stage.getCamera().position.y > 0f)
						stage.getCamera().translate(0, -delta / 2f, 0);
					else stage.getCamera().position.y = 0.01f;
					// Only a y above 220 falls through to the pin below. With animation on, the
					// camera therefore never rises above 220 and sinks by half a world unit per
					// second of frame time.
					if (!(stage.getCamera().position.y > 220)) return false;
				}
				// Reached every frame when animation is off, and when the camera sits above 220.
				// Both return paths give false, so the action never finishes and stays on the
				// stage.
				stage.getCamera().position.y = 220;
				return false;
			}
		});

		final Table table = new Table();
		table.setFillParent(true);
		final Label numberOfVariablesLabel = new Label(language.equals("French") || language.equals("français") ? "Nombre de variables : " : "Number of variables : ", skin);
		skin.getFont("font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		table.add(numberOfVariablesLabel);
		variablesField = new TextField("", skin);
		// A one-character limit plus the filter below means each field holds either nothing or a
		// single 2, 3 or 4.
		variablesField.setMaxLength(1);
		variablesField.setAlignment(Align.center);
		variablesField.setTextFieldFilter(new TextField.TextFieldFilter() {
			@Override
			public final boolean acceptChar(final TextField textField, final char c) {
				// Linear check against the three accepted digits; any other key is dropped.
				for (char acceptedDigit : digits) if (acceptedDigit == c) return true;
				return false;
			}
		});
		table.add(variablesField).width(40f).height(30f);
		table.row();
		final Label numberOfConstraintsLabel = new Label(language.equals("French") || language.equals("français") ? "Nombre de contraintes : " : "Number of constraints: ", skin);

		table.add(numberOfConstraintsLabel);
		constraintsField = new TextField("", skin);
		constraintsField.setMaxLength(1);
		constraintsField.setAlignment(Align.center);
		constraintsField.setTextFieldFilter(new TextField.TextFieldFilter() {
			@Override
			public final boolean acceptChar(final TextField textField, final char c) {
				for (char acceptedDigit : digits) if (acceptedDigit == c) return true;
				return false;
			}
		});
		table.add(constraintsField).width(40f).height(30f);
		table.row();
		final TextButton tableSimplexButton = new TextButton(language.equals("French") || language.equals("français") ? "  Simplexe Tableau  " : "    Table Simplex   ", skin, "default");
		tableSimplexButton.addListener(new ClickListener() {
			@Override
			public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
				// Set before validation, so a press that fails a check still leaves simplexType at
				// 1.
				simplexType = 1;
				if (variablesField.getText().isEmpty()) {
					final Dialog dialog = new Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.text(language.equals("French") || language.equals("français") ? "Vous devez saisir le nombre de variables" : "You must enter the number of variables");
					dialog.button("Ok", true);
					dialog.show(stage);
				} else if (constraintsField.getText().isEmpty()) {
					final Dialog dialog = new Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.text(language.equals("French") || language.equals("français") ? "Vous devez saisir le nombre de contraintes" : "You must enter the number of constraints");
					dialog.button("Ok", true);
					dialog.show(stage);
				} else {
					// The filter guarantees digits here, so parseInt cannot fail. With 2
					// constraints and 3 variables the warning is shown; with 3 and 3 the values
					// are saved.
					if (Integer.parseInt(constraintsField.getText()) < Integer.parseInt(variablesField.getText())) {
						final Dialog dialog = new Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
						dialog.text(language.equals("French") || language.equals("français") ? "le nombre de variables doit être inférieur\nou égale au nombre de contraîntes" : "the number of variables must be less\nor equal to the number of constraints");
						dialog.button("Ok", true);
						dialog.show(stage);
					} else {
						// These three settings are what FrameScreen.loadProblem and later screens
						// read back.
						game.settings.putInteger("numberOfVariables", Integer.parseInt(variablesField.getText()));
						game.settings.putInteger("numberOfContraintes", Integer.parseInt(constraintsField.getText()));
						game.settings.putInteger("simplexSelected", simplexType);
						game.setScreen(new FadeTransition(game.getScreen(), new ProblemInputScreen(game)));
						// True consumes the touch once the screen change is queued; every dialog
						// path ends at the false below.
						return true;
					}
				}
				return false;
			}
		});

		table.add(tableSimplexButton).padRight(20f).padTop(40f).width(250f).height(50f);

		final TextButton matrixSimplexButton = new TextButton(language.equals("French") || language.equals("français") ? "Simplexe Matricielle" : "   Matrix Simplex   ", skin, "default");
		matrixSimplexButton.addListener(new ClickListener() {
			@Override
			public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
				// Same checks and outcome as the table button, only with code 3.
				simplexType = 3;
				if (variablesField.getText().isEmpty()) {
					final Dialog dialog = new Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.text(language.equals("French") || language.equals("français") ? "Vous devez saisir le nombre de variables" : "You must enter the number of variables");
					dialog.button("Ok", true);
					dialog.show(stage);
				} else if (constraintsField.getText().isEmpty()) {
					final Dialog dialog = new Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.text(language.equals("French") || language.equals("français") ? "Vous devez saisir le nombre de contraintes" : "You must enter the number of constraints");
					dialog.button("Ok", true);
					dialog.show(stage);
				} else {
					if (Integer.parseInt(constraintsField.getText()) < Integer.parseInt(variablesField.getText())) {
						final Dialog dialog = new Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
						dialog.text(language.equals("French") || language.equals("français") ? "le nombre de variables doit être inférieur\nou égale au nombre de contraîntes" : "the number of variables must be less\nor equal to the number of constraints");
						dialog.button("Ok", true);
						dialog.show(stage);
					} else {
						game.settings.putInteger("numberOfVariables", Integer.parseInt(variablesField.getText()));
						game.settings.putInteger("numberOfContraintes", Integer.parseInt(constraintsField.getText()));
						game.settings.putInteger("simplexSelected", simplexType);
						game.setScreen(new FadeTransition(game.getScreen(), new ProblemInputScreen(game)));
						return true;
					}
				}
				return false;
			}
		});

		table.add(matrixSimplexButton).padTop(40f).width(250f).height(50f);
		table.row();
		final TextButton algebraicSimplexButton = new TextButton((language.equals("French") || language.equals("français") ? "Simplexe Algébrique" : " Algebraic Simplex "), skin, "default");
		algebraicSimplexButton.addListener(new ClickListener() {
			@Override
			public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
				// Records code 2 but never writes any setting or leaves the screen.
				simplexType = 2;
				final Dialog dialog = new Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
				dialog.text(language.equals("French") || language.equals("français") ? "Sera disponible prochainement" : "coming soon");
				dialog.button("Ok", true);
				dialog.show(stage);

				return false;
			}
		});
		table.add(algebraicSimplexButton).padRight(20f).padTop(20f).width(250f).height(50f);

		final TextButton graphicalSimplexButton = new TextButton(language.equals("French") || language.equals("français") ? " Simplexe Graphique " : "  Graphical Simplex ", skin, "default");
		graphicalSimplexButton.addListener(new ClickListener() {
			@Override
			public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
				// Unlike the other two buttons, this one has no constraints-versus-variables
				// comparison.
				simplexType = 4;
				if (variablesField.getText().isEmpty()) {
					final Dialog dialog = new Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.text(language.equals("French") || language.equals("français") ? "Vous devez saisir le nombre de variables" : "You must enter the number of variables");
					dialog.button("Ok", true);
					dialog.show(stage);
				} else if (Integer.parseInt(variablesField.getText()) > 2) {
					final Dialog dialog = new Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.text(language.equals("French") || language.equals("français") ? "le nombre de variables doit être inféreieur ou égale à 2" : "the number of variables must be less than or equal to 2");
					dialog.button("Ok", true);
					dialog.show(stage);
				} else if (constraintsField.getText().isEmpty()) {
					final Dialog dialog = new Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.text(language.equals("French") || language.equals("français") ? "Vous devez saisir le nombre de contraintes" : "You must enter the number of constraints");
					dialog.button("Ok", true);
					dialog.show(stage);
				} else {
					// For example, 2 variables with 4 constraints is accepted here, although the
					// table and matrix buttons would refuse 4 constraints with 3 variables only if
					// constraints were fewer.
					game.settings.putInteger("numberOfVariables", Integer.parseInt(variablesField.getText()));
					game.settings.putInteger("numberOfContraintes", Integer.parseInt(constraintsField.getText()));
					game.settings.putInteger("simplexSelected", simplexType);
					game.setScreen(new FadeTransition(game.getScreen(), new ProblemInputScreen(game)));
					return true;
				}
				return false;
			}
		});
		table.add(graphicalSimplexButton).padTop(20f).width(250f).height(50f);

		stage.addActor(table);
	}

	@Override
	public final void render(final float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batch.begin();
		// The background is drawn with the game batch, and that batch is ended before the stage
		// draws so the two drawing passes do not overlap.
		game.batch.draw(backgroundRegion, 0f, 0f, 740f, 440f);
		game.batch.end();
		// The no-argument act takes its delta from Gdx.graphics, and this call is what advances
		// the camera action each frame.
		stage.act();
		stage.draw();
		// Applies the same 220 value as the stage action whenever the animation setting is off.
		if (!game.settings.isAnimationEnabled()) stage.getCamera().position.y = 220f;
	}

	@Override
	public final void show() {
	}

	// The atlas region of that name, such as "x1", which the solver screens show as an image
	public static TextureRegion variableImage(final String name) {
		// Reaches the game through Gdx.app's listener, so this only works while that listener is a
		// SolverGame. TextureAtlas.findRegion returns null for a name the atlas lacks.
		return ((SolverGame) Gdx.app.getApplicationListener()).assets.get("images/ressources.pack", TextureAtlas.class).findRegion(name);
	}
}
