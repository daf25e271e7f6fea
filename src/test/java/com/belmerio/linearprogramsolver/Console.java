package com.belmerio.linearprogramsolver;

import com.belmerio.linearprogramsolver.desktop.DesktopLauncher;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs the program through its console start, as a user would, and returns what it printed. */
final class Console {

	/** Runs the commands with the preferences under home; each "show" starts a part of the result. */
	static List<String> run(Path home, List<String> commands) {
		String oldHome = System.getProperty("user.home");
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setProperty("user.home", home.toString());
		System.setIn(new ByteArrayInputStream((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			DesktopLauncher.main(new String[0]);
		} finally {
			System.setIn(oldIn);
			System.setOut(oldOut);
			System.setProperty("user.home", oldHome);
		}
		List<String> shows = new ArrayList<>(Arrays.asList(out.toString(StandardCharsets.UTF_8).split("screen: ")));
		shows.remove(0);
		return shows;
	}

	/** The menu's size and method, then the values typed into the problem input's fields in order, then Optimize. */
	static List<String> problem(String method, int variables, int constraints, String... values) {
		List<String> commands = new ArrayList<>(List.of("wait 4", "type 0 " + variables, "type 1 " + constraints, "click " + method, "wait 1"));
		for (int i = 0; i < values.length; i++) commands.add("type " + i + " " + values[i]);
		commands.add("click Optimize");
		commands.add("wait 1");
		return commands;
	}

	/** max 3 x1 + 5 x2 subject to x1 <= 4, 2 x2 <= 12, 3 x1 + 2 x2 <= 18 */
	static final String[] EXAMPLE = {"3", "5", "1", "0", "4", "0", "2", "12", "3", "2", "18"};

	static List<String> with(List<String> commands, String... more) {
		List<String> all = new ArrayList<>(commands);
		all.addAll(List.of(more));
		return all;
	}
}
