package com.belmerio.linearprogramsolver.simplex;

import com.belmerio.linearprogramsolver.SolverGame;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * Menu where the user enters how many variables and constraints the problem has and picks a
 * simplex method. A valid choice is stored under game.e and the screen fades to
 * ProblemInputScreen.
 */
public final class MenuScreen implements Screen
{

	private com.badlogic.gdx.graphics.g2d.TextureRegion backgroundRegion;
	private SolverGame game;
	int simplexType;
	String language;
	final TextField variablesField;
	final TextField constraintsField;
	com.badlogic.gdx.scenes.scene2d.Stage stage;

	public MenuScreen(final SolverGame g) {
		this.game = g;
		this.game.settings.setAnimationEnabled(true);
		this.language = game.settings.getLanguage();
		backgroundRegion = this.game.assets.get("images/ressources.pack", TextureAtlas.class).a("background");
		final Skin skin = new Skin(com.badlogic.gdx.Gdx.e.b("uiskin.json"));
		// These are the only characters the two text fields accept, so any text parsed with
		// Integer.valueOf below holds only the digits 2, 3 and 4.
		final char[] digits = {'2', '3', '4'};

		stage = new com.badlogic.gdx.scenes.scene2d.Stage(this.game.viewport);
		com.badlogic.gdx.Gdx.d.a(this.stage);

		// Moves the stage camera while the game.e flag is set, otherwise pins it at 220
		stage.a(new com.badlogic.gdx.scenes.scene2d.b.a_2() {
			@Override
			public final void a(final float delta) {
				if (game.settings.isAnimationEnabled()) {
					if (stage.b.a.a.b > 0f)
						stage.b.a.a(-delta / 2f);
					else stage.b.a.a.b = 0.01f;
					// A value at or below zero is reset to 0.01 so the next frame's "> 0" test
					// passes again. Only a value above 220 falls through to the clamp below.
					if (!(stage.b.a.a.b > 220)) return;
				}
				stage.b.a.a.b = 220;
			}
		});

		final com.badlogic.gdx.scenes.scene2d.ui.Table table = new com.badlogic.gdx.scenes.scene2d.ui.Table();
		table.Y = true;
		// Both "French" and "français" select the French text. Any other language value gets
		// English.
		final Label numberOfVariablesLabel = new Label(language.equals("French") || language.equals("français") ? "Nombre de variables : " : "Number of variables : ", skin);
		skin.a("font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		table.c(numberOfVariablesLabel);
		variablesField = new TextField("", skin);
		variablesField.J = 1;
		variablesField.R = 1;
		variablesField.E = new TextField.TextFieldFilter() {
			@Override
			public final boolean a(final TextField textField, final char c) {
				// Any other character is rejected. Empty text is still possible, so every button
				// checks for it before parsing.
				for (char acceptedDigit : digits) if (acceptedDigit == c) return true;
				return false;
			}
		};
		table.c(variablesField).a(40f).b(30f);
		table.d_();
		final Label numberOfConstraintsLabel = new Label(language.equals("French") || language.equals("français") ? "Nombre de contraintes : " : "Number of constraints: ", skin);

		table.c(numberOfConstraintsLabel);
		constraintsField = new TextField("", skin);
		constraintsField.J = 1;
		constraintsField.R = 1;
		constraintsField.E = new TextField.TextFieldFilter() {
			@Override
			public final boolean a(final TextField textField, final char c) {
				for (char acceptedDigit : digits) if (acceptedDigit == c) return true;
				return false;
			}
		};
		table.c(constraintsField).a(40f).b(30f);
		table.d_();
		final TextButton tableSimplexButton = new TextButton(language.equals("French") || language.equals("français") ? "  Simplexe Tableau  " : "    Table Simplex   ", skin, "default");
		tableSimplexButton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final boolean a(final com.badlogic.gdx.scenes.scene2d.InputEvent actor, final float x, final float y, final int pointer, final int button) {
				// Method codes stored under "simplexSelected": 1 table, 2 algebraic, 3 matrix, 4
				// graphical.
				simplexType = 1;
				// Only the first failing check shows a dialog, and the handler then returns false
				// without leaving the screen.
				if (variablesField.t().isEmpty()) {
					final com.badlogic.gdx.scenes.scene2d.ui.Dialog dialog = new com.badlogic.gdx.scenes.scene2d.ui.Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.a(language.equals("French") || language.equals("français") ? "Vous devez saisir le nombre de variables" : "You must enter the number of variables");
					dialog.a("Ok", Boolean.valueOf(true));
					dialog.b(stage);
				} else if (constraintsField.t().isEmpty()) {
					final com.badlogic.gdx.scenes.scene2d.ui.Dialog dialog = new com.badlogic.gdx.scenes.scene2d.ui.Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.a(language.equals("French") || language.equals("français") ? "Vous devez saisir le nombre de contraintes" : "You must enter the number of constraints");
					dialog.a("Ok", Boolean.valueOf(true));
					dialog.b(stage);
				} else {
					// The constraint count must be at least the variable count. For example, 3
					// variables with 2 constraints is refused, while 2 variables with 3
					// constraints goes on.
					if (Integer.valueOf(constraintsField.t()) < Integer.valueOf(variablesField.t())) {
						final com.badlogic.gdx.scenes.scene2d.ui.Dialog dialog = new com.badlogic.gdx.scenes.scene2d.ui.Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
						dialog.a(language.equals("French") || language.equals("français") ? "le nombre de variables doit être inférieur\nou égale au nombre de contraîntes" : "the number of variables must be less\nor equal to the number of constraints");
						dialog.a("Ok", Boolean.valueOf(true));
						dialog.b(stage);
					} else {
						// FrameScreen.loadProblem reads these same keys, including the spelling
						// "numberOfContraintes", so renaming one side breaks the other.
						game.settings.putInteger("numberOfVariables", Integer.valueOf(variablesField.t()).intValue());
						game.settings.putInteger("numberOfContraintes", Integer.valueOf(constraintsField.t()).intValue());
						game.settings.putInteger("simplexSelected", simplexType);
						g.setScreen(new FadeTransition(g.getScreen(), new ProblemInputScreen(g)));
						return true;
					}
				}
				return false;
			}
		});

