/*
 * Drives the graphical method through the console host on an optimal, an infeasible and an
 * unbounded problem, reading only text lines, then tests how a constraint line meets the axes and
 * sides a point.
 */
package com.belmerio.linearprogramsolver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belmerio.linearprogramsolver.simplex.GraphScreen;
import com.belmerio.linearprogramsolver.tableau.Axes;
import com.belmerio.linearprogramsolver.tableau.ConstraintLine;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GraphScreenTest {

	@TempDir
	Path home;

	/** The screen's text: the font's lines less the axes' numbers. */
	private static String text(String show) {
		// (?m) lets ^ match at each line start, so every line of only digits and dots goes with
		// its newline.
		return show.replaceAll("(?m)^[0-9.]+\n", "");
	}

	@Test
	void sweepsToTheOptimum() throws Exception {
		// EXAMPLE peaks at (2 ; 6), where 3·2 + 5·6 = 36.
		List<String> shows = Console.run(home, Console.with(Console.problem("Graphical Simplex", 2, 3, Console.EXAMPLE), "show", "wait 40", "show"));
		assertTrue(text(shows.get(0)).matches("GraphScreen\nPlease wait\\.+\n<X>\n"), shows.get(0));
		assertEquals("GraphScreen\n- Optimal solution : (2 ; 6)\n- The optimum : 36\n<X>\n", text(shows.get(1)));
		// the optimum wrote the settings
		assertTrue(Files.readString(home.resolve(".prefs/linearprogramsolver")).contains("A11=2"));
	}

	@Test
	void findsNoSolution() {
		// Here x1 + x2 <= -2 and x1 + 2 x2 <= -4 both have negative right sides, so no point with
		// x1, x2 >= 0 fits.
		List<String> shows = Console.run(home, Console.with(Console.problem("Graphical Simplex", 2, 2, "1", "1", "1", "1", "-2", "1", "2", "-4"), "show"));
		assertEquals("GraphScreen\nThere are no solutions.\n<X>\n", text(shows.get(0)));
		// two regions that don't meet, and one that misses the quadrant beside an ordinary one
		shows = Console.run(home, Console.with(Console.problem("Graphical Simplex", 2, 2, "1", "1", "1", "1", "2", "-1", "-1", "-6"), "show"));
		// The run above pairs x1 + x2 <= 2 with -x1 - x2 <= -6, that is x1 + x2 >= 6.
		assertEquals("GraphScreen\nThere are no solutions.\n<X>\n", text(shows.get(0)));
		// x1 + x2 <= -1 misses the quadrant, beside the ordinary x1 + x2 <= 4.
		shows = Console.run(home, Console.with(Console.problem("Graphical Simplex", 2, 2, "1", "1", "1", "1", "-1", "1", "1", "4"), "show"));
		assertEquals("GraphScreen\nThere are no solutions.\n<X>\n", text(shows.get(0)));
	}

	@Test
	void findsAnUnboundedProblem() {
		// x1 - x2 <= 2 and -x1 + x2 <= 2 leave a strip along x1 = x2 in which x1 + x2 grows
		// without end.
		List<String> shows = Console.run(home, Console.with(Console.problem("Graphical Simplex", 2, 2, "1", "1", "1", "-1", "2", "-1", "1", "2"), "wait 70", "show"));
		assertEquals("GraphScreen\nThere is an infinity of\nsolutions.\n<X>\n", text(shows.get(0)));
	}

	@Test
	void meetsTheAxesAndTellsTheSide() {
		Axes xAxis = new Axes(0, new Vector2(110, 110), new Vector2(110, 400), 10);
		Axes yAxis = new Axes(1, new Vector2(110, 110), new Vector2(110, 400), 10);
		ConstraintLine line = new ConstraintLine(1, 2, 4, 30, 30, Color.RED);
		// The expected points fit the line x1 + 2 x2 = 4 at 30 pixels a unit from (110, 110): 110
		// + 4·30 = 230 and 110 + 2·30 = 170.
		assertEquals(new Vector2(230, 110), line.intersect(xAxis));
		assertEquals(new Vector2(110, 170), line.intersect(yAxis));
		assertNull(new ConstraintLine(0, 1, 3, 30, 30, Color.RED).intersect(xAxis));

		Vector2 point = new Vector2(GraphScreen.origin.x + 30, GraphScreen.origin.y + 30);
		assertTrue(line.isBelow(point));
		// isBelow rewrites its argument in place into units, here (1, 1), where 1 + 2·1 = 3 is
		// under 4.
		assertEquals(new Vector2(1, 1), point);
		// (2, 1) gives 2 + 2·1 = 4, on the line itself, which does not count as below.
		assertFalse(line.isBelow(new Vector2(GraphScreen.origin.x + 60, GraphScreen.origin.y + 30)));
	}
}
