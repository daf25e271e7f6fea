/*
 * Walks through the simplex method, one pivot per button press, on a tableau built from the
 * problem data inherited from FrameScreen. The constructor builds the starting tableau with slack
 * columns and the basis. show() picks the entering column with the most negative objective entry
 * and the leaving row with the ratio test, and draws the panels. The ">" handler saves the tableau
 * and basis to game.settings under the current iteration, pivots on the cell show() chose, and
 * calls show() again. The "<" handler reloads a saved iteration, so show() must run before any
 * pivot.
 */
package com.belmerio.linearprogramsolver.simplex;

import com.belmerio.linearprogramsolver.SolverGame;
import com.belmerio.linearprogramsolver.tableau.Fraction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.text.DecimalFormat;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class SimplexScreen3 extends FrameScreen {
	/**
	 * enteringColumn is a variable index (tableau column minus 1) and leavingRow a constraint
	 * index (tableau row minus 1). show() writes both and the ">" handler reads them.
	 */
	int iteration = 1, enteringColumn, leavingRow;
	
	private double objectiveMin;
	private String language;
	
	/**
	 * Row 0 is the objective and rows 1..m are constraints. Column 0 is z, then n decision
	 * columns, then m slack columns, and the last column is the right-hand side.
	 */
	Fraction[][] tableau;
	
	private final Skin sharedSkin;
	Table tableauPanel, solutionPanel, ratioPanel, pivotPanel;
	/**
	 * nonBasicVars labels column j+1 with variable j+1 and is never changed. basicVars[i] is the
	 * variable basic in row i+1.
	 */
	int[] nonBasicVars, basicVars;

	private TextButton nextButton, prevButton;
	private Label iterationLabel;

	public SimplexScreen3(SolverGame game) {
		super(game);

		language = game.settings.getLanguage();
		
		// Unit entries give each constraint its own slack column.
		int[][] identity = new int[constraintCount][constraintCount];
		
		for (int i = 0; i < identity.length; i++) {
			for (int j = 0; j < identity[i].length; j++) {
				if (i == j) {
					identity[i][j] = 1;
				}
			}
		}

		// For example, 2 variables and 2 constraints give a 3 by 6 tableau.
		tableau = new Fraction[constraintCount+1][constraintCount+variableCount+2];
		
		for (int i = 0; i < tableau.length; i++) {
			for (int j = 0; j < tableau[i].length; j++) {
				if (i == 0) {
					if (j == 0) {
						tableau[i][j] = new Fraction(1, 1);
					} else if (j < variableCount+1) {
						// Objective coefficients are negated, so maximizing 3x1+5x2 gives row 0 =
						// 1, -3, -5, 0, 0, 0, and a negative entry marks an improving column.
						tableau[i][j] = new Fraction(-objectiveCoefficients[j-1], 1);
					} else {
						tableau[i][j] = new Fraction(0, 1);
					}
				} else {
					if (j == 0) {
						tableau[i][j] = new Fraction(0, 1);
					} else if (j < variableCount+1) {
						tableau[i][j] = new Fraction(coefficients[i-1][j-1], 1);
					} else if (j < variableCount+constraintCount+1) {
						tableau[i][j] = new Fraction(identity[i-1][j-variableCount-1], 1);
					} else {
						tableau[i][j] = new Fraction(constraintValues[i-1], 1);
					}
				}
			}
		}

		sharedSkin = game.assets.get("uiskin.json", Skin.class);
    	// The skin comes from the asset manager, so this scale and filter change the loaded skin
    	// itself, not a copy.
    	sharedSkin.getFont("font").getData().setScale(0.9f, 0.9f);
    	sharedSkin.getFont("font").getRegion().getTexture().setFilter(
    			Texture.TextureFilter.Linear, 
    			Texture.TextureFilter.Linear);
		
		tableauPanel = new Table();
		solutionPanel = new Table();
		ratioPanel = new Table();
		pivotPanel = new Table();
		
		nonBasicVars = new int[variableCount+constraintCount];
		for (int i = 0; i < nonBasicVars.length; i++) {
			nonBasicVars[i] = i + 1;	
		}

		basicVars = new int[constraintCount];
		for (int i = 0; i < basicVars.length; i++) {
			// The slack variables n+1..n+m form the first basis.
			basicVars[i] = i + variableCount + 1;	
		}
		
		nextButton = new TextButton(">", sharedSkin, "default");
        nextButton.addListener(new ClickListener(){
	        @Override 
			public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        		for (int j = 0; j < basicVars.length; j++) {
        			SimplexScreen3.this.game.settings.putInteger("listOutputIndex"+String.valueOf(j)+String.valueOf(iteration), basicVars[j]);
				}

        		// Each cell is stored as its toString text, which the "<" handler parses back as
        		// "num/den" or a plain integer.
        		for (int i = 0; i < tableau.length; i++) {
					for (int j = 0; j < tableau[i].length; j++) {
						SimplexScreen3.this.game.settings.putString("T"+String.valueOf(i)+String.valueOf(j)+String.valueOf(iteration), tableau[i][j].toString());
					}
				}
        		
        		// The snapshot above stays under the old iteration number, holding the state
        		// before this pivot.
        		iteration++;

		        // show() adds rows to these panels again, so they are emptied first or the old
		        // content would stay.
		        tableauPanel.clearChildren();
		        solutionPanel.clearChildren();
		        ratioPanel.clearChildren();
		        pivotPanel.clearChildren();

		        // Moves to tableau coordinates: +1 skips the objective row and the z column.
		        int s = leavingRow + 1;
				int t = enteringColumn + 1;
				Fraction multiplier;
				for (int i = 0; i < tableau.length; i++) {
					// Row s is skipped, so tableau[s][t] keeps the pivot value while every other
					// row becomes row_i - (a_it/a_st)·row_s, zeroing column t. For example,
					// a_it=4, a_st=2 and a row_s entry of 6 subtract 12.
					multiplier = tableau[i][t];
					for (int j = 0; j < tableau[i].length; j++) {
						if (i != s) {
							tableau[i][j] = tableau[i][j].subtract((multiplier.multiply(tableau[s][j])).divide(tableau[s][t]));
						}
					}
				}
				// The pivot is read before the loop because the loop overwrites tableau[s][t] with
				// 1 when it reaches j = t.
				Fraction pivot = tableau[s][t];
				for (int j = 0; j < tableau[s].length; j++) {
					tableau[s][j] = tableau[s][j].divide(pivot);
				}
		        
				// The entering variable replaces the leaving one in the basis.
				basicVars[leavingRow] = nonBasicVars[enteringColumn];
		        
		        // Recomputes the entering and leaving choices for the new tableau and redraws the
		        // panels.
		        SimplexScreen3.this.show();
				return true;
	        }
	    });
        prevButton = new TextButton("<", sharedSkin, "default");
        prevButton.addListener(new ClickListener(){
	        @Override 
			public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

	    		// Iteration 1 has no saved earlier state, so the press is not handled.
	    		if (iteration > 1) {

            		// Decrements first, so the snapshot loaded is the one saved when this
            		// iteration was left.
            		iteration--;
            		
            		for (int j = 0; j < basicVars.length; j++) {
	        			basicVars[j] = SimplexScreen3.this.game.settings.getInteger("listOutputIndex"+String.valueOf(j)+String.valueOf(iteration));
					}

            		for (int i = 0; i < tableau.length; i++) {
    					for (int j = 0; j < tableau[i].length; j++) {
    						String value = SimplexScreen3.this.game.settings.getString("T"+String.valueOf(i)+String.valueOf(j)+String.valueOf(iteration));

    						// Parses strings written by the ">" handler, either "num/den" or a
    						// plain integer. Any text Integer.parseInt cannot parse throws
    						// NumberFormatException.
    						if (value.contains("/")) {
            					String numerator = value.substring(0, value.indexOf("/"));
            					String denominator = value.substring(value.indexOf("/")+1, value.length());

    							tableau[i][j] = new Fraction(Integer.parseInt(numerator), Integer.parseInt(denominator));
            				} else {
    							tableau[i][j] = new Fraction(Integer.parseInt(value), 1);
            				}
    					}
    				}
	        		
			        tableauPanel.clearChildren();
			        solutionPanel.clearChildren();
			        ratioPanel.clearChildren();
			        pivotPanel.clearChildren();
					
					SimplexScreen3.this.show();
					return true;
				}
				return false;
	        }
	    });
        
        // Both the English and the native name select French text.
        if (language.equals("French") || language.equals("français")) {
        	iterationLabel = new Label("Itération : "+iteration, sharedSkin);
        } else {
        	iterationLabel = new Label("Iteration : "+iteration, sharedSkin);
        }
		
		// Top table that holds the navigation row: "<", the iteration label and ">".
		Table table = new Table();
		table.top();
	    table.setFillParent(true);

	    table.add(prevButton).width(30).height(30).padTop(35);
	    table.add(iterationLabel).padTop(35).padLeft(15).padRight(15);
	    table.add(nextButton).width(30).height(30).padTop(35);
	           
	    stage.addActor(table);
	}

	/**
	 * Returns the first index of the smallest value. The strict comparison keeps the earliest
	 * index on ties, and an empty array throws.
	 */
	private static int minIndex(double[] list) {
	    int i = 0; 
	    double min = list[0];  
	    for (int j = 1; j < list.length; j++) {
	    	if (list[j] < min) {
	        	min = list[j]; i = j;
	    	}
	    }
	    return i;
	}
	
	/**
	 * Compares by double value, and ties keep the earliest index.
	 */
	private static int minFractionIndex(Fraction[] list) {
	    int i = 0; 
	    Fraction min = list[0];  
	    for (int j = 1; j < list.length; j++) {
	    	if (list[j].toDouble() < min.toDouble()) {
	        	min = list[j]; i = j;
	    	}
	    }
	    return i;
	}
	
	/**
	 * Every variable is 0 except basic ones, which take the right-hand side of their row. Only the
	 * first variableCount values, the decision variables, are returned, and they are the tableau's
	 * own Fraction objects.
	 */
	private Fraction[] basicSolution() {

		Fraction[] values = new Fraction[variableCount+constraintCount];
		for (int i = 0; i < values.length; i++) {
			values[i] = new Fraction(0, 1);
		}

		for (int i = 0; i < basicVars.length; i++) {
			values[basicVars[i]-1] = tableau[i+1][tableau[i+1].length-1];
		}

		Fraction[] solution = new Fraction[variableCount];
		for (int i = 0; i < variableCount; i++) {
			solution[i] = values[i];
		}
		return solution;
	}
	
	// Rebuilds the tableau, solution, ratio and pivot panels for the current iteration
	@Override
	public final void show() {

		//Tableau panel
		
		tableauPanel.setFillParent(true);
		tableauPanel.center();
		tableauPanel.padBottom(150);
		// Turns the tables' debug lines, which frame the tableau, white
		Table.debugTableColor.add(Color.WHITE);
		tableauPanel.debugTable();
		
		Image[] varsImages = new Image[nonBasicVars.length];

		// Header row: a blank cell above the basis labels, z, one image per variable column, and a
		// blank cell above the right-hand side.
		tableauPanel.add(new Label("", sharedSkin, "white"));
		tableauPanel.add(new Label("z", sharedSkin, "white"));
		for (int i = 0; i < varsImages.length; i++) {
			varsImages[i] = new Image( MenuScreen.variableImage("x"+String.valueOf(nonBasicVars[i])) );
			tableauPanel.add(varsImages[i]);
		}
		tableauPanel.add(new Label("", sharedSkin, "white"));

		tableauPanel.row();

		Image[] constraintImages = new Image[basicVars.length];

		// Searches all of row 0, the z and right-hand-side cells included. For example, row 0 = 1,
		// -3, -5, 0, 0, 0 gives index 2 and objectiveMin -5, then t = 1, so x2 enters.
		int t = minFractionIndex(tableau[0]); objectiveMin = tableau[0][t].toDouble(); t--;
		enteringColumn = t;
		double[] ratios = new double[constraintValues.length];
		for (int i = 0; i < ratios.length; i++) {
			if (tableau[i+1][t+1].toDouble() > 0) {
				// For example, right-hand sides 4 and 12 with column entries 1 and 2 give ratios 4
				// and 6, so row index 0 leaves.
				ratios[i] = tableau[i+1][tableau[i+1].length-1].toDouble() / tableau[i+1][t+1].toDouble();
			} else {
				// Non-positive entries get this large sentinel so they lose the minimum. The ">"
				// button visibility is checked against the same value.
				ratios[i] = 10000000;
			}
		}
		int s = minIndex(ratios);
		leavingRow = s;
		
		for (int i = 0; i < tableau.length; i++) {
			for (int j = 0; j < tableau[i].length; j++) {
				// Each row starts with its label: z for the objective, the basic variable's image
				// for constraints.
				if (j == 0) {
					if (i == 0) {
						tableauPanel.add(new Label(" z ", sharedSkin, "white"));
					} else {
						constraintImages[i-1] = new Image( MenuScreen.variableImage("x"+String.valueOf(basicVars[i-1])) );
						tableauPanel.add(constraintImages[i-1]);
					}
				}
				Label cell = new Label(" "+tableau[i][j]+" ", sharedSkin, "white");
				// Later colors override earlier ones: objective value sky, leaving row red,
				// entering column green, pivot cell yellow.
				if (i == 0 && j == tableau[i].length-1) {
					cell.setColor(Color.SKY);
				}
				if (i == s+1) {
					cell.setColor(Color.RED);
				}
				if (j == t+1) {
					cell.setColor(Color.GREEN);
				}
				if (i == s+1 && j == t+1) {
					cell.setColor(Color.YELLOW);
				}
				tableauPanel.add(cell);
			}
			tableauPanel.row();
		}
		stage.addActor(tableauPanel);
		
		//Solution panel
		
		solutionPanel.setFillParent(true);
		solutionPanel.center();
		solutionPanel.left();
		solutionPanel.padLeft(80); solutionPanel.padTop(80);
		
		// A negative objective entry means the tableau is not yet optimal.
		if (objectiveMin < 0) {
			
			if (language.equals("French") || language.equals("français")) {
				solutionPanel.add(new Label("Le plus négatif est : ", sharedSkin, "white"));
			} else {
				solutionPanel.add(new Label("The most negative is : ", sharedSkin, "white"));
			}
			solutionPanel.add(new Label(String.valueOf(objectiveMin), sharedSkin, "white"));

			if (language.equals("French") || language.equals("français")) {
				solutionPanel.add(new Label("  donc Faire rentrer ", sharedSkin, "white"));
			} else {
				solutionPanel.add(new Label("  so get in the base ", sharedSkin, "white"));
			}
			solutionPanel.add(new Image( MenuScreen.variableImage("x"+String.valueOf(nonBasicVars[t])) ));
			// With no positive entry in the entering column no row bounds it, so there is no pivot.
			nextButton.setVisible(ratios[s] < 10000000);
		} else {
			
			// At the optimum the saved snapshots are written to storage.
			game.settings.flush();

			if (language.equals("French") || language.equals("français")) {
				solutionPanel.add(new Label("Solution optimale : X=(", sharedSkin, "white"));
			} else {
				solutionPanel.add(new Label("Optimal solution : X=(", sharedSkin, "white"));
			}
			
			for (int i = 0; i < variableCount; i++) {
				// basicSolution() is rebuilt for each component printed.
				solutionPanel.add(new Label(String.valueOf(basicSolution()[i]), sharedSkin, "white"));
				if (i != variableCount - 1) {
					solutionPanel.add(new Label(" ; ", sharedSkin, "white"));
				}
			}
			solutionPanel.add(new Label(")", sharedSkin, "white"));
			nextButton.setVisible(false);
		}
		
		stage.addActor(solutionPanel);
		
		//Ratio panel
		
		ratioPanel.setFillParent(true);
		ratioPanel.center();
		ratioPanel.left();
		ratioPanel.padLeft(80); ratioPanel.padTop(160);
		
		if (objectiveMin < 0) {
			
			ratioPanel.add(new Label("min{", sharedSkin, "white"));

			// Starts at -1 so it ends one below the number of positive entries and bounds the " ; "
			// separators. For example, three positive entries give 2. Only they enter the ratio test.
			int separatorsLeft = -1;
			for (int j = 0; j < constraintValues.length; j++) {
				if (tableau[j+1][t+1].toDouble() > 0) {
					separatorsLeft++;
				}
			}
			for (int j = 0; j < constraintValues.length; j++) {
				if (tableau[j+1][t+1].toDouble() > 0) {
					Fraction ratio = tableau[j+1][tableau[j+1].length-1].divide(tableau[j+1][t+1]);
					ratio.simplified = false;
					ratioPanel.add(new Label(ratio.toString(), sharedSkin, "white"));
				}
				// A separator follows each shown ratio but the last.
				if (tableau[j+1][t+1].toDouble() > 0 && separatorsLeft-- > 0) {
					ratioPanel.add(new Label(" ; ", sharedSkin, "white"));
				}
			}
			ratioPanel.add(new Label("}", sharedSkin, "white"));

			// ratios[s] is the smallest ratio, rounded to at most two decimals.
			ratioPanel.add(new Label("="+new DecimalFormat("##.##").format(ratios[s]), sharedSkin, "white"));

			if (language.equals("French") || language.equals("français")) {
				ratioPanel.add(new Label("  donc faire sortir ", sharedSkin, "white"));
			} else {
				ratioPanel.add(new Label("  so get out the base ", sharedSkin, "white"));
			}
			ratioPanel.add(new Image( MenuScreen.variableImage("x"+String.valueOf(basicVars[s])) ));
		} else {

			if (language.equals("French") || language.equals("français")) {
				ratioPanel.add(new Label("Valeur de l'optimum : ", sharedSkin, "white"));
			} else {
				ratioPanel.add(new Label("Value of the optimum : ", sharedSkin, "white"));
			}
			// At the optimum, the objective row's right-hand side holds the optimal value.
			ratioPanel.add(new Label(new DecimalFormat("##.##").format(tableau[0][tableau[0].length-1].toDouble()), sharedSkin, "sky"));
		}
		
		stage.addActor(ratioPanel);

		//Pivot panel
		
		if (objectiveMin < 0) {

			pivotPanel.setFillParent(true);
			pivotPanel.center();
			pivotPanel.left();
			pivotPanel.padLeft(80); pivotPanel.padTop(240);
			
			if (language.equals("French") || language.equals("français")) {
				pivotPanel.add(new Label("pivoter autour de ", sharedSkin, "white"));
			} else {
				pivotPanel.add(new Label("pivot around of ", sharedSkin, "white"));
			}
			// The yellow pivot cell, the same one the ">" handler divides by.
			pivotPanel.add(new Label( String.valueOf(tableau[leavingRow + 1][enteringColumn + 1]), sharedSkin, "yellow"));
			stage.addActor(pivotPanel);
		}
		
	}
	
	// Draws the background and the stage, then updates the iteration label
	@Override
	public final void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		game.batch.begin();
		game.batch.draw(backgroundRegion, 0, 0);
		game.batch.end();
		
		stage.act();
		stage.draw();
		
		// Hidden on iteration 1, where "<" has nothing to restore.
		prevButton.setVisible(iteration > 1);

		// The label is refreshed only while a button is held, since iteration changes only in
		// their handlers.
		if (nextButton.isPressed() || prevButton.isPressed()) {
			if (language.equals("French") || language.equals("français")) {
				iterationLabel.setText("Itération : "+iteration);
			} else {
				iterationLabel.setText("Iteration : "+iteration);
			}
		}
    }
}
