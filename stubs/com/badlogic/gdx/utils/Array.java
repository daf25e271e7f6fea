package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's Array: a growing list of size items. */
public final class Array<T> {
	private final List<T> items = new ArrayList<>();
	public int size;

	public void add(T item) {
		items.add(item);
		size = items.size();
	}

	public T get(int index) {
		return items.get(index);
	}

	/** Sorts the items in their natural order. */
	public void sort() {
		items.sort(null);
	}
}
