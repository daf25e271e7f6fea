package com.belmerio.linearprogramsolver.simplex;

import com.belmerio.linearprogramsolver.SolverGame;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.k;
import com.badlogic.gdx.o;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Base for screens that show the stored problem. The constructor loads atlas regions, adds a
 * top-left "X" button and reads the problem into arrays.
 */
public abstract class FrameScreen implements o
{

	protected SolverGame game;
	protected n atlas;
	protected com.badlogic.gdx.graphics.g2d.o backgroundRegion;
	protected com.badlogic.gdx.graphics.g2d.o frameRegion;
	protected int variableCount;
	protected int constraintCount;
	protected int[][] coefficients;
	protected int[] constraintValues;
	protected int[] objectiveCoefficients;
	protected com.badlogic.gdx.scenes.scene2d.h stage;
	protected k inputMultiplexer;
	protected final Skin skin;
	protected TextButton backButton;

	public FrameScreen(final SolverGame g) {
		game = g;
		atlas = game.d.a("images/ressources.pack", n.class);
		backgroundRegion = atlas.a("background");
		frameRegion = atlas.a("cadre");
		stage = new com.badlogic.gdx.scenes.scene2d.h(g.c);
		inputMultiplexer = new k();
		if (stage == null) {
			throw new NullPointerException("processor cannot be null");
		}
		inputMultiplexer.a.a(stage);
		skin = new Skin(com.badlogic.gdx.g.e.b("uiskin.json"));
		skin.a("font").a().m.b(l.a_2.Linear, l.a_2.Linear);
		backButton = new TextButton("X", skin, "default");
		backButton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final boolean a(final com.badlogic.gdx.scenes.scene2d.f actor, final float x, final float y, final int pointer, final int button) {
				// The "X" button returns to ProblemInputScreen.
				game.e.d();
				g.a(new FadeTransition(g.d(), new ProblemInputScreen(g)));
				return true;
			}
		});
		final com.badlogic.gdx.scenes.scene2d.ui.f t = new com.badlogic.gdx.scenes.scene2d.ui.f();
		t.Y = true;
		t.A();
		t.c(backButton).a(30f).b(30f).c(40f).d(545f);
		stage.a(t);
		// Runs inside the constructor, so the counts and arrays are filled before any subclass
		// constructor body runs.
		loadProblem();
		com.badlogic.gdx.g.d.a(stage);
	}

	// Reads the problem size and coefficients stored under game.e
	private void loadProblem() {
		constraintCount = game.e.b("numberOfContraintes");
		variableCount = game.e.b("numberOfVariables");
		// Rows are constraints and columns are variables. Keys join the two indices with no
		// separator, so row 1, column 2 reads "A12". Counts limited to 2 to 4 keep every index a
		// single digit, so keys never collide.
		coefficients = new int[constraintCount][variableCount];
		for (int i = 0; i < coefficients.length; i++)
			for (int j = 0; j < coefficients[i].length; j++)
				coefficients[i][j] = Integer.valueOf(game.e.a("A" + String.valueOf(i) + String.valueOf(j)));
		constraintValues = new int[constraintCount];
		for (int i = 0; i < constraintValues.length; i++)
			constraintValues[i] = Integer.valueOf(game.e.a("B" + String.valueOf(i)));
		objectiveCoefficients = new int[variableCount];
		for (int j = 0; j < objectiveCoefficients.length; j++)
			objectiveCoefficients[j] = Integer.valueOf(game.e.a("f" + String.valueOf(j)));
	}
}
