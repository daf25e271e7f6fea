/*
 * Keeps the values as Java properties in .prefs/NAME under user.home, read once when built; flush
 * writes them as plain properties text, where libGDX's desktop preferences use XML.
 */
package com.badlogic.gdx;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

/** Stand-in for the engine's Preferences: kept in the file .prefs/NAME under the user's home, written by flush(). */
public final class Preferences {
	private final Path file;
	private final Properties values = new Properties();

	public Preferences(String name) {
		file = Paths.get(System.getProperty("user.home"), ".prefs", name);
		if (java.nio.file.Files.exists(file)) {
			try (Reader in = java.nio.file.Files.newBufferedReader(file)) {
				values.load(in);
			} catch (IOException e) {
				throw new RuntimeException("Cannot read preferences " + file, e);
			}
		}
	}

	public String getString(String key) {
		return values.getProperty(key, "");
	}

	public void putString(String key, String value) {
		values.setProperty(key, value);
	}

	public int getInteger(String key) {
		return Integer.parseInt(values.getProperty(key, "0"));
	}

	public void putInteger(String key, int value) {
		values.setProperty(key, String.valueOf(value));
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return Boolean.parseBoolean(values.getProperty(key, String.valueOf(defaultValue)));
	}

	public void putBoolean(String key, boolean value) {
		values.setProperty(key, String.valueOf(value));
	}

	public void flush() {
		try {
			java.nio.file.Files.createDirectories(file.getParent());
			try (Writer out = java.nio.file.Files.newBufferedWriter(file)) {
				values.store(out, null);
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot write preferences " + file, e);
		}
	}
}
