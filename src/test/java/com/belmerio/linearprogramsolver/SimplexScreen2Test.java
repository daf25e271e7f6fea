/*
 * Steps the matrix simplex screen page by page through the console host on small problems,
 * checking its basis B, non-basis N, reduced costs and ratio test, then tests the fraction matrix
 * and label row helpers directly with a created game's skin.
 */
package com.belmerio.linearprogramsolver;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belmerio.linearprogramsolver.tableau.Fraction;
import com.belmerio.linearprogramsolver.tableau.FractionMatrixTable;
import com.belmerio.linearprogramsolver.tableau.LabelRow;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SimplexScreen2Test {

	@TempDir
	Path home;

	/**
	 * EXAMPLE's rows with one slack column each, so the identity follows the two original columns.
	 */
	private static final String A = "(leftArc (1 0 1 0 0 ; 0 2 0 1 0 ; 3 2 0 0 1) rightArc)";
	/**
	 * After x2 replaced x4, c_B = (0 ; 5 ; 0) gives reduced costs 3 - 0 and 0 - 5/2 for x1 and x4,
	 * and x1 enters.
	 */
	private static final String SECOND_STEP = "<X>\n<<> Iteration : 2 <>>\n(A B -1  =  (leftArc (1 0 0 ; 0 1/2 0 ; 0 -1 1) rightArc))\n"
			+ "(reduced costs :  c -  = c N T  - c B T A B -1 A N  =  (leftArc (3 -5/2) rightArc))\n"
			+ "(We choose the incoming variable :  x1)\n"
			+ "(a -  = A B -1 A N  =  (leftArc (1 0 ; 0 1/2 ; 3 -1) rightArc)  ,  b -  = A B -1  b =  (leftArc (4 ; 6 ; 6) rightArc))\n<1> <2>\n";

	@Test
	void stepsToTheOptimumAndBack() {
		// 2 opens an iteration's second page, > goes to the next iteration and < back to the
		// previous one.
		List<String> shows = Console.run(home, Console.with(Console.problem("Matrix Simplex", 2, 3, Console.EXAMPLE),
				"show", "click 2", "show", "click >", "show", "click 2", "show", "click >", "show", "click 2", "show",
				"click >", "show", "click <", "show"));
		assertEquals("SimplexScreen2\n<X>\nInitialization <>>\n(A =  " + A + "  ,  cT  =  (leftArc (3 ; 5 ; 0 ; 0 ; 0) rightArc)"
				+ "  , b =  (leftArc (4 ; 12 ; 18) rightArc))\n<1> <2>\n", shows.get(0));
		assertEquals("SimplexScreen2\n<X>\nInitialization <>>\n(B =  (leftArc (x3 ; x4 ; x5) rightArc)  , N =  (leftArc (x1 ; x2) rightArc))\n"
				+ "(A B  =  (leftArc (1 0 0 ; 0 1 0 ; 0 0 1) rightArc)  , A N  =  (leftArc (1 0 ; 0 2 ; 3 2) rightArc))\n<1> <2>\n", shows.get(1));
		assertTrue(shows.get(2).contains("Iteration : 1 <>>\n") && shows.get(2).contains("(We choose the incoming variable :  x2)"), shows.get(2));
		// b = (4 ; 12 ; 18) over x2's column (0 ; 2 ; 2): the 0 gives +oo, then 6 and 9, so x4,
		// second in B, leaves.
		assertTrue(shows.get(3).contains("(We have :    s = argmin{ +oo  ;  6  ;  9 })\n(So the outgoing variable is :  x4)\n"
				+ "(Change of the base : B =  (leftArc (x3 ; x2 ; x5) rightArc)  ; N =  (leftArc (x1 ; x4) rightArc))"), shows.get(3));
		assertEquals("SimplexScreen2\n" + SECOND_STEP, shows.get(4));
		// x1's column (1 ; 0 ; 3) against (4 ; 6 ; 6) gives 4, +oo and 6/3 = 2, so x5, third in B,
		// leaves.
		assertTrue(shows.get(5).contains("argmin{ 4  ;  +oo  ;  2 })\n(So the outgoing variable is :  x5)"), shows.get(5));
		// With B = (x3 ; x2 ; x1), x5 and x4 price at -1 and -3/2, neither positive, so it stops
		// at 3·2 + 5·6 = 36 with no > left.
		assertTrue(shows.get(6).endsWith("<<> Iteration : 3\n(A B -1  =  (leftArc (1 1/3 -1/3 ; 0 1/2 0 ; 0 -1/3 1/3) rightArc))\n"
				+ "(reduced costs :  c -  = c N T  - c B T A B -1 A N  =  (leftArc (-1 -3/2) rightArc))\n"
				+ "(Optimal solution : X =  (leftArc (2 ; 6) rightArc)  ,  Value of the optimum :  36)\n"), shows.get(6));
		assertEquals("SimplexScreen2\n" + SECOND_STEP, shows.get(7));
	}

	@Test
	void leavesOnlyByAPositiveEntry() {
		// max 2 x1 + x2 subject to x1 + x2 <= 4, -x1 + x2 <= 0: the second row has no bound on x1
		List<String> shows = Console.run(home, Console.with(Console.problem("Matrix Simplex", 2, 2, "2", "1", "1", "1", "4", "-1", "1", "0"),
				"click >", "click 2", "show", "click >", "show"));
		// x1's column (1 ; -1) against (4 ; 0): the negative entry counts as +oo rather than 0, so
		// x3 leaves at 4.
		assertTrue(shows.get(0).contains("argmin{ 4  ;  +oo })\n(So the outgoing variable is :  x3)"), shows.get(0));
		assertTrue(shows.get(1).endsWith("(Optimal solution : X =  (leftArc (4 ; 0) rightArc)  ,  Value of the optimum :  8)\n"), shows.get(1));
		// max x2 subject to x1 <= 1, -x2 <= 1: no row bounds x2, so there is no next step
		shows = Console.run(home, Console.with(Console.problem("Matrix Simplex", 2, 2, "0", "1", "1", "0", "1", "0", "-1", "1"),
				"click >", "click >", "click 2", "show"));
		// x2's column (0 ; -1) has no positive entry, so both ratios are +oo and Iteration 1
		// offers no >.
		assertTrue(shows.get(0).contains("<<> Iteration : 1\n(We have :    s = argmin{ +oo  ;  +oo })\n"), shows.get(0));
	}

	@Test
	void numbersASlackThatEntersAgain() {
		// max 3 x1 + 3 x2 subject to 2 x1 <= 5, 2 x1 + x2 <= 19, 4 x1 + 3 x2 <= 18: x3 leaves, then enters again
		List<String> shows = Console.run(home, Console.with(Console.problem("Matrix Simplex", 2, 3, "3", "3", "2", "0", "5", "2", "1", "19", "4", "3", "18"),
				"click >", "click >", "click >", "click >", "show"));
		// Value 3·0 + 3·6 = 18.
		assertTrue(shows.get(0).endsWith("(Optimal solution : X =  (leftArc (0 ; 6) rightArc)  ,  Value of the optimum :  18)\n"), shows.get(0));
	}

	private static Fraction[][] matrix(int[][] values) {
		return Arrays.stream(values).map(row -> Arrays.stream(row).mapToObj(v -> new Fraction(v, 1)).toArray(Fraction[]::new)).toArray(Fraction[][]::new);
	}

	private static String text(Fraction[][] matrix) {
		return Arrays.deepToString(matrix);
	}

	@Test
	void invertsMultipliesAndTransposes() {
		// The determinant, expanded along the middle row, is 3·1 - 1·1 = 2, hence the halves.
		assertEquals("[[1/2, 0, -1/2], [0, 1, 0], [-1/2, -2, 3/2]]", text(FractionMatrixTable.invert(matrix(new int[][] {{3, 2, 1}, {0, 1, 0}, {1, 2, 1}}))));
		// A zero in the first pivot place still inverts: this swap matrix is its own inverse.
		assertEquals("[[0, 1], [1, 0]]", text(FractionMatrixTable.invert(matrix(new int[][] {{0, 1}, {1, 0}}))));
		// The second row doubles the first, so the matrix is singular and invert throws.
		assertThrows(ArithmeticException.class, () -> FractionMatrixTable.invert(matrix(new int[][] {{1, 2}, {2, 4}})));

		Skin skin = startedGame().assets.get("uiskin.json", Skin.class);
		FractionMatrixTable a = new FractionMatrixTable(matrix(new int[][] {{1, 2}, {3, 4}, {5, 6}}), skin);
		FractionMatrixTable b = new FractionMatrixTable(matrix(new int[][] {{1, 0, -1}, {2, 1, 0}}), skin);
		// 3 by 2 times 2 by 3 is 3 by 3; its first entry is 1·1 + 2·2 = 5.
		assertEquals("[[5, 2, -1], [11, 4, -3], [17, 6, -5]]", text(a.multiply(b).matrix));
		// a times a pairs 2 columns with 3 rows, which multiply refuses.
		assertThrows(RuntimeException.class, () -> a.multiply(a));
		assertEquals("[[1, 3, 5], [2, 4, 6]]", text(a.transpose().matrix));
		assertFalse(b.isNonPositive());
		assertTrue(new FractionMatrixTable(matrix(new int[][] {{0, -1}}), skin).isNonPositive());
	}

	@Test
	void swapsALabel() {
		LabelRow row = new LabelRow(new String[] {"x3", "x4"}, startedGame().assets.get("uiskin.json", Skin.class));
		LabelRow swapped = row.withLabel("x1", 1);
		assertArrayEquals(new String[] {"x3", "x1"}, swapped.labels);
		assertEquals("(leftArc (x3 ; x1) rightArc)", swapped.toString());
		assertEquals("x1", swapped.createCell(1).toString());
	}

	/**
	 * Builds the game outside the console host, so it sets Gdx.app itself and points user.home at
	 * the temporary folder only while create builds the preferences.
	 */
	private SolverGame startedGame() {
		String oldHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		SolverGame game = new SolverGame();
		Gdx.app = new Application(game);
		game.create();
		System.setProperty("user.home", oldHome);
		return game;
	}
}
