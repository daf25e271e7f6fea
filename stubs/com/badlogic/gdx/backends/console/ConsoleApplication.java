/*
 * Unlike libGDX's desktop backends, this host calls only create and render on the game, never
 * resize, pause or dispose, stops when standard input ends, and takes input only as console
 * commands, at most one between two frames and none while a wait is pending.
 */
package com.badlogic.gdx.backends.console;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the engine's desktop host, playing the device on a console: it runs the game at
 * about 60 frames a second in real time and, between two frames, one command read from standard
 * input: "show", "type N TEXT", "click TEXT" or "wait S". It returns when the input ends.
 */
public final class ConsoleApplication {
	private static final String END = new String("end of input");
	private static final long FRAME_NANOS = 1_000_000_000L / 60;

	private final Game game;
	private TextButton pressed;
	private long waitUntil;

	public ConsoleApplication(Game game) {
		this.game = game;
		Gdx.app = new Application(game);
		Gdx.graphics = new Graphics();
		Gdx.input = new Input();
		Gdx.files = new Files();
		Gdx.gl = new GL20();
		BlockingQueue<String> commands = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null; ) commands.add(line);
			} catch (IOException ignored) {
				// the input ends here
			}
			commands.add(END);
		});
		reader.setDaemon(true);
		reader.start();
		game.create();
		long last = System.nanoTime();
		while (true) {
			long now = System.nanoTime();
			Gdx.graphics.deltaTime = (now - last) / 1e9f;
			last = now;
			BitmapFont.drawn.clear();
			game.render();
			if (pressed != null) pressed.pressed = false;
			pressed = null;
			long sleep = last + FRAME_NANOS - System.nanoTime();
			if (sleep > 0) {
				try {
					Thread.sleep(sleep / 1_000_000, (int) (sleep % 1_000_000));
				} catch (InterruptedException e) {
					return;
				}
			}
			if (System.nanoTime() < waitUntil) continue;
			String command = commands.poll();
			if (command == END) return;
			if (command != null) run(command.trim());
		}
	}

	private void run(String command) {
		String[] words = command.split(" ", 2);
		String argument = words.length > 1 ? words[1].trim() : "";
		if (words[0].equals("show")) {
			show();
		} else if (words[0].equals("wait")) {
			waitUntil = System.nanoTime() + (long) (Double.parseDouble(argument) * 1e9);
		} else if (words[0].equals("click")) {
			for (Actor actor : visibleActors()) {
				if (actor instanceof TextButton && actor.toString().equals("<" + argument + ">")) {
					pressed = (TextButton) actor;
					pressed.pressed = true;
					for (ClickListener listener : new ArrayList<>(actor.listeners)) listener.touchDown(new InputEvent(), 0, 0, 0, 0);
					return;
				}
			}
			System.out.println("no button: " + argument);
		} else if (words[0].equals("type")) {
			String[] field = argument.split(" ", 2);
			List<TextField> fields = new ArrayList<>();
			for (Actor actor : visibleActors()) if (actor instanceof TextField) fields.add((TextField) actor);
			int index = Integer.parseInt(field[0]);
			if (index >= fields.size()) {
				System.out.println("no text field: " + index);
				return;
			}
			for (char c : (field.length > 1 ? field[1] : "").toCharArray()) fields.get(index).keyTyped(c);
		} else {
			System.out.println("unknown command: " + command);
		}
	}

	private void show() {
		System.out.println("screen: " + game.getScreen().getClass().getSimpleName());
		for (String line : BitmapFont.drawn) System.out.println(line);
		if (Gdx.input.processor == null) return;
		for (Actor actor : Gdx.input.processor.actors) {
			if (!actor.isVisible()) continue;
			List<String> lines = actor instanceof Table ? ((Table) actor).lines() : List.of(actor.toString());
			for (String line : lines) if (!line.isEmpty()) System.out.println(line);
		}
	}

	/** The visible actors of the input's stage, in the order "show" prints them. */
	private List<Actor> visibleActors() {
		List<Actor> actors = new ArrayList<>();
		if (Gdx.input.processor != null) for (Actor actor : Gdx.input.processor.actors) collect(actor, actors);
		return actors;
	}

	private static void collect(Actor actor, List<Actor> actors) {
		if (actor == null || !actor.isVisible()) return;
		actors.add(actor);
		if (actor instanceof Table) {
			for (List<Cell> row : ((Table) actor).rows) for (Cell cell : row) collect(cell.actor, actors);
		}
	}
}
