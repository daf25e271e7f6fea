package com.badlogic.gdx.files;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the engine's FileHandle: an internal file, read from the program's resources. */
public final class FileHandle {
	private final String path;

	public FileHandle(String path) {
		this.path = path;
	}

	public String path() {
		return path;
	}

	public String readString() {
		// Reads a class-path resource, unlike the engine's FileHandle(String), which reads an
		// absolute file.
		try (InputStream in = FileHandle.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) throw new RuntimeException("File not found: " + path);
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}
}