		table.c(tableSimplexButton).f(20f).c(40f).a(250f).b(50f);

		final TextButton matrixSimplexbutton = new TextButton(language.equals("French") || language.equals("français") ? "Simplexe Matricielle" : "   Matrix Simplex   ", skin, "default");
		matrixSimplexbutton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final boolean a(final com.badlogic.gdx.scenes.scene2d.InputEvent actor, final float x, final float y, final int pointer, final int button) {
				simplexType = 3;
				if (variablesField.t().isEmpty()) {
					final com.badlogic.gdx.scenes.scene2d.ui.Dialog dialog = new com.badlogic.gdx.scenes.scene2d.ui.Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.a(language.equals("French") || language.equals("français") ? "Vous devez saisir le nombre de variables" : "You must enter the number of variables");
					dialog.a("Ok", Boolean.valueOf(true));
					dialog.b(stage);
				} else if (constraintsField.t().isEmpty()) {
					final com.badlogic.gdx.scenes.scene2d.ui.Dialog dialog = new com.badlogic.gdx.scenes.scene2d.ui.Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.a(language.equals("French") || language.equals("français") ? "Vous devez saisir le nombre de contraintes" : "You must enter the number of constraints");
					dialog.a("Ok", Boolean.valueOf(true));
					dialog.b(stage);
				} else {
					// This repeats the table button's checks, so a change to the rules must be
					// made in both handlers.
					if (Integer.valueOf(constraintsField.t()) < Integer.valueOf(variablesField.t())) {
						final com.badlogic.gdx.scenes.scene2d.ui.Dialog dialog = new com.badlogic.gdx.scenes.scene2d.ui.Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
						dialog.a(language.equals("French") || language.equals("français") ? "le nombre de variables doit être inférieur\nou égale au nombre de contraîntes" : "the number of variables must be less\nor equal to the number of constraints");
						dialog.a("Ok", Boolean.valueOf(true));
						dialog.b(stage);
					} else {
						game.settings.putInteger("numberOfVariables", Integer.valueOf(variablesField.t()).intValue());
						game.settings.putInteger("numberOfContraintes", Integer.valueOf(constraintsField.t()).intValue());
						game.settings.putInteger("simplexSelected", simplexType);
						g.setScreen(new FadeTransition(g.getScreen(), new ProblemInputScreen(g)));
						return true;
					}
				}
				return false;
			}
		});

		table.c(matrixSimplexbutton).c(40f).a(250f).b(50f);
		table.d_();
		final TextButton algebraicSimplexButton = new TextButton((language.equals("French") || language.equals("français") ? "Simplexe Algébrique" : " Algebraic Simplex "), skin, "default");
		algebraicSimplexButton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final boolean a(final com.badlogic.gdx.scenes.scene2d.InputEvent actor, final float x, final float y, final int pointer, final int button) {
				// The algebraic choice only shows a notice. It never stores values or leaves the
				// screen.
				simplexType = 2;
				final com.badlogic.gdx.scenes.scene2d.ui.Dialog dialog = new com.badlogic.gdx.scenes.scene2d.ui.Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
				dialog.a(language.equals("French") || language.equals("français") ? "Sera disponible prochainement" : "coming soon");
				dialog.a("Ok", Boolean.valueOf(true));
				dialog.b(stage);

				return false;
			}
		});
		table.c(algebraicSimplexButton).f(20f).c(20f).a(250f).b(50f);

		final TextButton graphicalSimplexbutton = new TextButton(language.equals("French") || language.equals("français") ? " Simplexe Graphique " : "  Graphical Simplex ", skin, "default");
		graphicalSimplexbutton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final boolean a(final com.badlogic.gdx.scenes.scene2d.InputEvent actor, final float x, final float y, final int pointer, final int button) {
				simplexType = 4;
				if (variablesField.t().isEmpty()) {
					final com.badlogic.gdx.scenes.scene2d.ui.Dialog dialog = new com.badlogic.gdx.scenes.scene2d.ui.Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.a(language.equals("French") || language.equals("français") ? "Vous devez saisir le nombre de variables" : "You must enter the number of variables");
					dialog.a("Ok", Boolean.valueOf(true));
					dialog.b(stage);
				} else if (Integer.valueOf(variablesField.t()) > 2) {
					final com.badlogic.gdx.scenes.scene2d.ui.Dialog dialog = new com.badlogic.gdx.scenes.scene2d.ui.Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.a(language.equals("French") || language.equals("français") ? "le nombre de variables doit être inféreieur ou égale à 2" : "the number of variables must be less than or equal to 2");
					dialog.a("Ok", Boolean.valueOf(true));
					dialog.b(stage);
				} else if (constraintsField.t().isEmpty()) {
					final com.badlogic.gdx.scenes.scene2d.ui.Dialog dialog = new com.badlogic.gdx.scenes.scene2d.ui.Dialog(language.equals("French") || language.equals("français") ? "Avertissement" : "Warning", skin, "dialog");
					dialog.a(language.equals("French") || language.equals("français") ? "Vous devez saisir le nombre de contraintes" : "You must enter the number of constraints");
					dialog.a("Ok", Boolean.valueOf(true));
					dialog.b(stage);
				} else {
					game.settings.putInteger("numberOfVariables", Integer.valueOf(variablesField.t()).intValue());
					game.settings.putInteger("numberOfContraintes", Integer.valueOf(constraintsField.t()).intValue());
					game.settings.putInteger("simplexSelected", simplexType);
					g.setScreen(new FadeTransition(g.getScreen(), new ProblemInputScreen(g)));
					return true;
				}
				return false;
			}
		});
		table.c(graphicalSimplexbutton).c(20f).a(250f).b(50f);

		stage.a(table);
	}

	@Override
	public final void render(final float delta) {
		// Clears to black, then draws the background stretched over 740 by 440 before the stage,
		// so the stage draws on top.
		com.badlogic.gdx.Gdx.g.a(0f, 0f, 0f, 1f);
		com.badlogic.gdx.Gdx.g.c();
		game.batch.begin();
		game.batch.draw(backgroundRegion, 0f, 0f, 740f, 440f);
		game.batch.end();
		stage.c();
		stage.a();
		// Applies the same 220 value as the stage action whenever the game.e flag is clear.
		if (!game.settings.isAnimationEnabled()) stage.b.a.a.b = 220f;
	}

	@Override
	public final void show() {
	}

	// The atlas region of that name, such as "x1", which the solver screens show as an image
	public static com.badlogic.gdx.graphics.g2d.TextureRegion variableImage(final String name) {
		return ((SolverGame) com.badlogic.gdx.Gdx.a.f()).assets.get("images/ressources.pack", TextureAtlas.class).a(name);
	}
}
