/*
 * Checks the input of a 2 by 2 problem: what a typed value shows, the way back to the menu, the
 * warnings on Optimize and the characters a field keeps.
 */
package com.belmerio.linearprogramsolver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProblemInputScreenTest {

	@TempDir
	Path home;

	/**
	 * Fields count from 0 in screen order: the two objective coefficients, then each row's two
	 * coefficients and right side, so 0 to 7.
	 */
	private static final List<String> INPUT = List.of("wait 4", "type 0 2", "type 1 2", "click Table Simplex", "wait 1");

	@Test
	void showsTheConstraintTypedAndGoesBackToTheMenu() {
		List<String> shows = Console.run(home, Console.with(INPUT, "type 2 -12", "show", "click X", "wait 1", "show"));
		assertTrue(shows.get(0).startsWith("ProblemInputScreen\n<X>\n-12\nmax [] x1 + [] x2\n[-12] x1 + [] x2 leq []\n"), shows.get(0));
		assertTrue(shows.get(1).startsWith("MenuScreen\n"), shows.get(1));
	}

	@Test
	void warnsOfAnEmptyFieldAndOfANullConstraint() {
		List<String> shows = Console.run(home, Console.with(INPUT,
				"type 0 1", "type 1 1", "type 2 1", "type 3 1", "type 4 2", "type 5 0", "type 6 0",
				"click Optimize", "show", "click Ok",
				"type 7 3", "click Optimize", "wait 1", "show"));
		assertTrue(shows.get(0).endsWith("Warnings\nYou must fill all the fields.\n<Ok>\n"), shows.get(0));
		// With field 7 at 3 every field is filled, but row two reads 0 x1 + 0 x2 <= 3, which the
		// screen rejects as a null constraint.
		assertTrue(shows.get(1).startsWith("ProblemInputScreen\n") && shows.get(1).endsWith("Warnings\nA null constraint is not possible.\n<Ok>\n"), shows.get(1));
		// a lone minus is no number
		shows = Console.run(home, Console.with(INPUT, "type 0 1", "type 1 1", "type 2 1", "type 3 1", "type 4 2", "type 5 -", "type 6 1", "type 7 3",
				"click Optimize", "wait 1", "show"));
		assertTrue(shows.get(0).endsWith("Warnings\nYou must fill all the fields.\n<Ok>\n"), shows.get(0));
	}

	@Test
	void fieldsTakeDigitsAndALeadingMinus() {
		List<String> shows = Console.run(home, Console.with(INPUT, "type 0 1-2.5", "type 1 --3", "type 2 -", "show"));
		// 1-2.5 keeps 125, dropping the inner minus and the dot; --3 keeps a single leading minus;
		// a lone minus stays as typed.
		assertTrue(shows.get(0).contains("max [125] x1 + [-3] x2\n[-] x1"), shows.get(0));
	}
}
