/*
 * Starts the game on the console host, which returns when standard input ends.
 */
package com.belmerio.linearprogramsolver.desktop;

import com.belmerio.linearprogramsolver.SolverGame;
import com.badlogic.gdx.backends.console.ConsoleApplication;

public final class DesktopLauncher {
	public static void main(String[] args) {
		new ConsoleApplication(new SolverGame());
	}
}
