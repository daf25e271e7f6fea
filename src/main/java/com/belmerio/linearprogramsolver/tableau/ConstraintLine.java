package com.belmerio.linearprogramsolver.tableau;

import com.belmerio.linearprogramsolver.simplex.GraphScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

public final class ConstraintLine {

    public Vector2[] endpoints;
    private float scaleX, scaleY;
    public float xCoef, yCoef;
    // Slope of the line in graph units, -ax/ay; infinite for a vertical line
    public float slope;
    private Color color;
    private float rhs;

    public ConstraintLine(float ax, float ay, float b, float scaleX, float scaleY, Color col){
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        color = col;
        xCoef = ax;
        yCoef = ay;
        rhs = b;
        slope = -ax / ay;
        endpoints = new Vector2[2];
        float tempx1, tempy1, tempx2, tempy2;
        // The line is ax*x + ay*y = b. When ax is nonzero, x is solved at y = ±740 pixels' worth
        // of units. Otherwise y is solved at x = ±740, which divides by ay. For example, 1,1,5
        // with scaleY 30 gives y ≈ -24.67 and x ≈ 29.67.
        if(ax != 0) {
            tempy1 = -740/scaleY;
            tempx1 = (b - ay * tempy1)/ax;
            tempy2 = 740/scaleY;
            tempx2 = (b - ay * tempy2)/ax;
        } else{
            tempx1 = -740/scaleX;
            tempy1 = (b - ax * tempx1)/ay;
            tempx2 = 740 / scaleX;
            tempy2 = (b - ax * tempx2)/ay;
        }

        // Graph units become screen pixels by scaling and then offsetting by GraphScreen.origin.
        endpoints[0] = new Vector2(tempx1*scaleX +
                GraphScreen.origin.x, tempy1*scaleY + GraphScreen.origin.y);
        endpoints[1] = new Vector2(tempx2*scaleX +
                GraphScreen.origin.x, tempy2*scaleY + GraphScreen.origin.y);
        System.out.println(endpoints[0] + "   " + endpoints[1]);
    }

    /**
     * Returns the intersection point of this line with an axis,
     * {@code null} if they are parallel
     * @param axis - an Axes object used in the calculations
     * @return the intersection point, or {@code null}
     */
    public final Vector2 intersect(Axes axis){
        // For the horizontal axis (zeroFlag 1) this solves the line with y = offset. For the
        // vertical axis (oneFlag 1) it solves with x = offset. A d of zero means the line and the
        // axis are parallel.
        float d = xCoef * axis.zeroFlag - yCoef * axis.oneFlag;
        if(d != 0){
            float x = rhs * axis.zeroFlag - yCoef * axis.offset;
            float y = xCoef * axis.offset - rhs * axis.oneFlag;
            return new Vector2(x / d * scaleX + GraphScreen.origin.x,
                    y / d * scaleY + GraphScreen.origin.y);
        }
        return null;
    }

    /**
     * Draws this line using a {@code ShapeRenderer}
     * @param renderer the renderer to draw with
     */
    public final void draw(ShapeRenderer renderer){
        Gdx.gl.glLineWidth(2);
        renderer.setColor(color);
        renderer.begin(ShapeRenderer.ShapeType.Line);
        renderer.line(endpoints[0], endpoints[1]);
        renderer.end();

    }


    /**
     * Sets the endpoints of this constraint line, used
     * particularly in the graphical method
     * @param start point 1
     * @param end point 2
     */
    public final void setEndpoints(Vector2 start, Vector2 end){
        endpoints[0] = start;
        endpoints[1] = end;
    }

    /**
     * Shifts the given point into graph coordinates (modifying it) and
     * tells whether it lies on the negative side of this line
     */
    public final boolean isBelow(Vector2 point){
        // This changes the caller's vector, so pass a copy if the point is still needed. A point
        // exactly on the line returns false.
        point.x = (point.x - GraphScreen.origin.x) / scaleX;
        point.y = (point.y - GraphScreen.origin.y) / scaleY;
        return xCoef * point.x + yCoef * point.y - rhs  < 0;
    }
}
