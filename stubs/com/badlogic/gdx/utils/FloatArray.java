package com.badlogic.gdx.utils;

/** Stand-in for the engine's FloatArray: the first size floats of a growing array. */
public final class FloatArray {
	private float[] items = new float[16];
	public int size;

	public void add(float first, float second) {
		if (size + 2 > items.length) items = java.util.Arrays.copyOf(items, items.length * 2);
		items[size++] = first;
		items[size++] = second;
	}

	/** A copy of the first size floats. */
	public float[] toArray() {
		return java.util.Arrays.copyOf(items, size);
	}
}
