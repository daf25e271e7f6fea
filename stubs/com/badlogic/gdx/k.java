package com.badlogic.gdx;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

/** Stand-in for the engine's input multiplexer: a list of stages. */
public final class k {
	public final Array<Stage> a = new Array<>();
}
