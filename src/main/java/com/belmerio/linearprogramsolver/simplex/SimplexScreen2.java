/*
 * Steps through the simplex method in matrix form on screen, one iteration per press of the '>'
 * button, for a problem built from the inherited coefficients, constraintValues and
 * objectiveCoefficients with one slack column added per constraint. The constructor lays out the
 * controls and calls showInitialization, where displayBasis sets up the slack basis and
 * displayStep sets up the costs and the right-hand side. Each '>' press stores the current basis,
 * names, costs and b in game.settings under keys ending in the iteration number. It then computes
 * A_B inverse, the reduced costs, the entering column and the ratio test, and swaps the chosen
 * columns, names and costs. A '<' press reads the stored state back and runs the same computation,
 * so button '1' (displayStep) and button '2' (displayBasis) can show either half of any iteration.
 * When isNonPositive reports true, displayStep shows the solution built by getSolution.
 */
package com.belmerio.linearprogramsolver.simplex;

import com.belmerio.linearprogramsolver.SolverGame;
import com.belmerio.linearprogramsolver.tableau.Fraction;
import com.belmerio.linearprogramsolver.tableau.FractionMatrixTable;
import com.belmerio.linearprogramsolver.tableau.InfinityLabel;
import com.belmerio.linearprogramsolver.tableau.LabelRow;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.text.DecimalFormat;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class SimplexScreen2 extends FrameScreen {

    /**
     * Row of reduced costs: cbMatrix transposed minus cnMatrix transposed times A_B inverse times
     * A_N, with one Fraction per column of nonBasicVars.
     */
    private FractionMatrixTable tableau;
    /**
     * Names of the basis variables, one per constraint row, in the row order that basisB,
     * cnMatrix, basicIndices and leavingIndex use.
     */
    private LabelRow basicVars;
    /**
     * Names of the non-basis variables, in the column order of nonBasisN and cbMatrix;
     * enteringIndex indexes this row.
     */
    private LabelRow nonBasicVars;
    /**
     * Raw arrays whose columns the pivot swaps before they are wrapped again as basisB and
     * nonBasisN; displayBasis creates them at iteration 0.
     */
    private Fraction[][] basisMatrix;
    private Fraction[][] nonBasisMatrix;
    /**
     * Despite the name, these costs pair with the nonBasicVars columns: they start as the
     * objective coefficients of x1..xn and back cbMatrix.
     */
    private Fraction[][] basicCosts;
    /**
     * Costs paired with the basis rows, all zero for the starting slack basis; they back cnMatrix.
     */
    private Fraction[][] slackCosts;
    /**
     * 1-based number of the variable in each basis row, which getSolution uses to place the basic
     * values.
     */
    private int[] basicIndices;
    /**
     * Column of nonBasicVars picked to enter and row of basicVars picked to leave, kept between a
     * step and the displayBasis view of that step.
     */
    private int enteringIndex;
    private int leavingIndex;
    /**
     * Cells from LabelRow.createCell, taken before the names are swapped, so they show the names
     * as they were when chosen.
     */
    private Image outgoingLabel;
    private Image incomingLabel;
    /**
     * Ratio test result per basis row; rows whose entering entry is not positive hold 1e6 or -1e6
     * instead of a ratio.
     */
    private double[] ratios;
    private FractionMatrixTable basisB;
    private FractionMatrixTable nonBasisN;
    /**
     * cbMatrix pairs with the non-basis columns and cnMatrix with the basis rows, the reverse of
     * what the names suggest; the tableau formula uses them that way.
     */
    private FractionMatrixTable cbMatrix;
    private FractionMatrixTable cnMatrix;
    private FractionMatrixTable basisInverse;
    /**
     * The b column; displayStep creates it at iteration 0 and '<' reloads it, and no pivot changes
     * it.
     */
    private FractionMatrixTable rhsVector;
    /**
     * A_B inverse times A_N; its column enteringIndex is the direction used in the ratio test.
     */
    private FractionMatrixTable reducedMatrix;
    /**
     * A_B inverse times b, the values of the basis variables in basis-row order.
     */
    private FractionMatrixTable basicSolution;
    /**
     * Net count of '>' presses minus '<' presses; 0 shows the initial problem, and the value also
     * ends every settings key.
     */
    int iteration = 0;
    private String language;
    private Table mainTable;
    private TextButton previousButton;
    private TextButton nextButton;
    private Label statusLabel;
    private Table contentTable;
    /**
     * Toggles between the step view and the basis view; the gray button marks the view on screen.
     */
    TextButton firstButton;
    TextButton secondButton;


    /**
     * The header row and contentTable must exist before showInitialization, which writes
     * statusLabel and fills contentTable. firstButton and secondButton are created afterwards,
     * which works because displayStep at iteration 0 does not touch them.
     */
    public SimplexScreen2(SolverGame solverGame){
        super(solverGame);
        language = solverGame.settings.getLanguage();
        // Scales the skin's font to 0.8 and gives its texture linear filtering, so the scaled
        // glyphs are smoothed rather than blocky.
        skin.getFont("font").getData().setScale(0.8f, 0.8f);
        skin.getFont("font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mainTable = new Table();
        mainTable.setFillParent(true);
        mainTable.top().padTop(40);
        previousButton = new TextButton("<", skin, "default");
        previousButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Steps back one iteration. Reaching 0 rebuilds the whole initial state. Otherwise
                // the state stored under the new number is read back and that iteration is
                // computed again, so the screen shows it as '>' first did.
                iteration--;
                if (iteration == 0) {
                    showInitialization();
                } else {
                    for (int i = 0; i < basisB.matrix.length; i++) {
                        for (int j = 0; j < basisB.matrix[i].length; j++) {
                            // Keys join name, row, column and iteration with no separator: row 0,
                            // column 1 at iteration 3 is "aBMatrix013".
                            String value = game.settings.getString("aBMatrix" + String.valueOf(i) + String.valueOf(j) + String.valueOf(iteration));
                            // Values come back in the form Fraction.toString wrote them. "-3/4"
                            // splits at the slash into -3 and 4, and "5" becomes 5/1. Any text
                            // Integer.parseInt cannot parse, an empty string included, throws
                            // NumberFormatException.
                            if (value.contains("/")) {
                                String numerator = value.substring(0, value.indexOf("/"));
                                String denominator = value.substring(value.indexOf("/") + 1, value.length());
                                basisB.setCell(new Fraction(Integer.parseInt(numerator), Integer.parseInt(denominator)), i, j);
                            } else {
                                basisB.setCell(new Fraction(Integer.parseInt(value), 1), i, j);
                            }
                        }
                    }

                    for (int i = 0; i < nonBasisN.matrix.length; i++) {
                        for (int j = 0; j < nonBasisN.matrix[i].length; j++) {
                            String value = game.settings.getString("aNMatrix" + String.valueOf(i) + String.valueOf(j) + String.valueOf(iteration));
                            if (value.contains("/")) {
                                String numerator = value.substring(0, value.indexOf("/"));
                                String denominator = value.substring(value.indexOf("/") + 1, value.length());
                                nonBasisN.setCell(new Fraction(Integer.parseInt(numerator), Integer.parseInt(denominator)), i, j);
                            } else {
                                nonBasisN.setCell(new Fraction(Integer.parseInt(value), 1), i, j);
                            }
                        }
                    }

                    // The cBMatrix keys hold cnMatrix and the cNMatrix keys hold cbMatrix. The '>'
                    // handler writes them crossed the same way, so each table gets back its own
                    // values.
                    for (int i = 0; i < cnMatrix.matrix.length; i++) {
                        for (int j = 0; j < cnMatrix.matrix[i].length; j++) {
                            String value = game.settings.getString("cBMatrix" + String.valueOf(i) + String.valueOf(j) + String.valueOf(iteration));
                            if (value.contains("/")) {
                                String numerator = value.substring(0, value.indexOf("/"));
                                String denominator = value.substring(value.indexOf("/") + 1, value.length());
                                cnMatrix.setCell(new Fraction(Integer.parseInt(numerator), Integer.parseInt(denominator)), i, j);
                            } else {
                                cnMatrix.setCell(new Fraction(Integer.parseInt(value), 1), i, j);
                            }
                        }
                    }
                    for (int i = 0; i < cbMatrix.matrix.length; i++) {
                        for (int j = 0; j < cbMatrix.matrix[i].length; j++) {
                            String value = game.settings.getString("cNMatrix" + String.valueOf(i) + String.valueOf(j) + String.valueOf(iteration));
                            if (value.contains("/")) {
                                String numerator = value.substring(0, value.indexOf("/"));
                                String denominator = value.substring(value.indexOf("/") + 1, value.length());
                                cbMatrix.setCell(new Fraction(Integer.parseInt(numerator), Integer.parseInt(denominator)), i, j);
                            } else {
                                cbMatrix.setCell(new Fraction(Integer.parseInt(value), 1), i, j);
                            }
                        }
                    }
                    // Restores the names that displayBasis shows for B and N at this iteration.
                    for (int i = 0; i < basicVars.labels.length; i++) {
                        basicVars.labels[i] = game.settings.getString("xBVector" + String.valueOf(i) + String.valueOf(iteration));
                    }
                    for (int i = 0; i < nonBasicVars.labels.length; i++) {
                        nonBasicVars.labels[i] = game.settings.getString("xNVector" + String.valueOf(i) + String.valueOf(iteration));
                    }
                    // b has one column, so its keys carry only a row and the iteration: row 1 at
                    // iteration 2 is "bMatrix12".
                    for (int i = 0; i < rhsVector.matrix.length; i++) {
                        String value = game.settings.getString("bMatrix" + String.valueOf(i) + String.valueOf(iteration));
                        if (value.contains("/")) {
                            String numerator = value.substring(0, value.indexOf("/"));
                            String denominator = value.substring(value.indexOf("/") + 1, value.length());
                            rhsVector.setCell(new Fraction(Integer.parseInt(numerator), Integer.parseInt(denominator)), i, 0);
                        } else {
                            rhsVector.setCell(new Fraction(Integer.parseInt(value), 1), i, 0);
                        }
                    }
                    // From here to displayStep the code matches the '>' handler and is applied to
                    // the state just loaded.
                    basisInverse = new FractionMatrixTable(FractionMatrixTable.invert(basisB.matrix), skin);
                    FractionMatrixTable transCB = cbMatrix.transpose();
                    // With m constraints and n non-basis columns the shapes are 1 x m times m x m
                    // times m x n, which gives a 1 x n row that lines up entry by entry with
                    // cbMatrix transposed.
                    FractionMatrixTable transCNxBInv_N = cnMatrix.transpose().multiply(basisInverse).multiply(nonBasisN);
                    // Subtracting entry by entry gives the reduced cost of each non-basis column.
                    Fraction[][] result = new Fraction[transCB.matrix.length][transCB.matrix[0].length];
                    for (int k = 0; k < transCB.matrix.length; k++) {
                        for (int l = 0; l < transCB.matrix[k].length; l++) {
                            result[k][l] = transCB.matrix[k][l].subtract(transCNxBInv_N.matrix[k][l]);
                        }
                    }
                    tableau = new FractionMatrixTable(result, transCB.skin);
                    // An entering variable is picked only while isNonPositive reports false;
                    // otherwise displayStep shows the optimum instead.
                    if (!tableau.isNonPositive()) {
                        Fraction[] reducedCosts = tableau.matrix[0];
                        // The largest reduced cost wins, and the strict > keeps the first one on
                        // ties: {3, 5, 5} gives enteringIndex 1.
                        enteringIndex = 0;
                        Fraction maxVal = reducedCosts[0];
                        for (int k = 1; k < reducedCosts.length; k++) {
                            if (reducedCosts[k].toDouble() > maxVal.toDouble()) {
                                maxVal = reducedCosts[k];
                                enteringIndex = k;
                            }
                        }
                        incomingLabel = nonBasicVars.createCell(enteringIndex);
                    }
                    // Both products use the inverse of the basis from before the pivot below,
                    // which is the basis displayStep describes.
                    reducedMatrix = basisInverse.multiply(nonBasisN);
                    basicSolution = basisInverse.multiply(rhsVector);
                    if (!tableau.isNonPositive()) {
                        // Ratio test. A positive column entry gives basic value / entry. Otherwise
                        // the row gets 1e6 when its basic value is not negative and -1e6 when it
                        // is. Basic values {4,6} with column {1,2} give ratios {4,3}.
                        ratios = new double[basicSolution.matrix.length];
                        for (int k = 0; k < basicSolution.matrix.length; k++) {
                            if (reducedMatrix.matrix[k][enteringIndex].toDouble() > 0) {
                                ratios[k] = basicSolution.matrix[k][0].divide(reducedMatrix.matrix[k][enteringIndex]).toDouble();
                            } else {
                                if (basicSolution.matrix[k][0].toDouble() >= 0) {
                                    ratios[k] = 1e6;
                                } else {
                                    ratios[k] = -1e6;
                                }
                            }
                        }
                        // The smallest ratio picks the leaving row, and the first one wins on
                        // ties: {4, 3, 1e6} gives leavingIndex 1.
                        leavingIndex = 0;
                        double minRatio = ratios[0];
                        for (int k = 1; k < ratios.length; k++) {
                            if (ratios[k] < minRatio) {
                                minRatio = ratios[k];
                                leavingIndex = k;
                            }
                        }
                        outgoingLabel = basicVars.createCell(leavingIndex);
                        // No positive entry in the entering column leaves no row to pivot on.
                        if (ratios[leavingIndex] < 1e6) {
                            // change base
                            String buffer = nonBasicVars.labels[enteringIndex];
                            // buffer keeps the entering name before withLabel replaces it. With B
                            // = {x3, x4}, N = {x1, x2}, enteringIndex 1 and leavingIndex 0, this
                            // gives N = {x1, x3} and B = {x2, x4}.
                            nonBasicVars = nonBasicVars.withLabel(basicVars.labels[leavingIndex], enteringIndex);
                            basicVars = basicVars.withLabel(buffer, leavingIndex);

                            Fraction[] swappedColumn;
                            // Both bounds equal constraintCount because A_B is square; k walks the
                            // rows of both arrays.
                            swappedColumn = new Fraction[basisB.matrix[leavingIndex].length];
                            // swap the leaving column of A_B with the entering column of A_N
                            for (int k = 0; k < basisMatrix[0].length; k++) {
                                swappedColumn[k] = basisMatrix[k][leavingIndex];
                                basisMatrix[k][leavingIndex] = nonBasisMatrix[k][enteringIndex];
                                nonBasisMatrix[k][enteringIndex] = swappedColumn[k];
                            }
                            // change base
                            basisB = new FractionMatrixTable(basisMatrix, skin);
                            // Rebuilt from the swapped arrays, so displayBasis shows the basis
                            // after this pivot, while basisInverse, tableau, reducedMatrix and
                            // basicSolution still describe the basis before it.
                            nonBasisN = new FractionMatrixTable(nonBasisMatrix, skin);
                            // change the cost vectors
                            Fraction bufferFraction = basicCosts[enteringIndex][0];
                            // The costs swap in the same way: with {3, 5} for N and {0, 0} for B,
                            // the example above gives {3, 0} and {5, 0}.
                            basicCosts[enteringIndex][0] = slackCosts[leavingIndex][0];
                            slackCosts[leavingIndex][0] =  bufferFraction;
                            // update the cost matrix and the indices
                            cbMatrix = new FractionMatrixTable(basicCosts, skin);
                            cnMatrix = new FractionMatrixTable(slackCosts, skin);
                            // basicIndices keeps 1-based variable numbers per basis row, read from
                            // the entering name: x5 gives 5. getSolution uses it to place each basic
                            // value.
                            basicIndices[leavingIndex] = Integer.parseInt(buffer.substring(1));
                        }
                     }
                    // The step view is shown after the state has been reloaded and recomputed.
                    displayStep();
                }
                // Both branches end with the step view on screen, because showInitialization also
                // ends in displayStep, so '1' is marked gray.
                firstButton.setColor(Color.GRAY);
                secondButton.setColor(Color.WHITE);
                // Returning false tells scene2d that this listener did not handle the touch, so it
                // receives no later touchUp for it.
                return false;
            }
        });
        nextButton = new TextButton(">", skin, "default");
        nextButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Advances one iteration. The current basis, names, costs and b are stored under
                // the new number first, so a later '<' back to that number can replay this step.
                // Pressing '>' at iteration 1 writes keys ending in 2.
                iteration++;
                        for (int i = 0; i < basisB.matrix.length; i++) {
                            for (int j = 0; j < basisB.matrix[i].length; j++) {
                                // Each Fraction is stored as its toString text, which the '<'
                                // handler splits back at the slash.
                                game.settings.putString("aBMatrix" + String.valueOf(i) + String.valueOf(j) + String.valueOf(iteration), basisB.matrix[i][j].toString());
                            }
                        }
                        for (int i = 0; i < nonBasisN.matrix.length; i++) {
                            for (int j = 0; j < nonBasisN.matrix[i].length; j++) {
                                game.settings.putString("aNMatrix" + String.valueOf(i) + String.valueOf(j) + String.valueOf(iteration), nonBasisN.matrix[i][j].toString());
                            }
                        }
                        // cnMatrix goes under the cBMatrix keys and cbMatrix under the cNMatrix
                        // keys, the same crossing the '<' handler reads back.
                        for (int i = 0; i < cnMatrix.matrix.length; i++) {
                            for (int j = 0; j < cnMatrix.matrix[i].length; j++) {
                                game.settings.putString("cBMatrix" + String.valueOf(i) + String.valueOf(j) + String.valueOf(iteration), cnMatrix.matrix[i][j].toString());
                            }
                        }
                        for (int i = 0; i < cbMatrix.matrix.length; i++) {
                            for (int j = 0; j < cbMatrix.matrix[i].length; j++) {
                                game.settings.putString("cNMatrix" + String.valueOf(i) + String.valueOf(j) + String.valueOf(iteration), cbMatrix.matrix[i][j].toString());
                            }
                        }
                        // Names are stored as they stand, so each row of B and N keeps the exact
                        // text displayBasis showed.
                        for (int i = 0; i < basicVars.labels.length; i++) {
                            game.settings.putString("xBVector" + String.valueOf(i) + String.valueOf(iteration), basicVars.labels[i]);
                        }
                        for (int i = 0; i < nonBasicVars.labels.length; i++) {
                            game.settings.putString("xNVector" + String.valueOf(i) + String.valueOf(iteration), nonBasicVars.labels[i]);
                        }
                        for (int i = 0; i < rhsVector.matrix.length; i++) {
                            game.settings.putString("bMatrix" + String.valueOf(i) + String.valueOf(iteration), rhsVector.matrix[i][0].toString());
                        }
                        basisInverse = new FractionMatrixTable(FractionMatrixTable.invert(basisB.matrix), skin);
                        FractionMatrixTable transCB = cbMatrix.transpose();
                        FractionMatrixTable transCNxBInv_N = cnMatrix.transpose().multiply(basisInverse).multiply(nonBasisN);
                        Fraction[][] result = new Fraction[transCB.matrix.length][transCB.matrix[0].length];
                        for (int i = 0; i < transCB.matrix.length; i++) {
                            for (int j = 0; j < transCB.matrix[i].length; j++) {
                                result[i][j] = transCB.matrix[i][j].subtract(transCNxBInv_N.matrix[i][j]);
                            }
                        }
                        tableau = new FractionMatrixTable(result, transCB.skin);
                        // Same gate as in the '<' handler: no entering variable is chosen once
                        // isNonPositive reports true.
                        if (!tableau.isNonPositive()) {
                            Fraction[] reducedCosts = tableau.matrix[0];
                            enteringIndex = 0;
                            Fraction maxVal = reducedCosts[0];
                            for (int k = 1; k < reducedCosts.length; k++) {
                                if (reducedCosts[k].toDouble() > maxVal.toDouble()) {
                                    maxVal = reducedCosts[k];
                                    enteringIndex = k;
                                }
                            }
                            incomingLabel = nonBasicVars.createCell(enteringIndex);
                        }
                        // These are computed for the basis before the pivot, whether or not a
                        // pivot follows.
                        reducedMatrix = basisInverse.multiply(nonBasisN);
                        basicSolution = basisInverse.multiply(rhsVector);
                        if (!tableau.isNonPositive()) {
                            // Same ratio test as in the '<' handler: basic values {6, 4} with
                            // entering column {3, 0} give {2, 1e6}, so row 0 leaves.
                            ratios = new double[basicSolution.matrix.length];
                            for (int k = 0; k < basicSolution.matrix.length; k++) {
                                if (reducedMatrix.matrix[k][enteringIndex].toDouble() > 0) {
                                    ratios[k] = basicSolution.matrix[k][0].divide(reducedMatrix.matrix[k][enteringIndex]).toDouble();
                                } else {
                                    if (basicSolution.matrix[k][0].toDouble() >= 0) {
                                        ratios[k] = 1e6;
                                    } else {
                                        ratios[k] = -1e6;
                                    }
                                }
                            }
                            // The first minimum is kept, so equal ratios give the lowest row
                            // index.
                            leavingIndex = 0;
                            double minRatio = ratios[0];
                            for (int k = 1; k < ratios.length; k++) {
                                if (ratios[k] < minRatio) {
                                    minRatio = ratios[k];
                                    leavingIndex = k;
                                }
                            }
                            outgoingLabel = basicVars.createCell(leavingIndex);
                            // No positive entry in the entering column leaves no row to pivot on.
                            if (ratios[leavingIndex] < 1e6) {
                                // change base
                                String buffer = nonBasicVars.labels[enteringIndex];
                                // The names swap between the chosen N column and B row before the
                                // columns themselves are swapped below.
                                nonBasicVars = nonBasicVars.withLabel(basicVars.labels[leavingIndex], enteringIndex);
                                basicVars = basicVars.withLabel(buffer, leavingIndex);

                                Fraction[] swappedColumn;
                                swappedColumn = new Fraction[basisB.matrix[leavingIndex].length];
                                // swap the leaving column of A_B with the entering column of A_N
                                for (int k = 0; k < basisMatrix[0].length; k++) {
                                    swappedColumn[k] = basisMatrix[k][leavingIndex];
                                    basisMatrix[k][leavingIndex] = nonBasisMatrix[k][enteringIndex];
                                    nonBasisMatrix[k][enteringIndex] = swappedColumn[k];
                                }
                                // change base
                                basisB = new FractionMatrixTable(basisMatrix, skin);
                                nonBasisN = new FractionMatrixTable(nonBasisMatrix, skin);
                                // change the cost vectors
                                Fraction bufferFraction = basicCosts[enteringIndex][0];
                                basicCosts[enteringIndex][0] = slackCosts[leavingIndex][0];
                                slackCosts[leavingIndex][0] =  bufferFraction;
                                // update the cost matrix and the indices
                                cbMatrix = new FractionMatrixTable(basicCosts, skin);
                                cnMatrix = new FractionMatrixTable(slackCosts, skin);
                                // substring(1) drops the leading "x" that displayBasis puts on
                                // every name, so "x2" records 2 for this row.
                                basicIndices[leavingIndex] = Integer.parseInt(buffer.substring(1));
                            }
                        }
                        // displayStep either shows this pivot's figures or, when isNonPositive
                        // reports true, the final solution.
                        displayStep();
                        firstButton.setColor(Color.GRAY);
                        secondButton.setColor(Color.WHITE);
                // Returning true marks the touch as handled by this listener.
                return true;
            }
        });
        // Header row: '<', the status text and '>', at the top of the stage.
        mainTable.add(previousButton).width(30).height(30);
        // Either "French" or "français" selects French text; any other language value gives
        // English. The same test is repeated wherever text is shown.
        if (language.equals("French") || language.equals("français")) {
            statusLabel = new Label("Initialisation", skin);
        } else {
            statusLabel = new Label("Initialization", skin);
        }
        mainTable.add(statusLabel).padLeft(15).padRight(15);
        mainTable.add(nextButton).width(30).height(30);
        stage.addActor(mainTable);
        // contentTable fills the stage and centers what displayStep or displayBasis put in it;
        // both clear it first.
        contentTable = new Table();
        contentTable.setFillParent(true);
        contentTable.center();
        stage.addActor(contentTable);
        // Must run before any arrow press, since it creates basisB, nonBasisN, cbMatrix, cnMatrix
        // and rhsVector, which the '>' handler reads.
        showInitialization();
        // '1' starts gray because the constructor leaves the step view on screen.
        firstButton = new TextButton("1", skin, "default");
        firstButton.setColor(Color.GRAY);
        firstButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                displayStep();
                firstButton.setColor(Color.GRAY);
                secondButton.setColor(Color.WHITE);
                return true;
            }
        });
        secondButton = new TextButton("2", skin, "default");
        secondButton.setColor(Color.WHITE);
        secondButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                displayBasis();
                secondButton.setColor(Color.GRAY);
                firstButton.setColor(Color.WHITE);
                return true;
            }
        });
        // The two view toggles sit in their own full-screen table, anchored to the bottom.
        Table buttonTable = new Table();
        buttonTable.setFillParent(true);
        buttonTable.bottom().padBottom(75).padLeft(524.8227f);
        buttonTable.add(firstButton).width(30).height(30);
        buttonTable.add(secondButton).width(30).height(30);
        stage.addActor(buttonTable);
    }


    /**
     * Resets to iteration 0. basicIndices becomes the slack numbers: with variableCount 2 and
     * constraintCount 3 it is {3, 4, 5}. displayBasis runs first for the slack basis state it
     * builds; displayStep then clears contentTable, builds the costs and b, and leaves the problem
     * view on screen.
     */
    private void showInitialization() {
        if (language.equals("French") || language.equals("français")) {
            statusLabel.setText("Initialisation");
        } else {
            statusLabel.setText("Initialization");
        }
        basicIndices = new int[constraintCount];
        for(int i = 0; i < basicIndices.length; i++){
            basicIndices[i] = variableCount + i + 1;
        }
        displayBasis();
        displayStep();
    }
    /**
     * Fills contentTable for the current iteration. At 0 it shows A with the slack identity
     * appended, the full cost vector and b, and creates the cost tables and rhsVector. Later it
     * shows A_B inverse and the reduced costs, followed by the entering variable with A_B inverse
     * A_N and A_B inverse b, or by the optimal solution.
     */
    private void displayStep() {

        contentTable.clearChildren();
        if (iteration > 0) {
            if (language.equals("French") || language.equals("français")) {
                statusLabel.setText("Itération : " + String.valueOf(iteration));
            } else {
                statusLabel.setText("Iteration : " + String.valueOf(iteration));
            }
            Table inverseRow = new Table();
            // Draws A with subscript B and exponent -1. The subscript is pushed down by half a
            // line height, the exponent is raised by the same amount, and padLeft(-5) pulls the
            // exponent back over the subscript.
            inverseRow.add(new Label("A", skin,
                    "white"));
            Label inverseSubscript = new Label("B", skin, "white");
            inverseSubscript.setFontScale(0.4f);
            inverseRow.add(inverseSubscript).padTop(skin.getFont("font").getLineHeight() / 2).padLeft(2);
            Label inverseExponent = new Label("-1", skin, "white");
            inverseExponent.setFontScale(0.5f);
            inverseRow.add(inverseExponent).padTop(-skin.getFont("font").getLineHeight() / 2).padLeft(-5);
            inverseRow.add(new Label(" = ", skin,
                    "white"));
            contentTable.add(inverseRow);
            inverseRow.add(basisInverse);
            contentTable.row();
            Table costRow = new Table();
            if (language.equals("French") || language.equals("français")) {
                costRow.add(new Label("les coûts réduits : ", skin,
                        "white"));
            } else {
                costRow.add(new Label("reduced costs : ", skin, "white"));
            }
            costRow.add(new Label("c", skin, "white"));
            // A '-' raised with negative top padding and pulled 7 to the left sits above the
            // preceding letter as a bar.
            costRow.add(new Label("-", skin, "white")).padTop(-skin.getFont("font").getLineHeight() / 2).padLeft(-7);
            costRow.add(new Label(" = c", skin,
                    "white"));
            Label costNSubscript = new Label("N", skin, "white");
            costNSubscript.setFontScale(0.4f);
            costRow.add(costNSubscript).padTop(skin.getFont("font").getLineHeight() / 2).padLeft(2);
            Label costNTranspose = new Label("T", skin, "white");
            costNTranspose.setFontScale(0.4f);
            costRow.add(costNTranspose).padTop(-skin.getFont("font").getLineHeight() / 2).padLeft(-5);
            costRow.add(new Label(" - c", skin,
                    "white"));
            Label costBSubscript = new Label("B", skin, "white");
            costBSubscript.setFontScale(0.4f);
            costRow.add(costBSubscript).padTop(skin.getFont("font").getLineHeight() / 2).padLeft(2);
            Label costBTranspose = new Label("T", skin, "white");
            costBTranspose.setFontScale(0.4f);
            costRow.add(costBTranspose).padTop(-skin.getFont("font").getLineHeight() / 2).padLeft(-5);
            costRow.add(new Label("A", skin,
                    "white"));
            Label basisSubscript = new Label("B", skin, "white");
            basisSubscript.setFontScale(0.4f);
            costRow.add(basisSubscript).padTop(skin.getFont("font").getLineHeight() / 2).padLeft(2);
            Label basisExponent = new Label("-1", skin, "white");
            basisExponent.setFontScale(0.5f);
            costRow.add(basisExponent).padTop(-skin.getFont("font").getLineHeight() / 2).padLeft(-5);
            costRow.add(new Label("A", skin,
                    "white"));
            Label nonBasisSubscript = new Label("N", skin, "white");
            nonBasisSubscript.setFontScale(0.4f);
            costRow.add(nonBasisSubscript).padTop(skin.getFont("font").getLineHeight() / 2).padLeft(2);
            costRow.add(new Label(" = ", skin,
                    "white"));
            costRow.add(tableau);
            contentTable.add(costRow);
            contentTable.row();
            // The same isNonPositive result that gated the entering choice decides whether a pivot
            // is shown or the optimum.
            if (!tableau.isNonPositive()) {
                Table incomingRow = new Table();
                if (language.equals("French") || language.equals("français")) {
                    incomingRow.add(new Label("On choisie la variable entrante : ", skin, "white"));
                } else {
                    incomingRow.add(new Label("We choose the incoming variable : ", skin, "white"));
                }
                incomingRow.add(incomingLabel).padBottom(7);
                contentTable.add(incomingRow);
                contentTable.row();
                Table columnRow = new Table();
                columnRow.add(new Label("a", skin,
                        "white"));
                columnRow.add(new Label("-", skin, "white")).padTop(-skin.getFont("font").getLineHeight() / 2).padLeft(-7);
                columnRow.add(new Label(" = A", skin,
                        "white"));
                Label columnBasisSubscript = new Label("B", skin, "white");
                columnBasisSubscript.setFontScale(0.4f);
                columnRow.add(columnBasisSubscript).padTop(skin.getFont("font").getLineHeight() / 2).padLeft(2);
                Label columnBasisExponent = new Label("-1", skin, "white");
                columnBasisExponent.setFontScale(0.5f);
                columnRow.add(columnBasisExponent).padTop(-skin.getFont("font").getLineHeight() / 2).padLeft(-5);
                columnRow.add(new Label("A", skin,
                        "white"));
                Label columnNonBasisSubscript = new Label("N", skin, "white");
                columnNonBasisSubscript.setFontScale(0.4f);
                columnRow.add(columnNonBasisSubscript).padTop(skin.getFont("font").getLineHeight() / 2).padLeft(2);
                columnRow.add(new Label(" = ", skin,
                        "white"));
                columnRow.add(reducedMatrix);
                columnRow.add(new Label(" , ", skin,
                        "white"));
                columnRow.add(new Label("b", skin,
                        "white"));
                columnRow.add(new Label("-", skin, "white")).padTop(-skin.getFont("font").getLineHeight()).padLeft(-7);
                columnRow.add(new Label(" = A", skin,
                        "white"));
                Label rhsBasisSubscript = new Label("B", skin, "white");
                rhsBasisSubscript.setFontScale(0.4f);
                columnRow.add(rhsBasisSubscript).padTop(skin.getFont("font").getLineHeight() / 2).padLeft(2);
                Label rhsBasisExponent = new Label("-1", skin, "white");
                rhsBasisExponent.setFontScale(0.5f);
                columnRow.add(rhsBasisExponent).padTop(-skin.getFont("font").getLineHeight() / 2).padLeft(-5);
                columnRow.add(new Label(" b = ", skin,
                        "white"));
                columnRow.add(basicSolution);
                contentTable.add(columnRow);
                // Shows the toggles again, since the final step hides them and '<' can come back
                // here from it.
                firstButton.setVisible(true);
                secondButton.setVisible(true);
                // With no row to pivot on there is no next step.
                nextButton.setVisible(ratios[leavingIndex] < 1e6);
            } else {
                // settings is flushed only when the optimum is reached.
                game.settings.flush();
                Table solutionRow = new Table();
                // getSolution builds a new array on each call; its entries are copied into a
                // single column for display.
                Fraction[][] finalSolution = new Fraction[getSolution().length][1];
                for (int i = 0; i < finalSolution.length; i++) {
                    finalSolution[i][0] = getSolution()[i];
                }
                if (language.equals("French") || language.equals("français")) {
                    solutionRow.add(new Label("Solution optimale : X = ", skin,
                            "white"));
                } else {
                    solutionRow.add(new Label("Optimal solution : X = ", skin,
                            "white"));
                }
                solutionRow.add(new FractionMatrixTable(finalSolution, skin));
                if (language.equals("French") || language.equals("français")) {
                    solutionRow.add(new Label(" ,  Valeur de l'optimum : ", skin,
                            "white"));
                } else {
                    solutionRow.add(new Label(" ,  Value of the optimum : ", skin,
                            "white"));
                }
                // Objective value as the sum of x_i times c_i over the original variables: x = {2,
                // 0} with c = {3, 5} gives 6. The "##.##" pattern keeps at most two decimals, so
                // 20/3 shows as 6.67.
                double optimum = 0.0;
                for (int i = 0; i < variableCount; i++) {
                    optimum += finalSolution[i][0].toDouble() * objectiveCoefficients[i];
                }
                solutionRow.add(new Label(new DecimalFormat("##.##").format(optimum), skin, "white"));
                contentTable.add(solutionRow);
                // At the optimum there is nothing left to step through or toggle, so all three
                // buttons are hidden.
                nextButton.setVisible(false);
                firstButton.setVisible(false);
                secondButton.setVisible(false);
            }
        } else {
            // Iteration 0: shows A, c and b and sets up the cost and b tables that the '>' handler
            // needs.
            Table problemRow = new Table();
            problemRow.add(new Label("A = ", skin,
                    "white"));
            // Appends one identity column per constraint: with 2 variables and 2 constraints, row
            // 0 is {a00, a01, 1, 0} and row 1 is {a10, a11, 0, 1}.
            Fraction[][] constraintMatrix = new Fraction[coefficients.length][coefficients[0].length + constraintCount];
            for (int i = 0; i < constraintMatrix.length; i++) {
                for (int j = 0; j < constraintMatrix[i].length; j++) {
                    if (j < coefficients[i].length) {
                        constraintMatrix[i][j] = new Fraction(coefficients[i] [j], 1);
                    } else {
                        if (j == coefficients[i].length + i) {
                            constraintMatrix[i][j] = new Fraction(1, 1);
                        } else {
                            constraintMatrix[i][j] = new Fraction(0, 1);
                        }
                    }
                }
            }
            problemRow.add(new FractionMatrixTable(constraintMatrix, skin));
            problemRow.add(new Label(" , ", skin,
                    "white"));
            Image costImage = new Image(atlas.findRegion("cT"));
            costImage.pack();
            problemRow.add(costImage);
            problemRow.add(new Label(" = ", skin,
                    "white"));
            // The objective coefficients go with x1..xn, which start in N, and zeros go with the
            // slacks, which start in B; the pivot swaps entries between these two arrays.
            basicCosts = new Fraction[variableCount][1];
            for (int i = 0; i < basicCosts.length; i++) {
                basicCosts[i][0] = new Fraction(objectiveCoefficients[i], 1);
            }
            cbMatrix = new FractionMatrixTable(basicCosts, skin);
            slackCosts = new Fraction[constraintCount][1];
            for (int i = 0; i < slackCosts.length; i++) {
                slackCosts[i][0] = new Fraction(0, 1);
            }
            cnMatrix = new FractionMatrixTable(slackCosts, skin);
            // The displayed c lists the original costs first and then the slack costs, matching
            // the column order of the A shown above.
            Fraction[][] objectiveMatrix = new Fraction[variableCount + constraintCount][1];
            for (int i = 0; i < objectiveMatrix.length; i++) {
                if (i < objectiveCoefficients.length) {
                    objectiveMatrix[i][0] = basicCosts[i][0];
                } else {
                    objectiveMatrix[i][0] = slackCosts[i - objectiveCoefficients.length][0];
                }
            }
            problemRow.add(new FractionMatrixTable(objectiveMatrix, skin));
            problemRow.add(new Label(" , b = ", skin,
                    "white"));
            Fraction[][] rhsMatrix = new Fraction[constraintValues.length][1];
            for (int i = 0; i < rhsMatrix.length; i++) {
                rhsMatrix[i][0] = new Fraction(constraintValues[i], 1);
            }
            // Kept in a field because every later step multiplies A_B inverse by this b.
            rhsVector = new FractionMatrixTable(rhsMatrix, skin);
            problemRow.add(rhsVector);
            contentTable.add(problemRow);
        }
    }

    /**
     * Fills contentTable with the basis view. At iteration 0 it also creates the slack basis, the
     * names and A_B and A_N; later it shows the ratio test, the leaving variable and B, N, A_B,
     * A_N after the pivot.
     */
    private void displayBasis() {
        contentTable.clearChildren();
        if (iteration > 0) {
            Table ratioRow =  new Table();
            if (language.equals("French") || language.equals("français")) {
                ratioRow.add(new Label("On a : ", skin,
                    "white"));
            } else {
                ratioRow.add(new Label("We have : ", skin,
                        "white"));
            }
            ratioRow.add(new Label("  s = argmin{", skin,
                    "white"));
            // The ratios are listed in basis-row order, so their positions match leavingIndex. A
            // column entry that is not positive is shown as the infinity the ratio test gives it.
            for (int i = 0; i < basicSolution.matrix.length; i++) {
                if (reducedMatrix.matrix[i][enteringIndex].toDouble() > 0) {
                    ratioRow.add(new Label(basicSolution.matrix[i][0].divide(reducedMatrix.matrix[i][enteringIndex]).toString(), skin, "white"));
                } else {
                    if (basicSolution.matrix[i][0].toDouble() >= 0) {
                        ratioRow.add(new Label(new InfinityLabel('+').toString(), skin,
                    "white"));
                    } else {
                        ratioRow.add(new Label(new InfinityLabel('-').toString(), skin,
                    "white"));
                    }
                }
                // Ratios are separated by " ; " and the list is closed after the last one.
                if (i < basicSolution.matrix.length - 1) {
                    ratioRow.add(new Label(" ; ", skin,
                    "white"));
                } else {
                    ratioRow.add(new Label("}", skin,
                    "white"));
                }
            }
            contentTable.add(ratioRow);
            contentTable.row();
            Table outgoingRow = new Table();
            if (language.equals("French") || language.equals("français")) {
                outgoingRow.add(new Label("Donc la variable sortante est : ", skin,
                        "white"));
            } else {
                outgoingRow.add(new Label("So the outgoing variable is : ", skin,
                        "white"));
            }
            outgoingRow.add(outgoingLabel).padBottom(7);
            contentTable.add(outgoingRow);
            contentTable.row();
            Table baseRow = new Table();
            if (language.equals("French") || language.equals("français")) {
                baseRow.add(new Label("Changement de la base : B = ", skin,
                        "white"));
            } else {
                baseRow.add(new Label("Change of the base : B = ", skin,
                        "white"));
            }
            // basicVars, nonBasicVars, basisB and nonBasisN already hold the swapped state, so
            // this row shows the basis for the next iteration.
            baseRow.add(basicVars);
            baseRow.add(new Label(" ; N = ", skin,
                    "white"));
            baseRow.add(nonBasicVars);
            contentTable.add(baseRow);
            contentTable.row();
            Table matrixRow = new Table();
            matrixRow.add(new Label("A", skin,
                    "white"));
            Label basisSubscript = new Label("B", skin, "white");
            basisSubscript.setFontScale(0.4f);
            matrixRow.add(basisSubscript).padTop(skin.getFont("font").getLineHeight() / 2).padLeft(2);
            matrixRow.add(new Label(" = ", skin,
                    "white"));
            matrixRow.add(basisB);
            matrixRow.add(new Label(" , A", skin,
                    "white"));
            Label nonBasisSubscript = new Label("N", skin, "white");
            nonBasisSubscript.setFontScale(0.4f);
            matrixRow.add(nonBasisSubscript).padTop(skin.getFont("font").getLineHeight() / 2).padLeft(2);
            matrixRow.add(new Label(" = ", skin,
                    "white"));
            matrixRow.add(nonBasisN);
            contentTable.add(matrixRow);
        } else {
            // Names x(n+1)..x(n+m) form the basis and x1..xn the rest: with 2 variables and 3
            // constraints, B = {x3, x4, x5} and N = {x1, x2}.
            Table row = new Table();
            row.add(new Label("B = ", skin,
                    "white"));
            String[] names = new String[constraintCount];
            for (int i = 0; i < names.length; i++) {
                names[i] = "x" + String.valueOf(variableCount + i + 1);
            }
            basicVars = new LabelRow(names, skin);
            row.add(basicVars);
            row.add(new Label(" , N = ", skin,
                    "white"));
            names = new String[variableCount];
            for (int i = 0; i < names.length; i++) {
                names[i] = "x" + String.valueOf(i+1);
            }
            nonBasicVars = new LabelRow(names, skin);
            row.add(nonBasicVars);
            contentTable.add(row).padBottom(10);
            contentTable.row();
            row = new Table();
            row.add(new Label("A", skin,
                    "white"));
            Label basisSubscript = new Label("B", skin, "white");
            basisSubscript.setFontScale(0.4f);
            row.add(basisSubscript).padTop(skin.getFont("font").getLineHeight() / 2).padLeft(2);
            row.add(new Label(" = ", skin,
                    "white"));
            // The slack columns make A_B the m x m identity at the start.
            basisMatrix = new Fraction[constraintCount][constraintCount];
            for (int i = 0; i < basisMatrix.length; i++) {
                for (int j = 0; j < basisMatrix[i].length; j++) {
                    if (i == j) {
                        basisMatrix[i][j] = new Fraction(1, 1);
                    } else {
                        basisMatrix[i][j] = new Fraction(0, 1);
                    }
                }
            }
            basisB = new FractionMatrixTable(basisMatrix, skin);
            row.add(basisB);
            row.add(new Label(" , A", skin,
                    "white"));
            Label nonBasisSubscript = new Label("N", skin, "white");
            nonBasisSubscript.setFontScale(0.4f);
            row.add(nonBasisSubscript).padTop(skin.getFont("font").getLineHeight() / 2).padLeft(2);
            row.add(new Label(" = ", skin,
                    "white"));
            // A_N starts as the constraint coefficients, reading the first variableCount entries
            // of each row.
            nonBasisMatrix = new Fraction[constraintCount][variableCount];
            for (int i = 0; i < nonBasisMatrix.length; i++) {
                for (int j = 0; j < nonBasisMatrix[i].length; j++) {
                    nonBasisMatrix[i][j] = new Fraction(coefficients[i][j], 1);
                }
            }
            nonBasisN = new FractionMatrixTable(nonBasisMatrix, skin);
            row.add(nonBasisN);
            contentTable.add(row);
        }
    }

    /**
     * The body is empty, so this screen releases nothing on dispose and does not call
     * FrameScreen's version.
     */
    @Override
    public final void dispose(){
    }

    /**
     * Places each basic value at its variable's position. With variableCount 2, constraintCount 2,
     * basicIndices {3, 1} and basicSolution {4, 2}, the full vector is {2, 0, 4, 0}, and {2, 0} is
     * returned.
     */
    private Fraction[] getSolution(){
        Fraction[] soln = new Fraction[variableCount + constraintCount];
        for(int i = 0; i < soln.length; i++){
            soln[i] = new Fraction(0, 1);
        }
        // Each basis row writes at its 1-based variable number minus one; variables not in the
        // basis stay 0.
        for(int i = 0; i < basicIndices.length; i++){
            soln[basicIndices[i]-1] = basicSolution.matrix[i][0];
        }
        // Only x1..xn are returned; slack values are dropped.
        Fraction[] output = new Fraction[variableCount];
        for(int i = 0; i < variableCount; i++){
            output[i] = soln[i];
        }
        return output;
    }

    /**
     * Clears to black, draws the background, then updates and draws the stage. The '<' button
     * shows only past iteration 0.
     */
    @Override
    public final void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        game.batch.draw(backgroundRegion, 0, 0);
        game.batch.end();
        stage.act();
        stage.draw();
        if (iteration > 0) {
            previousButton.setVisible(true);
        } else {
            previousButton.setVisible(false);
        }
        // While an arrow is held, the status text is refreshed with the current iteration number.
        // At iteration 0 it is left alone, since showInitialization has already set it.
        if (nextButton.isPressed() || previousButton.isPressed()) {
            if (iteration > 0) {
                if (language.equals("French") || language.equals("français")) {
                    statusLabel.setText("Itération : " + String.valueOf(iteration));
                } else {
                    statusLabel.setText("Iteration : " + String.valueOf(iteration));
                }
            }
        }
    }
}
