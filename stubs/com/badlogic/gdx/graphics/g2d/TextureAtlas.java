package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the engine's TextureAtlas: reads the regions' names and sizes from a pack file
 * (a page line, the page's "key: value" lines, then each region's name and its indented
 * "key: value" lines). The page image is not read, since the stand-in draws nothing.
 */
public final class TextureAtlas {
	private final Map<String, TextureRegion> regions = new HashMap<>();

	public TextureAtlas(FileHandle packFile) {
		Texture page = null;
		String region = null;
		for (String line : packFile.readString().split("\\R")) {
			String text = line.trim();
			if (text.isEmpty()) {
				page = null;
				region = null;
			} else if (page == null) {
				page = new Texture();
			} else if (!text.contains(":")) {
				region = text;
				regions.put(region, new TextureRegion(page, region, 0, 0));
			} else if (region != null && text.startsWith("size:")) {
				String[] size = text.substring(5).split(",");
				regions.put(region, new TextureRegion(page, region, Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim())));
			}
		}
	}

	/** The region of that name, or null when the atlas has none. */
	public TextureRegion findRegion(String name) {
		return regions.get(name);
	}
}
