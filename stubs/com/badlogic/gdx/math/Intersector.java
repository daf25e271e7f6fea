package com.badlogic.gdx.math;

import com.badlogic.gdx.utils.FloatArray;

/** Stand-in for the engine's Intersector: segment and convex polygon intersection. */
public final class Intersector {

	/**
	 * Whether the segments p1-p2 and p3-p4 cross, ends included; if so the crossing point is put in
	 * intersection.
	 */
	public static boolean intersectSegments(Vector2 p1, Vector2 p2, Vector2 p3, Vector2 p4, Vector2 intersection) {
		float d = (p4.y - p3.y) * (p2.x - p1.x) - (p4.x - p3.x) * (p2.y - p1.y);
		if (d == 0) return false;
		float yd = p1.y - p3.y;
		float xd = p1.x - p3.x;
		float ua = ((p4.x - p3.x) * yd - (p4.y - p3.y) * xd) / d;
		float ub = ((p2.x - p1.x) * yd - (p2.y - p1.y) * xd) / d;
		if (ua < 0 || ua > 1 || ub < 0 || ub > 1) return false;
		if (intersection != null) {
			intersection.x = p1.x + (p2.x - p1.x) * ua;
			intersection.y = p1.y + (p2.y - p1.y) * ua;
		}
		return true;
	}

	/**
	 * Clips p1 by the convex polygon p2 (Sutherland-Hodgman; a point on an edge counts as inside).
	 * When something is left, it is put in overlap, which may be p1 or p2 itself, and true is
	 * returned. A p2 with no area overlaps nothing.
	 */
	public static boolean intersectPolygons(Polygon p1, Polygon p2, Polygon overlap) {
		float[] clip = p2.getVertices();
		float[] output = p1.getVertices();
		int n = clip.length;
		float area = 0;
		for (int i = 0; i < n; i += 2) {
			area += clip[i] * clip[(i + 3) % n] - clip[(i + 2) % n] * clip[i + 1];
		}
		if (area == 0) return false;
		float side = area > 0 ? 1 : -1;
		for (int i = 0; i < n && output.length > 0; i += 2) {
			float ax = clip[i], ay = clip[i + 1], bx = clip[(i + 2) % n], by = clip[(i + 3) % n];
			float[] input = output;
			FloatArray kept = new FloatArray();
			float sx = input[input.length - 2], sy = input[input.length - 1];
			float sSide = side * ((bx - ax) * (sy - ay) - (by - ay) * (sx - ax));
			for (int j = 0; j < input.length; j += 2) {
				float ex = input[j], ey = input[j + 1];
				float eSide = side * ((bx - ax) * (ey - ay) - (by - ay) * (ex - ax));
				if ((eSide >= 0) != (sSide >= 0)) {
					float t = sSide / (sSide - eSide);
					kept.add(sx + (ex - sx) * t, sy + (ey - sy) * t);
				}
				if (eSide >= 0) kept.add(ex, ey);
				sx = ex;
				sy = ey;
				sSide = eSide;
			}
			output = kept.toArray();
		}
		if (output.length == 0) return false;
		overlap.setVertices(output);
		return true;
	}
}
