/*
 * Builds each queued asset in finishLoading, with loaders only for atlases, skins and fonts, where
 * libGDX's AssetManager also loads textures, sounds and more.
 */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the engine's AssetManager: loads atlases, skins and fonts from the program's files. */
public final class AssetManager {
	private final Map<String, Class<?>> queue = new LinkedHashMap<>();
	private final Map<String, Object> loaded = new LinkedHashMap<>();

	public void load(String fileName, Class<?> type) {
		queue.put(fileName, type);
	}

	public void finishLoading() {
		for (Map.Entry<String, Class<?>> entry : queue.entrySet()) {
			FileHandle file = new FileHandle(entry.getKey());
			Class<?> type = entry.getValue();
			Object asset;
			if (type == TextureAtlas.class) asset = new TextureAtlas(file);
			else if (type == Skin.class) asset = new Skin(file);
			else if (type == BitmapFont.class) asset = new BitmapFont(file);
			else throw new RuntimeException("No loader for type: " + type.getSimpleName());
			loaded.put(entry.getKey(), asset);
		}
		queue.clear();
	}

	public <T> T get(String fileName, Class<T> type) {
		Object asset = loaded.get(fileName);
		if (asset == null) throw new RuntimeException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}
}
