package com.badlogic.gdx.utils;

/** Stand-in for the engine's Align: the alignment flags that the program names. */
public final class Align {
	public static final int center = 1;
}
