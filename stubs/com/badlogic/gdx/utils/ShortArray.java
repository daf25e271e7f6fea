package com.badlogic.gdx.utils;

/** Stand-in for the engine's ShortArray: a growing array of shorts. */
public final class ShortArray {
	private short[] items = new short[16];
	private int size;

	public void add(short value) {
		if (size == items.length) items = java.util.Arrays.copyOf(items, items.length * 2);
		items[size++] = value;
	}

	/** A copy of the first size shorts. */
	public short[] toArray() {
		return java.util.Arrays.copyOf(items, size);
	}
}
