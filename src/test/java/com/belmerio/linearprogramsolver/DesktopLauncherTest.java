/*
 * Checks the first two screens: the splash, then the menu once four seconds have passed.
 */
package com.belmerio.linearprogramsolver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DesktopLauncherTest {

	@TempDir
	Path home;

	@Test
	void opensOnTheSplashThenTheMenu() {
		List<String> shows = Console.run(home, List.of("show", "wait 4", "show"));
		assertEquals("SplashScreen\n", shows.get(0));
		// Both size fields start empty, then come the four method buttons, two to a row.
		assertEquals("MenuScreen\nNumber of variables :  []\nNumber of constraints:  []\n"
				+ "<Table Simplex> <Matrix Simplex>\n<Algebraic Simplex> <Graphical Simplex>\n", shows.get(1));
	}
}
