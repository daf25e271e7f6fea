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
    float zeroFlag, oneFlag;
    float offset;

    public Axes(int e, Vector2 f, Vector2 o, float n){
        orientation = e;
        origin = f;
        tip = o;
        range = n;
        // Ten ticks 30 pixels apart span 300 pixels, so the scale is 300 over the range. For
        // example, range 10 gives 30 pixels per unit.
        pixelsPerUnit = 300/n; //scale
        // Exactly one of zeroFlag and oneFlag is 1. ConstraintLine.intersect reads them to choose
        // which axis equation to solve.
        if(e == 0) {
            zeroFlag = 1;
            // The horizontal tip takes its x from o.y and its y from f.y, so it always sits at the
            // origin's height.
            tip = new Vector2(o.y, f.y);
        }else{
            oneFlag = 1;
        }
    }

    public final void drawLabels(SpriteBatch s, BitmapFont a){
        a.getData().setScale(0.5f, 0.5f);
        // Positions match the ten ticks in drawAxes, at 30-pixel steps.
        for(int i = 0; i < 10; i++) {
            String n = String.valueOf(range*i/10);
            // Whole values print without a decimal. For example, range 10 and i = 2 give "2.0",
            // which becomes "2".
            if(n.charAt(n.length()-2) == '.' && n.contains(".0")){
                n = String.valueOf((int)(range*i/10));
            }
            if (orientation == 1) {
                // Text width is estimated at 7 pixels per character when placing the label.
                a.draw(s, n, origin.x - n.length()*7-10, origin.y + i * 30 +5);
            } else {
                a.draw(s, n, origin.x + i * 30 - n.length()*7 / 2, origin.y - 10);
            }
        }
    }

    public final void drawAxes(ShapeRenderer s){
        Gdx.gl.glLineWidth(2);
        s.begin(ShapeRenderer.ShapeType.Line);
        s.line(origin, tip);
        for(int i = 0; i < 10; i++){
            if(orientation == 1) {
                s.line(origin.x-5, origin.y+i*30, origin.x+5, origin.y+i*30);
            }
            else{
                s.line(origin.x+i*30, origin.y-5, origin.x+i*30, origin.y+5);
            }
        }
        if(orientation == 1) {
            s.line(tip.x-5, tip.y-5, tip.x-1, tip.y);
            s.line(tip.x+5, tip.y-5, tip.x+1, tip.y);
        }
        else{
            s.line(tip.x-5, tip.y+5, tip.x, tip.y);
            s.line(tip.x-5, tip.y-5, tip.x, tip.y);
        }
        s.end();

    }
}
