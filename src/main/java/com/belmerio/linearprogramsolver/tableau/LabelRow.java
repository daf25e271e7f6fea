/*
 * Builds a bracketed column of atlas images, one per string in labels, each string naming a region
 * in the atlas "images/ressources.pack" loaded through SolverGame's assets. Left and right arc
 * images frame the column and stretch to its height. withLabel returns a changed copy instead of
 * editing this row, and createCell builds one separate image for a single entry.
 */
package com.belmerio.linearprogramsolver.tableau;

import com.belmerio.linearprogramsolver.SolverGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class LabelRow extends Table {

    public String[] labels;
    private Skin skin;

    private float arcWidth = 4.65f;
    private float cellHeight = 30f;

    public LabelRow(String[] labels, Skin skin){
        this.skin = skin;
        this.labels = labels;
        // Height grows 30 pixels per label, and the arc width keeps a 35:226 ratio, so 3 labels
        // give 90 by about 13.9.
        cellHeight *= labels.length;
        arcWidth = cellHeight * 35 / 226;
        TextureAtlas atlas = ((SolverGame) Gdx.app.getApplicationListener()).assets.get("images/ressources.pack", TextureAtlas.class);
        Image left = new Image(atlas.findRegion("leftArc"));
        Table table = new Table();
        add(left).width(arcWidth).height(cellHeight);
        for(int i = 0; i < labels.length; ++i){
            Image image = new Image(atlas.findRegion(labels[i]));
            image.pack();
            table.add(image).padRight(7).padLeft(7);
            // Calling row() after every image stacks the labels vertically.
            table.row();
        }
        add(table);
        Image right = new Image(atlas.findRegion("rightArc"));
        add(right).width(arcWidth).height(cellHeight);
    }

    public final LabelRow withLabel(String label, int i){
        // The returned row gets a copy of the labels, so this row keeps its own.
        String[] copy = labels.clone();
        copy[i] = label;
        return new LabelRow(copy, skin);
    }

    public final Image createCell(int i){
        TextureAtlas atlas = ((SolverGame) Gdx.app.getApplicationListener()).assets.get("images/ressources.pack", TextureAtlas.class);
        Image image = new Image(atlas.findRegion(labels[i]));
        image.pack();
        return image;
    }
}
