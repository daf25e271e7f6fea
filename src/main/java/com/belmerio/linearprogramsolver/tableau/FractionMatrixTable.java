package com.belmerio.linearprogramsolver.tableau;

import com.belmerio.linearprogramsolver.SolverGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Table that displays a Matrix of Fraction objects
 */

public final class FractionMatrixTable extends Table {

    public Fraction matrix[][];
    private Label[][] labels;
    public Skin skin;
    private float arcWidth = 4.65f;
    private float cellHeight = 30f;

    public FractionMatrixTable(Fraction[][] matrix, Skin skin){
        this.skin = skin;
        this.matrix = matrix;
        // Height grows by 30 pixels per row. For example, 3 rows give 90 pixels and an arc width
        // of 90*35/226 ≈ 13.9.
        cellHeight *= matrix.length;
        arcWidth = cellHeight * 35 / 226;
        TextureAtlas atlas = ((SolverGame) Gdx.app.getApplicationListener()).assets.get("images/ressources.pack", TextureAtlas.class);
        Image left = new Image(atlas.findRegion("leftArc"));
        Table table = new Table();
        add(left).width(arcWidth).height(cellHeight);
        labels = new Label[matrix.length][matrix[0].length];
        for(int r = 0; r < matrix.length; ++r){
            for(int i = 0; i < matrix[r].length; ++i){
                // Label text is captured here; setCell updates it.
                labels[r][i] = new Label(matrix[r][i].toString(), skin, "white");
                table.add(labels[r][i]).padRight(7).padLeft(7);
            }
            // Each matrix row becomes one table row.
            table.row();
        }
        add(table);
        Image right = new Image(atlas.findRegion("rightArc"));
        add(right).width(arcWidth).height(cellHeight);
    }


    /**
     * Inverts a square matrix of {@code Fraction} objects
     * @param square a square matrix of {@code Fraction} objects
     * @return the inverse of that matrix
     */
    public static Fraction[][] invert(Fraction[][] square) {
        // The augmented matrix has n rows and 2n columns: square on the left, the identity on the
        // right.
        Fraction[][] inverse = new Fraction[square.length][square.length * 2];

        // create the augmented matrix
        for (int i = 0; i < inverse.length; i++) {
            for (int j = 0; j < inverse[i].length; j++) {
                // first create an identity matrix
                if(j < square[i].length) {
                    // The slots share square's Fraction objects. Every update stores a new
                    // Fraction, so square's array is never written.
                    inverse[i][j] = square[i][j];
                }
                else if(j == square[i].length + i){
                    inverse[i][j] = new Fraction(1, 1);
                }
                else{
                    inverse[i][j] = new Fraction(0, 1);
                }
            }
        }

        // start gauss jordan elimination method
        for (int i = 0; i < square.length; i++) {
            // A zero pivot trades row i for a row below it with a nonzero entry in column i.
            for (int r = i + 1; r < inverse.length && inverse[i][i].toDouble() == 0; r++) {
                Fraction[] row = inverse[i];
                inverse[i] = inverse[r];
                inverse[r] = row;
            }
            // Column i is cleared from every other row using row i as the pivot. Only a singular
            // matrix leaves a zero pivot, and divide throws.
            for (int r = 0; r < inverse.length; r++) {
                // Read before the column loop, because the loop overwrites inverse[r][i] when c
                // reaches i.
                Fraction factor = inverse[r][i];
                for (int c = 0; c < inverse[r].length; c++) {
                    if (r != i) {
                        inverse[r][c] = inverse[r][c].subtract(factor.multiply(inverse[i][c]).divide(inverse[i][i]));
                    }
                }
            }
            // The pivot is read first, because dividing row i overwrites inverse[i][i] when c
            // reaches i.
            Fraction pivot = inverse[i][i];
            for(int c = 0; c < inverse[i].length; c++){
                inverse[i][c] = inverse[i][c].divide(pivot);

            }
        }

        // copy result in initial shape
        Fraction[][] res = new Fraction[square.length][square.length];
        for(int r = 0; r < res.length; r++){
            for(int c = 0; c < res[r].length; c++){
                // After elimination, the right half holds the inverse.
                res[r][c] = inverse[r][square.length + c];
            }
        }
        return res;
    }


    /**
     * Multiply the matrix with another matrix
     * @param other another matrix
     * @return a new matrix, = this * other
     */
    public final FractionMatrixTable multiply(FractionMatrixTable other){
        // firstly, check that the columns of the first matrix are equal to the rows of the second matrix
        int R1 = matrix.length, C1 = matrix[0].length;
        int R2 = other.matrix.length, C2 = other.matrix[0].length;
        // The product needs this matrix's column count to equal other's row count.
        if(C1 != R2) throw new RuntimeException("Illegal matrix dimensions.");
        Fraction[][] res = new Fraction[R1][C2];
        for(int i = 0; i < R1; ++i){
            for(int j = 0; j < C2; ++j){
                res[i][j] = new Fraction(0,1);
            }
        }
        // perform matrix product
        for(int i = 0; i < R1; ++i){
            for(int j = 0; j < C2; ++j){
                for(int k = 0; k < C1; ++k){
                    Fraction sum = res[i][j];
                    Fraction product = matrix[i][k].multiply(other.matrix[k][j]);
                    // sum + product
                    res[i][j] = new Fraction(sum.numerator * product.denominator + product.numerator * sum.denominator,
                            sum.denominator * product.denominator);
                }
            }
        }

        return new FractionMatrixTable(res, skin);
    }

    /**
     * Sets the given cell to the given {@code Fraction} value
     * @param i row number
     * @param j column number
     * @param value the value of the cell
     */
    public final void setCell(Fraction value, int i, int j){
        matrix[i][j] = value;
        labels[i][j].setText(value.toString());

    }

    /**
     * Transposes the matrix
     * @return transpose of this matrix
     */
    public final FractionMatrixTable transpose(){
        Fraction[][] res = new Fraction[matrix[0].length][matrix.length];
        for(int i = 0; i < matrix.length; ++i){
            for(int j = 0; j < matrix[i].length; ++j){
                // The new matrix shares the same Fraction objects; only their positions change.
                res[j][i] = matrix[i][j];
            }
        }
        return new FractionMatrixTable(res, skin);
    }

    /**
     * Indicates whether every entry of the matrix is non positive
     * @return true if so, else false
     */
    public final boolean isNonPositive(){
        boolean nonPositive = true;
        for(int i = 0; i < matrix.length; ++i){
            for(int j = 0; j < matrix[i].length; ++j){
                // Zero counts as non-positive. A matrix with empty rows returns true.
                if(matrix[i][j].toDouble() > 0)
                    nonPositive = false;
            }
        }
        return nonPositive;
    }
}
