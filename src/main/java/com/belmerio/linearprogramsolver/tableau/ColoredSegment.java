package com.belmerio.linearprogramsolver.tableau;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public final class ColoredSegment {

    public Vector2[] points;
    private Color color;

    public ColoredSegment(Vector2 b, Vector2 c, Color col){
        color = col;
        // The vectors are stored as given, so later changes to b or c move the segment.
        points = new Vector2[2];
        points[0] = b;
        points[1] = c;
    }

}
