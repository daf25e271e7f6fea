package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Stand-in for the engine's Image: shows an atlas region, and is shown by the region's name. */
public class Image extends Widget {
	private final TextureRegion region;

	public Image(TextureRegion region) {
		this.region = region;
	}

	@Override
	public String toString() {
		return region.name;
	}
}
