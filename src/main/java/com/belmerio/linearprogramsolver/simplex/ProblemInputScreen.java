package com.belmerio.linearprogramsolver.simplex;

import com.belmerio.linearprogramsolver.SolverGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Screen made to get input (problem coefficients) from the user.
 *
 */
public final class ProblemInputScreen implements Screen {

	/**
	 * 
	 * 		Fields
	 */
	
	// Fields in the stage
	Stage stage;
	TextField[][] coefficientFields;
	TextField[] rhsFields;
	TextField[] objectiveFields;
	Skin skin;
	Label previewLabel;
	private TextButton closeButton;

	// When pressed, we redirect for the corresponding type of Solver, or Graph
	private TextButton optimizeButton;

	// Number of variables (taken from settings)
	private int variableCount = 1;

	// Number of constraints (taken from settings)
	int constraintCount = 1;

	// Parameters of the textfields for input
	private int fieldWidth = 60;
	private int fieldHeight = 30;

	// The shared instance of the game between screens
	SolverGame game;

	// The source of the textures of the game
	private TextureAtlas atlas;

	private TextureRegion backgroundRegion;
	
	// 1,2 and 3 for Simplex And 4 for Graph
	int solverType;
	
	// French or English
	String language;

	/**
	 * Class Constructor
	 *
	 * @param game
	 * The shared instance of the game.
	 */
	public ProblemInputScreen(SolverGame game) {
		// Set the game to this instance of the game, and load atlas and background
		this.game = game;
		atlas = game.assets.get("images/ressources.pack", TextureAtlas.class);
		backgroundRegion = atlas.findRegion("background");

		// Those fields are set according to the settings of the user
		variableCount = game.settings.getInteger("numberOfVariables");
		constraintCount = game.settings.getInteger("numberOfContraintes");

		solverType = game.settings.getInteger("simplexSelected");
		
		// French or English
		language = game.settings.getLanguage();
		
		// Build the UI
		this.buildUi();
		
		// buildUi must run first, because it creates the stage that is used here and in the
		// listener below.
		Gdx.input.setInputProcessor(stage);

		// While the setting is on, move the view down towards 0 each frame; otherwise keep it at 220
		stage.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				
				if(game.settings.isAnimationEnabled()){
					// While animating, a value that is not positive is reset to 0.01, so it never
					// stays at or below zero. Anything above 220 is clamped to 220.
					if (stage.getCamera().position.y > 0) {
						stage.getCamera().translate(0, -delta/2, 0);
					} else {
						stage.getCamera().position.y = 0.01f;
					}

					if (stage.getCamera().position.y > 220) {
						stage.getCamera().position.y = 220;
					}
				} else
					stage.getCamera().position.y = 220;
				return false;
			}

		});

	}

	/**
	 * This function builds the UI of the entire screen (stage).
	 */
	private void buildUi() {
		stage = new Stage(game.viewport);
		skin = new Skin(Gdx.files.internal("uiskin.json"));
		skin.getFont("font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		/*
		 * 			Draw the close X button
		 */
		Table xButtonTable = new Table();
		xButtonTable.setFillParent(true);
		xButtonTable.top();

		closeButton = new TextButton("X", skin, "default");

		closeButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.setScreen(new FadeTransition(game.getScreen(), new MenuScreen(game)));
				return true;
			}
		});
				
		xButtonTable.add(closeButton).width(30).height(30).padTop(40).padLeft(545);
	
		xButtonTable.add(previewLabel);

		stage.addActor(xButtonTable);

		/*
		 * 			Preview label
		 */
		Table previewTable = new Table();
		previewTable.setFillParent(true);
		previewTable.top();

		previewLabel = new Label("", skin, "white");
		previewLabel.pack();

		previewTable.add(previewLabel).padTop(40);
		stage.addActor(previewTable);

		/*
		 * 			Table containing all fields and variables
		 */

		// Main table containing all
		Table table = new Table();
		table.setFillParent(true);
		table.center();

		// Creation of the tables and the arrays
		Image[][] variableImages = new Image[constraintCount][variableCount];
		Image[] constraintImages = new Image[constraintCount];
		coefficientFields = new TextField[constraintCount][variableCount];
		rhsFields = new TextField[constraintCount];
		objectiveFields = new TextField[variableCount];

		// ---------------------------
		
		// Put every needed part by row
		table.add(new Label("max", skin, "white")).padRight(10);

		// Table for the Objective function
		for (int i = 0; i < variableCount; i++) {
			// One field to enter a number, by default it is empty
			objectiveFields[i] = new TextField("", skin);

			// Validate only numbers to be entered
			final char[] allowedChars = { '-', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

			objectiveFields[i].setTextFieldFilter(new TextField.TextFieldFilter() {
				@Override
				public boolean acceptChar(TextField textField, char c) {

					// Only '-' and the digits pass, so entries are whole numbers with no decimal
					// point. A '-' is refused if the text already holds one or if the cursor is not at the start.
					for (char allowed : allowedChars) {
						if (allowed == c) {
							if (allowed == '-') {
								if (textField.getText().contains("-"))
									return false;
								if (textField.getCursorPosition() != 0)
									return false;
							}
							return true;
						}
					}
					return false;
				}
			});

			// Draw the field in the table, with width and height parameters
			table.add(objectiveFields[i]).width(fieldWidth).height(fieldHeight);

			// Draw the variable right of it
			table.add(new Image(atlas.findRegion("x" + String.valueOf(i + 1)))).padRight(5);

			// Draw the '+' if the variable is not the last
			if (i < objectiveFields.length - 1) {
				table.add(new Label("+", skin, "white")).padRight(5);
			}

		}

		// Start a new row in the main table
		table.row();

		// Constraint rows
		for (int i = 0; i < coefficientFields.length; i++) {
			table.add();
			for (int j = 0; j < coefficientFields[i].length; j++) {
				// Coefficient field
				coefficientFields[i][j] = new TextField("", skin);
				
				// This array is also captured by the RHS filter below, because that field is built
				// inside the last column of this same row.
				final char[] allowedChars = { '-', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

				coefficientFields[i][j].setTextFieldFilter(new TextField.TextFieldFilter() {
					@Override
					public boolean acceptChar(TextField textField, char c) {

						// Same rule as the objective filter: digits always pass, and a second '-'
						// or a '-' away from the start is refused.
						for (char allowed : allowedChars) {
							if (allowed == c) {
								if (allowed == '-') {
									if (textField.getText().contains("-"))
										return false;
									if (textField.getCursorPosition() != 0)
										return false;
								}
								return true;
							}
						}
						return false;
					}
				});
				
				// Each edit shows the field's current text in the preview label. Objective fields
				// have no such listener.
				coefficientFields[i][j].setTextFieldListener(new TextField.TextFieldListener() {
					@Override
					public void keyTyped(TextField textField, char c) {
						if (textField != null) {
							previewLabel.setText(textField.getText());
						}
					}
				});

				table.add(coefficientFields[i][j]).width(fieldWidth).height(fieldHeight);

				// Image containing X + Number and draw it
				variableImages[i][j] = new Image(atlas.findRegion("x" + String.valueOf(j + 1)));
				table.add(variableImages[i][j]).padRight(5);

				// Draw the '+'
				if (j < coefficientFields[i].length - 1) {
					table.add(new Label("+", skin, "white")).padRight(10);
				}

				else {
					// Draw the leq image
					constraintImages[i] = new Image(atlas.findRegion("leq"));

					table.add(constraintImages[i]).padRight(5);

					// Add TextField for RHS
					rhsFields[i] = new TextField("", skin);

					rhsFields[i].setTextFieldFilter(new TextField.TextFieldFilter() {
						@Override
						public boolean acceptChar(TextField textField, char c) {
							for (char allowed : allowedChars) {
								if (allowed == c) {
									if (allowed == '-') {
										if (textField.getText().contains("-"))
											return false;
										if (textField.getCursorPosition() != 0)
											return false;
									}
									return true;
								}
							}
							return false;
						}
					});
					
					rhsFields[i].setTextFieldListener(new TextField.TextFieldListener() {
						@Override
						public void keyTyped(TextField textField, char c) {
							if (textField != null) {
								previewLabel.setText(textField.getText());
							}
						}
					});
					
					table.add(rhsFields[i]).width(fieldWidth).height(fieldHeight);
				}

			}
			// Next row
			table.row();
		}

		// Draw last line xi >= 0, i=1,...n
		table.add();
		table.add();
		table.add(new Actor[] { 
				new Image(atlas.findRegion("xi")), 
				new Image(atlas.findRegion("geq")),
				new Label("0", skin, "white") });

		table.add();
		table.add(new Label("i", skin, "white"));
		table.add(new Label("=", skin, "white"));
		table.add(new Label("1", skin, "white"));
		table.add(new Label("...", skin, "white"));
		// The last index is shown as the variable count, matching the number of objective fields.
		table.add(new Label(String.valueOf(variableCount), skin, "white"));
		
		// Add the main table into the stage
		stage.addActor(table);

		/*
		 *	Optimization button 
		 */

		// Create a new table
		Table optimizeTable = new Table();
		optimizeTable.setFillParent(true);
		optimizeTable.bottom();

		// Draw the text according to the language 
		if (language.equals("French") || language.equals("fran\u00e7ais")) {
			optimizeButton = new TextButton("Optimiser", skin, "default");
		} else {
			optimizeButton = new TextButton("Optimize", skin, "default");
		}

		optimizeButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				boolean error = false;
				String display = "";
				String title = "";

				// Loop to check no fields are empty (all objective fields); a lone '-' is no number,
				// so it counts as empty
				for (int i = 0; i < objectiveFields.length; i++) {
					// The checks run in order: objective fields, then RHS fields, then
					// coefficients. The first empty field stops the later groups from being
					// checked.
					if (objectiveFields[i].getText().replace("-", "").isEmpty()) {
						error = true;
						break;
					}
				}
				
				// Again if there was no error, check all RHS fields
				if(!error){

					for (int i = 0; i < rhsFields.length; i++) {
						if (rhsFields[i].getText().replace("-", "").isEmpty()) {
							error = true;
							break;
						}
					}

					// If there was no error,check all coefficient fields
					if(!error){
						for (int i = 0; i < coefficientFields.length; i++) {
							for (int j = 0; j < coefficientFields[i].length; j++) {
								// The break leaves only the inner loop. The outer loop keeps
								// going, but error stays true, so the result is the same.
								if (coefficientFields[i][j].getText().replace("-", "").isEmpty()) {
									error = true;
									break;
								}
							}
						}
					}
				}
				
				// If an error occured because of at least one field having been left empty
				if (error) {
					
					// Chose language of the error message / title
					if (language.equals("French") || language.equals("fran\u00e7ais")) {
						display = "Vous devez remplir tous les champs.";
						title = "Avertissement";
					} 
					
					else {
						display = "You must fill all the fields.";
						title = "Warnings";
					}

					// Display of the dialog pop-up
					Dialog dialog = new Dialog(title, skin, "dialog");
					dialog.text(display);
					dialog.button("Ok", true);
					dialog.show(stage);
					return false;
				}
				else{
				// If nothing is empty, check for null constraints
				for (int i = 0; i < constraintCount; i++) {

					
					TextField[] rowFields = coefficientFields[i];
					boolean nullConstraint = true;

					// A constraint is null if each of its coefficients equal 0
					for (int j = 0; j < rowFields.length; j++) {
						// Parse the field's text as a double
						double value = Double.parseDouble(rowFields[j].getText());
						if (value != 0) {
							nullConstraint = false;
						}
					}

					// Only the coefficients decide this; the RHS is ignored. For example, a row of
					// 0 and 0 with RHS 5 is still rejected.
					if (nullConstraint) {
						// Chose language of the error message / title
						if (language.equals("French") || language.equals("fran\u00e7ais")) {
							display = "Une contrainte nulle n'est pas possible.";
							title = "Avertissement";
						} 
						
						else {
							display = "A null constraint is not possible.";
							title = "Warnings";
						}

						// Display of the dialog pop-up
						Dialog dialog = new Dialog(title, skin, "dialog");
						dialog.text(display);
						dialog.button("Ok", true);
						dialog.show(stage);
					// This returns at the first null row, so nothing has been written to the
					// settings yet.
					return false;
					}
					
				}
			}

				// Nothing is null, nothing is empty

				String name;

				// Add all data into the settings
				for (int i = 0; i < objectiveFields.length; i++) {
					// Keys are zero-based while the displayed variables start at x1, so f0 holds
					// the coefficient shown before x1.
					name = "f" + String.valueOf(i);
					game.settings.putString(name, objectiveFields[i].getText());
				}

				for (int i = 0; i < rhsFields.length; i++) {
					name = "B" + String.valueOf(i);
					game.settings.putString(name, rhsFields[i].getText());
				}
				for (int i = 0; i < coefficientFields.length; i++) {
					for (int j = 0; j < coefficientFields[i].length; j++) {
						// The row index and column index are joined with no separator. For
						// example, row 1 and column 2 give "A12".
						name = "A" + String.valueOf(i) + String.valueOf(j);
						game.settings.putString(name, coefficientFields[i][j].getText());
					}
				}

				// 1 goes to SimplexScreen3, 2 to SimplexScreen, 3 to SimplexScreen2 and 4 to
				// GraphScreen. Any other value saves the data but stays on this screen, and still
				// returns true.
				switch (solverType) {
				case 1:
					game.setScreen(new FadeTransition(game.getScreen(), new SimplexScreen3(game)));
					break;
				
				case 2:
					game.setScreen(new FadeTransition(game.getScreen(), new SimplexScreen(game)));
					break;
				
				case 3:
					game.setScreen(new FadeTransition(game.getScreen(), new SimplexScreen2(game)));
					break;
					
				case 4:
					game.setScreen(new FadeTransition(game.getScreen(), new GraphScreen(game)));
					break;
				}

				return true;
			}	
			
		});

		// Add the button to the table
		optimizeTable.add(optimizeButton).height(30).padLeft(460).padBottom(80);

		// Add to main stage
		stage.addActor(optimizeTable);
	}

	// Nothing to do here
	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		// Clear and render the background
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batch.begin();
		// The background is always drawn at a fixed 740 by 440 from the origin, whatever the stage
		// size.
		game.batch.draw(backgroundRegion, 0, 0, 740, 440);
		game.batch.end();
		stage.act();
		stage.draw();
		
		// This repeats the listener's non-animated branch, so the value stays at 220 every frame
		// while animation is off.
		if (!game.settings.isAnimationEnabled()) {
			stage.getCamera().position.y = 220;
		}
	}




}
