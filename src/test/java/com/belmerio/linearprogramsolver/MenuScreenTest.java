/*
 * Checks the menu through the console host: the problem input it opens, the warnings that keep it
 * open, what its size fields accept and its French texts.
 */
package com.belmerio.linearprogramsolver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuScreenTest {

	@TempDir
	Path home;

	@Test
	void opensTheProblemInputForTheSizeEntered() {
		List<String> shows = Console.run(home, List.of("wait 4", "type 0 2", "type 1 3", "click Matrix Simplex", "wait 1", "show"));
		// Two variables and three constraints give two objective fields, three less-or-equal rows
		// each with a right side, and the sign line.
		assertEquals("ProblemInputScreen\n<X>\nmax [] x1 + [] x2\n[] x1 + [] x2 leq []\n[] x1 + [] x2 leq []\n"
				+ "[] x1 + [] x2 leq []\nxi geq 0 i = 1 ... 2\n<Optimize>\n", shows.get(0));
	}

	@Test
	void warnsAndStaysUntilTheChoiceIsValid() {
		// Typed sizes stay in their fields between attempts, and each warning is closed with Ok
		// before the next click.
		List<String> shows = Console.run(home, List.of("wait 4",
				"click Table Simplex", "show", "click Ok", "show",
				"type 0 3", "click Matrix Simplex", "show", "click Ok",
				"type 1 2", "click Table Simplex", "show", "click Ok",
				"click Graphical Simplex", "show", "click Ok",
				"type 1 4", "click Algebraic Simplex", "wait 1", "show"));
		assertTrue(shows.get(0).endsWith("Warning\nYou must enter the number of variables\n<Ok>\n"), shows.get(0));
		assertFalse(shows.get(1).contains("Warning"), shows.get(1));
		assertTrue(shows.get(2).endsWith("Warning\nYou must enter the number of constraints\n<Ok>\n"), shows.get(2));
		assertTrue(shows.get(3).endsWith("Warning\nthe number of variables must be less\nor equal to the number of constraints\n<Ok>\n"), shows.get(3));
		assertTrue(shows.get(4).endsWith("Warning\nthe number of variables must be less than or equal to 2\n<Ok>\n"), shows.get(4));
		// Algebraic Simplex only warns, and the menu stays on screen behind the warning.
		assertTrue(shows.get(5).startsWith("MenuScreen\n") && shows.get(5).endsWith("Warning\ncoming soon\n<Ok>\n"), shows.get(5));
	}

	@Test
	void fieldsTakeOneOf2To4() {
		List<String> shows = Console.run(home, List.of("wait 4", "type 0 519", "type 1 x43", "show"));
		// None of 519 is kept; of x43 only the 4 stays, and the 3 after it is dropped.
		assertTrue(shows.get(0).contains("Number of variables :  []\nNumber of constraints:  [4]\n"), shows.get(0));
	}

	@Test
	void speaksFrenchInAFrenchLocale() {
		Locale locale = Locale.getDefault();
		// The screens follow the JVM's default locale, which finally restores for the tests that
		// follow.
		Locale.setDefault(Locale.FRENCH);
		try {
			// click matches the French label, so Table Simplex would find no button here.
			List<String> shows = Console.run(home, List.of("wait 4", "show", "type 0 2", "type 1 2", "click Simplexe Tableau", "wait 1", "show"));
			assertTrue(shows.get(0).contains("Nombre de variables :  []\nNombre de contraintes :  []\n"), shows.get(0));
			assertTrue(shows.get(1).startsWith("ProblemInputScreen") && shows.get(1).endsWith("<Optimiser>\n"), shows.get(1));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
