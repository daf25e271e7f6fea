package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Stand-in for the engine's Skin, read from a JSON file: the fonts under
 * "com.badlogic.gdx.graphics.g2d.BitmapFont" (name to {"file": path}), and the style names under
 * each style's class name. An unknown font or style name fails.
 */
public class Skin {
	private final JSONObject resources;
	private final Map<String, BitmapFont> fonts = new HashMap<>();

	public Skin(FileHandle skinFile) {
		resources = new JSONObject(skinFile.readString());
		JSONObject fontFiles = resources.optJSONObject("com.badlogic.gdx.graphics.g2d.BitmapFont");
		if (fontFiles != null) {
			for (String name : fontFiles.keySet()) {
				fonts.put(name, new BitmapFont(new FileHandle(fontFiles.getJSONObject(name).getString("file"))));
			}
		}
	}

	/** The font of that name. */
	public BitmapFont getFont(String name) {
		BitmapFont font = fonts.get(name);
		if (font == null) throw new RuntimeException("No BitmapFont registered with name: " + name);
		return font;
	}

	/** Fails unless the skin has a style of that class and name. */
	void style(String styleClass, String name) {
		JSONObject styles = resources.optJSONObject(styleClass);
		if (styles == null || !styles.has(name)) throw new RuntimeException("No " + styleClass + " registered with name: " + name);
	}
}
