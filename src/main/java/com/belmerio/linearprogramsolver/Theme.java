package com.belmerio.linearprogramsolver;

import com.badlogic.gdx.graphics.Color;

/** Colours of the screens. */
public final class Theme {

	// The colour of the feasible region in the graphical method
	public final Color background = new Color(0.2f, 0.6f, 1f, 0.5f);
}
