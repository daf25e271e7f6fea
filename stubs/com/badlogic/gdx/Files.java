package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for the engine's Files. */
public final class Files {
	/** An internal file: one of the program's assets. */
	public FileHandle internal(String path) {
		return new FileHandle(path);
	}
}
