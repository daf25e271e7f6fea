package com.belmerio.linearprogramsolver.tableau;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public final class ColoredSegment {

    public Vector2[] points;
    private Color color;

    public ColoredSegment(Vector2 start, Vector2 end, Color color){
        this.color = color;
        // The vectors are stored as given, so later changes to start or end move the segment.
        points = new Vector2[2];
        points[0] = start;
        points[1] = end;
    }

}
