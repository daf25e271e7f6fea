/*
 * Steps the table simplex screen through the console host: each tableau with its entering and
 * leaving variables and pivot, the step back, the saved settings, a problem with no leaving row,
 * and the way back.
 */
package com.belmerio.linearprogramsolver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SimplexScreen3Test {

	@TempDir
	Path home;

	/**
	 * After the pivot on 2, row x2 is row x4 halved and z gains 5 times it, giving 5/2 and 30; row
	 * x2, with 0 under x1, is left out of the min, and 6/3 prints as 2/1.
	 */
	private static final String SECOND_STEP = "<X>\n<<> Iteration : 2 <>>\nz x1 x2 x3 x4 x5\n"
			+ " z   1   -3   0   0   5/2   0   30 \nx3  0   1   0   1   0   0   4 \nx2  0   0   1   0   1/2   0   6 \n"
			+ "x5  0   3   0   0   -1   1   6 \n"
			+ "The most negative is :  -3.0   so get in the base  x1\nmin{ 4/1  ;  2/1 } =2   so get out the base  x5\npivot around of  3\n";

	@Test
	void pivotsToTheOptimumAndBack() throws Exception {
		List<String> shows = Console.run(home, Console.with(Console.problem("Table Simplex", 2, 3, Console.EXAMPLE),
				"show", "click >", "show", "click >", "show", "click <", "show"));
		// z holds the negated costs -3 and -5, so x2 enters; x3 has 0 under it, and of 12/2 and
		// 18/2 row x4 wins at 6.
		assertEquals("SimplexScreen3\n<X>\nIteration : 1 <>>\nz x1 x2 x3 x4 x5\n"
				+ " z   1   -3   -5   0   0   0   0 \nx3  0   1   0   1   0   0   4 \nx4  0   0   2   0   1   0   12 \n"
				+ "x5  0   3   2   0   0   1   18 \n"
				+ "The most negative is :  -5.0   so get in the base  x2\nmin{ 6/1  ;  9/1 } =6   so get out the base  x4\n"
				+ "pivot around of  2\n", shows.get(0));
		assertEquals("SimplexScreen3\n" + SECOND_STEP, shows.get(1));
		assertTrue(shows.get(2).startsWith("SimplexScreen3\n<X>\n<<> Iteration : 3\n"), shows.get(2));
		assertTrue(shows.get(2).endsWith("\nOptimal solution : X=( 2  ;  6 )\nValue of the optimum :  36\n"), shows.get(2));
		assertEquals("SimplexScreen3\n" + SECOND_STEP, shows.get(3));
		// the optimum wrote the settings, with the steps saved for "<"
		String saved = Files.readString(home.resolve(".prefs/linearprogramsolver"));
		assertTrue(saved.contains("T042=5/2") && saved.contains("listOutputIndex12=2"), saved);
	}

	@Test
	void pivotsOnNoRowWhenNoneBoundsTheEnteringVariable() {
		// max x2 subject to x1 <= 1, -x2 <= 1
		List<String> shows = Console.run(home, Console.with(Console.problem("Table Simplex", 2, 2, "0", "1", "1", "0", "1", "0", "-1", "1"),
				"click >", "show"));
		assertTrue(shows.get(0).startsWith("SimplexScreen3\n<X>\nIteration : 1\n"), shows.get(0));
		// No entry under x2 is positive, so the min over no ratio prints 10000000 and no > follows
		// Iteration 1.
		assertTrue(shows.get(0).contains("\nmin{ } =10000000 "), shows.get(0));
	}

	@Test
	void goesBackToTheProblemInput() {
		// X here leads back to the problem input rather than to the menu.
		List<String> shows = Console.run(home, Console.with(Console.problem("Table Simplex", 2, 3, Console.EXAMPLE), "click X", "wait 1", "show"));
		assertTrue(shows.get(0).startsWith("ProblemInputScreen\n"), shows.get(0));
	}
}
