/*
 * Holds one graph axis and draws it: drawAxes strokes the line, ten ticks 30 pixels apart and an
 * arrowhead at the tip, and drawLabels writes the matching values range*i/10 beside the ticks.
 * ConstraintLine.intersect reads zeroFlag, oneFlag and offset to meet the line y = offset for a
 * horizontal axis or x = offset for a vertical one.
 */
package com.belmerio.linearprogramsolver.tableau;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

/**
 * Graph axe class, used to store axe origin and axe tip. It also can draw itself
 */

public final class Axes {

    private float range = 10;
    private int orientation; //0 for horizontal axe, 1 for vertical axe
    private Vector2 origin, tip;
    public float pixelsPerUnit;
    /**
     * Exactly one flag is 1: zeroFlag for a horizontal axis, oneFlag for a vertical one.
     */
    float zeroFlag, oneFlag;
    float offset;

    public Axes(int orientation, Vector2 origin, Vector2 tip, float range){
        this.orientation = orientation;
        this.origin = origin;
        this.tip = tip;
        this.range = range;
        // With range 10 this gives 30 pixels per unit, matching the 30-pixel tick spacing, so tick
        // i marks the value range*i/10.
        pixelsPerUnit = 300/range; //scale
        if(orientation == 0) {
            zeroFlag = 1;
            // The horizontal tip takes its x from tip.y and its y from origin.y, so it always sits
            // at the origin's height.
            this.tip = new Vector2(tip.y, origin.y);
        }else{
            oneFlag = 1;
        }
    }

    public final void drawLabels(SpriteBatch batch, BitmapFont font){
        font.getData().setScale(0.5f, 0.5f);
        for(int i = 0; i < 10; i++) {
            String label = String.valueOf(range*i/10);
            // Whole values lose their decimal, so with range 10 the label "1.0" becomes "1", while
            // range 5 keeps "0.5".
            if(label.charAt(label.length()-2) == '.' && label.contains(".0")){
                label = String.valueOf((int)(range*i/10));
            }
            if (orientation == 1) {
                // At about 7 pixels per character, vertical labels end left of the axis and
                // horizontal ones are centred under their tick.
                font.draw(batch, label, origin.x - label.length()*7-10, origin.y + i * 30 +5);
            } else {
                font.draw(batch, label, origin.x + i * 30 - label.length()*7 / 2, origin.y - 10);
            }
        }
    }

    public final void drawAxes(ShapeRenderer renderer){
        Gdx.gl.glLineWidth(2);
        renderer.begin(ShapeRenderer.ShapeType.Line);
        renderer.line(origin, tip);
        for(int i = 0; i < 10; i++){
            if(orientation == 1) {
                renderer.line(origin.x-5, origin.y+i*30, origin.x+5, origin.y+i*30);
            }
            else{
                renderer.line(origin.x+i*30, origin.y-5, origin.x+i*30, origin.y+5);
            }
        }
        if(orientation == 1) {
            renderer.line(tip.x-5, tip.y-5, tip.x-1, tip.y);
            renderer.line(tip.x+5, tip.y-5, tip.x+1, tip.y);
        }
        else{
            renderer.line(tip.x-5, tip.y+5, tip.x, tip.y);
            renderer.line(tip.x-5, tip.y-5, tip.x, tip.y);
        }
        renderer.end();

    }
}
