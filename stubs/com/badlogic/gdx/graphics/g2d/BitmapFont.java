package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's BitmapFont: reads the line height from a .fnt file. Drawing keeps
 * the text, one entry a line, in {@link #drawn}, which the console host prints and clears each frame.
 */
public final class BitmapFont {
	public static final List<String> drawn = new ArrayList<>();

	/** Stand-in for the font's data: the line height, which follows the scale. */
	public static final class BitmapFontData {
		private final float baseLineHeight;
		public float lineHeight;

		BitmapFontData(float lineHeight) {
			baseLineHeight = lineHeight;
			this.lineHeight = lineHeight;
		}

		public void setScale(float scaleX, float scaleY) {
			lineHeight = baseLineHeight * scaleY;
		}
	}

	private final BitmapFontData data;
	private final TextureRegion region = new TextureRegion(new Texture());

	public BitmapFont(FileHandle fontFile) {
		float lineHeight = -1;
		for (String line : fontFile.readString().split("\\R")) {
			if (!line.startsWith("common ")) continue;
			for (String field : line.split("\\s+")) {
				if (field.startsWith("lineHeight=")) lineHeight = Float.parseFloat(field.substring(11));
			}
		}
		if (lineHeight < 0) throw new RuntimeException("Invalid font file: " + fontFile.path());
		data = new BitmapFontData(lineHeight);
	}

	public BitmapFontData getData() {
		return data;
	}

	public float getLineHeight() {
		return data.lineHeight;
	}

	public TextureRegion getRegion() {
		return region;
	}

	public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
		for (String line : text.toString().split("\n")) {
			if (!line.isEmpty()) drawn.add(line);
		}
	}
}
