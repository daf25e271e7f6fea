/*
 * Walks a linear program through the simplex method one screen at a time, showing the slack form,
 * then per iteration a dictionary view and a ratio-test view. The constructor builds fixed
 * variable numbering and a fraction matrix from the problem data inherited from FrameScreen. It
 * then wires two arrow buttons that change the iteration and two view buttons that switch between
 * the views. showDictionary picks the entering column and showRatioTest uses it to pick the
 * leaving row, so the order of the two calls decides which choice each view sees. Every view
 * clears and refills the shared contentTable, so only the last view drawn stays visible.
 */
package com.belmerio.linearprogramsolver.simplex;

import com.belmerio.linearprogramsolver.SolverGame;
import com.belmerio.linearprogramsolver.tableau.Fraction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class SimplexScreen extends FrameScreen {

    /**
     * Step counter driven by the arrow buttons; 0 means the initialization view, and render hides
     * the previous arrow at 0.
     */
    int iteration;

    /**
     * enteringColumn indexes nonBasicVars and is set only by showDictionary; leavingRow indexes
     * basicVars and is set only by showRatioTest.
     */
    private int enteringColumn, leavingRow;
    /**
     * Variable numbers as used in atlas region names "x<n>"; both arrays are filled once in the
     * constructor and not reassigned here.
     */
    private int[] nonBasicVars, basicVars;
    /**
     * One ratio per constraint, reused by each ratio test; its minimum picks the leaving row.
     */
    private double[] ratios;

    /**
     * View toggles: "1" shows the dictionary and "2" the ratio test; the gray one marks the view
     * shown.
     */
    TextButton firstButton, secondButton;

    private Table controlsTable;
    private TextButton previousButton, nextButton;
    private Label statusLabel;
    private Table contentTable;

    /**
     * Filled once in the constructor from the problem data; showDictionary only reads it for
     * display.
     */
    private Fraction[][] problemMatrix;

    public SimplexScreen(SolverGame game) {
        super(game);

        // Scaling changes the skin's font itself, so every widget that uses "font" draws at 0.8
        // size; linear filtering smooths the scaled glyphs.
        skin.getFont("font").getData().setScale(0.8f, 0.8f);
        skin.getFont("font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Numbers 1..variableCount+constraintCount, so nonBasicVars[k] is k+1 and
        // nonBasicVars[k]-1 gives back k as a coefficient column.
        nonBasicVars = new int[variableCount + constraintCount];
        for (int i = 0; i < nonBasicVars.length; i++) {
            nonBasicVars[i] = i + 1;
        }

        // Slack variables come after the decision variables: with 2 variables and 3 constraints
        // they are 3, 4 and 5.
        basicVars = new int[constraintCount];
        for (int i = 0; i < basicVars.length; i++) {
            basicVars[i] = variableCount + (i + 1);
        }

        ratios = new double[constraintCount];

        // Starts gray because the dictionary is the first view shown after each arrow press.
        firstButton = new TextButton("1", skin, "default");
        firstButton.setColor(Color.GRAY);
        firstButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                showDictionary();

                firstButton.setColor(Color.GRAY);
                secondButton.setColor(Color.WHITE);

                return true;
            }
        });

        secondButton = new TextButton("2", skin, "default");
        secondButton.setColor(Color.WHITE);
        secondButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                showRatioTest();

                secondButton.setColor(Color.GRAY);
                firstButton.setColor(Color.WHITE);

                return true;
            }
        });

        // Arrow bar anchored to the top of the stage, with the status label between the two
        // arrows.
        controlsTable = new Table();
        controlsTable.setFillParent(true);
        controlsTable.top().padTop(40f);

        previousButton = new TextButton("<", skin, "default");
        previousButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Stepping back to 0 rebuilds the slack form, which also hides the view toggles
                // again.
                iteration--;
                if (iteration == 0) {
                    showInitialization();
                } else {
                    // showRatioTest reads enteringColumn as the last showDictionary call left it,
                    // before showDictionary selects it again.
                    showRatioTest();
                    showDictionary();
                    firstButton.setVisible(true);
                    secondButton.setVisible(true);
                }
                firstButton.setColor(Color.GRAY);
                secondButton.setColor(Color.WHITE);

                return false;
            }
        });

        // Each press advances one iteration and redraws both views; the dictionary, drawn last,
        // stays on screen.
        nextButton = new TextButton(">", skin, "default");
        nextButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                iteration++;
                // On the first press from initialization showDictionary has not run yet, so this
                // ratio test uses enteringColumn's default 0.
                showRatioTest();
                showDictionary();
                firstButton.setVisible(true);
                secondButton.setVisible(true);
                firstButton.setColor(Color.GRAY);
                secondButton.setColor(Color.WHITE);

                return true;
            }
        });

        controlsTable.add(previousButton).width(30f).height(30f);

        statusLabel = new Label("Initialisation", skin);
        controlsTable.add(statusLabel).padLeft(15f).padRight(15f);

        controlsTable.add(nextButton).width(30f).height(30f);

        stage.addActor(controlsTable);

        contentTable = new Table();
        contentTable.setFillParent(true);
        contentTable.center();

        stage.addActor(contentTable);

        Table buttonTable = new Table();
        buttonTable.setFillParent(true);
        buttonTable.bottom().padBottom(75f).padLeft(524.8227f);

        buttonTable.add(firstButton).width(30f).height(30f);
        buttonTable.add(secondButton).width(30f).height(30f);

        stage.addActor(buttonTable);

        // Runs before problemMatrix exists, since the initialization view reads only the inherited
        // problem arrays.
        showInitialization();

        // One row per variable plus one and one column per constraint plus one: 2 variables and 2
        // constraints give a 5×3 matrix.
        int size[] = {variableCount + constraintCount + 1, constraintCount + 1};
        problemMatrix = new Fraction[size[0]][size[1]];

        for (int i = 0; i < problemMatrix.length; i++) {
            for (int j = 0; j < problemMatrix[i].length; j++) {

                // Column 0 holds 1, column 1 the row's constraint value, and later columns the
                // negated coefficient, so a coefficient of 3 is stored as -3/1.
                if (j == 0) {
                    problemMatrix[i][j] = new Fraction(1, 1);
                } else if (j == 1) {
                    problemMatrix[i][j] = new Fraction(constraintValues[i], 1);
                } else {
                    problemMatrix[i][j] = new Fraction(-coefficients[i][j], 1);
                }
            }
        }
    }

    /**
     * Find index of minimum value of a vector.
     */
    private static int indexOfMin(double[] array) {

        // Strict < keeps the earliest index on ties: {4, 10000, 2} gives 2, and {2, 2} gives 0. An
        // empty array throws, since element 0 is read first.
        int index = 0;
        double minVal = array[index];

        for (int i = 1; i < array.length; i++) {
            if (array[i] < minVal) {
                minVal = array[i];

                index = i;
            }
        }

        return index;
    }

    /**
     * Find index of maximum value of a vector.
     */
    private static int indexOfMax(Fraction[] array) {

        int index = 0;
        Fraction maxVal = array[index];

        for (int i = 1; i < array.length; i++) {
            if (array[i].toDouble() > maxVal.toDouble()) {
                maxVal = array[i];

                index = i;
            }
        }

        return index;
    }

    /**
     * Shows the dictionary and selects the entering variable
     * from the objective function coefficients.
     */
    private void showDictionary() {

        // Clears whatever view was shown before, so this view replaces it instead of being
        // appended.
        contentTable.clearChildren();

        contentTable.add(new Label("Dictionnaire : ", skin, "white"));
        contentTable.row();

        Table line = new Table();

        // One dictionary line per matrix row, headed by basicVars[i] and followed by each column's
        // term.
        for (int i = 0; i < problemMatrix.length; i++) {
            line.add(new Image(atlas.findRegion("x" + String.valueOf(basicVars[i]))));
            line.add(new Label(" = ", skin, "white"));

            for (int j = 0; j < problemMatrix[i].length; j++) {
                Widget cell;

                // Column 1 is the constant and gets no variable image; every other column adds two
                // cells, a coefficient and a variable, or two empty labels when the entry is zero,
                // so the terms line up across rows.
                if (j == 1) {
                    cell = new Label(problemMatrix[i][j].toString(), skin, "white");
                } else if (problemMatrix[i][j].toDouble() != 0) {
                    line.add(new Label(problemMatrix[i][j].toString(), skin, "white"));
                    cell = new Image(atlas.findRegion("x" + String.valueOf(nonBasicVars[j])));
                } else {
                    line.add(new Label("", skin, "white"));
                    cell = new Label("", skin, "white");
                }

                line.add(cell);
            }

            line.row();
        }

        contentTable.add(line);
        contentTable.row();

        // Determine the entering variable.
        Fraction objective[] = new Fraction[objectiveCoefficients.length];

        // The largest objective coefficient enters: coefficients {3, 5} give index 1, shown as x2
        // because nonBasicVars[1] is 2.
        for (int i = 0; i < objective.length; i++) {
            objective[i] = new Fraction(objectiveCoefficients[i], 1);
        }

        enteringColumn = indexOfMax(objective);

        line = new Table();
        line.add(new Label("la variable entrante : ", skin, "white"));
        line.add(new Image(atlas.findRegion("x" + String.valueOf(nonBasicVars[enteringColumn]))));

        contentTable.add(line);
    }

    /**
     * Shows the bound each constraint puts on the entering variable
     * and selects the leaving variable by the smallest ratio.
     */
    private void showRatioTest() {

        // Reads enteringColumn from the most recent showDictionary call, which is why the arrow
        // handlers call this method first.
        contentTable.clearChildren();

        Table line = new Table();
        line.add(new Label("les contraintes sur l'augmentation de ", skin, "white"));
        line.add(new Image(atlas.findRegion("x" + String.valueOf(nonBasicVars[enteringColumn]))));
        line.add(new Label(" sont : ", skin, "white"));
        contentTable.add(line);

        contentTable.row();

        line = new Table();

        // Each constraint line reads "x_b ≥ 0 => b - a·x ≥ 0 => b/a ≥ x", where a is the
        // coefficient of the entering variable; the sign of a picks "-" or "+" and "≥" or "≤".
        for (int i = 0; i < basicVars.length; i++) {
            line.add(new Image(atlas.findRegion("x" + String.valueOf(basicVars[i]))));
            line.add(new Image(atlas.findRegion("geq")));
            line.add(new Label("0", skin, "white"));
            line.add(new Label(" => ", skin, "white"));
            line.add(new Label(String.valueOf(constraintValues[i]), skin, "white"));

            Widget cell;

            // The coefficient is printed without its magnitude when it is 1 or -1, so only the
            // sign comes before the variable image.
            if (coefficients[i][nonBasicVars[enteringColumn] - 1] > 0) {
                cell = (coefficients[i][nonBasicVars[enteringColumn] - 1] != 1) ? new Label(" - " + String.valueOf(coefficients[i][nonBasicVars[enteringColumn] - 1]), skin, "white") : new Label(" - ", skin, "white");
                line.add(cell);

                cell = new Image(atlas.findRegion("x" + String.valueOf(nonBasicVars[enteringColumn])));
                line.add(cell);
            } else if (coefficients[i][nonBasicVars[enteringColumn] - 1] < 0) {
                cell = (coefficients[i][nonBasicVars[enteringColumn] - 1] != -1) ? new Label(" + " + String.valueOf(-coefficients[i][nonBasicVars[enteringColumn] - 1]), skin, "white") : new Label(" + ", skin, "white");
                line.add(cell);

                cell = new Image(atlas.findRegion("x" + String.valueOf(nonBasicVars[enteringColumn])));
                line.add(cell);
            } else {
                line.add(new Label(" ", skin, "white"));
                line.add(new Label(" ", skin, "white"));
            }

            line.add(new Image(atlas.findRegion("geq")));
            line.add(new Label("0", skin, "white"));

            // A zero coefficient puts no bound on the entering variable, so four blank labels keep
            // the row as wide as the others.
            if (coefficients[i][nonBasicVars[enteringColumn] - 1] != 0) {

                line.add(new Label(" => ", skin, "white"));
                line.add(new Label(String.valueOf(constraintValues[i] / coefficients[i][nonBasicVars[enteringColumn] - 1]), skin, "white"));
                cell = (coefficients[i][nonBasicVars[enteringColumn] - 1] > 0) ? new Image(atlas.findRegion("geq")) : new Image(atlas.findRegion("leq"));
                line.add(cell);
                cell = new Image(atlas.findRegion("x" + String.valueOf(nonBasicVars[enteringColumn])));
                line.add(cell);
            } else {
                line.add(new Label(" ", skin, "white"));
                line.add(new Label(" ", skin, "white"));
                line.add(new Label(" ", skin, "white"));
                line.add(new Label(" ", skin, "white"));
            }

            line.row();
        }
        contentTable.add(line);

        // Rows that do not bound the entering variable get a large placeholder ratio.
        for (int i = 0; i < ratios.length; i++) {
            // Only a positive coefficient with a positive constraint value gives a ratio: b = {8,
            // 6} and a = {2, 3} give ratios {4, 2}.
            if (coefficients[i][nonBasicVars[enteringColumn] - 1] > 0 && constraintValues[i] > 0) {
                ratios[i] = constraintValues[i] / coefficients[i][nonBasicVars[enteringColumn] - 1];
            } else {
                ratios[i] = 10000;
            }
        }

        // With ratios {4, 2} the leaving row is 1, so basicVars[1] leaves. If every row got 10000,
        // indexOfMin returns row 0.
        leavingRow = indexOfMin(ratios);

        contentTable.row();

        line = new Table();
        line.add(new Label("Donc la variable sortante est : ", skin, "white"));
        line.add(new Image(atlas.findRegion("x" + String.valueOf(basicVars[leavingRow]))));

        contentTable.add(line);

    }

    /**
     * Shows the problem constraints with their slack variables added.
     */
    private void showInitialization() {

        // Resets the status text, because render rewrites it only while iteration is above 0.
        statusLabel.setText("Initialisation");

        contentTable.clearChildren();

        Widget cell;

        cell = new Label("On ajoutons des variables d'écarts on obtient : ", skin, "white");
        contentTable.add(cell);

        contentTable.row();

        Table line = new Table();

        // Each constraint row holds variableCount+constraintCount+2 columns: the decision terms,
        // one slot per slack, "=" and the constraint value.
        for (int i = 0; i < constraintCount; i++) {
            for (int j = 0; j < variableCount + constraintCount + 2; j++) {
                Widget valueLabel;

                if (j < variableCount) {
                    if (coefficients[i][j] != 0) {
                        // Only the first term gets no "+": it shows "-" when negative and a blank
                        // when positive; later terms carry " + " or " - ".
                        cell = (j > 0) ? ((coefficients[i][j] > 0) ? new Label(" + ", skin, "white") : new Label(" - ", skin, "white")) : ((coefficients[i][j] < 0) ? new Label("-", skin, "white") : new Label(" ", skin, "white"));
                        line.add(cell);

                        // A magnitude of 1 is left blank: with coefficients {3, -1} the row starts
                        // "3 x1 - x2".
                        cell = (coefficients[i][j] != 1 && coefficients[i][j] != -1) ? ((coefficients[i][j] > 0) ? new Label(String.valueOf(coefficients[i][j]), skin, "white") : new Label(String.valueOf(-coefficients[i][j]), skin, "white")) : new Label(" ", skin, "white");
                        line.add(cell);

                        cell = new Image(atlas.findRegion("x" + String.valueOf(j + 1)));
                        line.add(cell);
                    } else {
                        line.add(new Label(" ", skin, "white"));
                        line.add(new Label(" ", skin, "white"));
                        line.add(new Label(" ", skin, "white"));
                    }
                } else {
                    // Row i gets only its own slack, x(variableCount+i+1), the same number as
                    // basicVars[i]; the other slack slots become two blanks.
                    if (j - variableCount == i) {
                        cell = new Label(" + ", skin, "white");
                        line.add(cell);

                        cell = new Image(atlas.findRegion("x" + String.valueOf(j + 1)));
                        line.add(cell);
                    } else if (j == variableCount + constraintCount) {
                        valueLabel = new Label(" = ", skin, "white");
                        line.add(valueLabel);
                    } else if (j == variableCount + constraintCount + 1) {
                        valueLabel = new Label(String.valueOf(constraintValues[i]), skin, "white");
                        line.add(valueLabel);
                    } else {
                        line.add(new Label(" ", skin, "white"));
                        line.add(new Label(" ", skin, "white"));
                    }
                }
            }
            line.row();
        }

        contentTable.add(line).padBottom(10f);

        // The two view buttons are hidden only in the initialization view. Each later iteration
        // shows them again.
        firstButton.setVisible(false);
        secondButton.setVisible(false);
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        // Clears to black and draws the background before the stage, so the widgets are drawn on
        // top of it.
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.batch.begin();
        game.batch.draw(backgroundRegion, 0, 0);
        game.batch.end();

        stage.act();
        stage.draw();

        // Visibility is set again every frame from the iteration count, so the previous arrow
        // exists only past initialization.
        this.previousButton.setVisible((iteration > 0));

        // The status text changes only while an arrow is held and iteration is above 0; at 0
        // showInitialization has already set it.
        if ((nextButton.isPressed() || previousButton.isPressed()) && iteration > 0) {
            statusLabel.setText("Itération : " + iteration);
        }
    }
}
