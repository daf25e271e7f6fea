package com.belmerio.linearprogramsolver;

import com.badlogic.gdx.Preferences;
import java.util.Locale;

/**
 * The program's settings, kept in the engine's preferences: the problem the user entered, the
 * steps the solver screens saved, and two switches.
 */
public final class Settings {

	private final Preferences preferences;

	public Settings(Preferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key) {
		return preferences.getString(key);
	}

	public void putString(String key, String value) {
		preferences.putString(key, value);
	}

	public int getInteger(String key) {
		return preferences.getInteger(key);
	}

	public void putInteger(String key, int value) {
		preferences.putInteger(key, value);
	}

	// The default locale's language, named in that language, for example "English" or "français"
	public String getLanguage() {
		return Locale.getDefault().getDisplayLanguage(Locale.getDefault());
	}

	public boolean isAnimationEnabled() {
		return preferences.getBoolean("animationEnabled", false);
	}

	public void setAnimationEnabled(boolean enabled) {
		preferences.putBoolean("animationEnabled", enabled);
	}

	public void flush() {
		preferences.flush();
	}

	// Whether the settings are saved when a solution is found; on unless the preferences say otherwise
	public boolean isSaveOnSolutionEnabled() {
		return preferences.getBoolean("saveOnSolution", true);
	}

	public void onSolutionFound() {
		flush();
	}
}
