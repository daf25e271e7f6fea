package com.badlogic.gdx.math;

import com.badlogic.gdx.utils.ShortArray;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's EarClippingTriangulator: cuts a simple polygon into triangles. */
public final class EarClippingTriangulator {

	/** The triangles, three vertex indices each, of the polygon given as x, y pairs. */
	public ShortArray computeTriangles(float[] vertices) {
		// Makes a new array on each call, unlike the engine's, which returns one reused array that
		// the next call overwrites.
		ShortArray triangles = new ShortArray();
		List<Integer> left = new ArrayList<>();
		float area = 0;
		for (int i = 0; i < vertices.length / 2; i++) {
			left.add(i);
			int next = (i + 1) % (vertices.length / 2);
			area += vertices[2 * i] * vertices[2 * next + 1] - vertices[2 * next] * vertices[2 * i + 1];
		}
		// Counter-clockwise order, so an ear turns left.
		if (area < 0) java.util.Collections.reverse(left);
		while (left.size() >= 3) {
			int m = left.size(), ear = 0;
			for (int i = 0; i < m; i++) {
				if (isEar(vertices, left, i)) {
					ear = i;
					break;
				}
			}
			triangles.add((short) (int) left.get((ear + m - 1) % m));
			triangles.add((short) (int) left.get(ear));
			triangles.add((short) (int) left.get((ear + 1) % m));
			left.remove(ear);
		}
		return triangles;
	}

	private static boolean isEar(float[] v, List<Integer> left, int i) {
		int m = left.size();
		int a = left.get((i + m - 1) % m), b = left.get(i), c = left.get((i + 1) % m);
		if (turn(v, a, b, c) <= 0) return false;
		for (int p : left) {
			if (p != a && p != b && p != c && turn(v, a, b, p) > 0 && turn(v, b, c, p) > 0 && turn(v, c, a, p) > 0) return false;
		}
		return true;
	}

	private static float turn(float[] v, int a, int b, int c) {
		return (v[2 * b] - v[2 * a]) * (v[2 * c + 1] - v[2 * a + 1]) - (v[2 * b + 1] - v[2 * a + 1]) * (v[2 * c] - v[2 * a]);
	}
}
