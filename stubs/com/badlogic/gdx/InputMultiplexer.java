package com.badlogic.gdx;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

/** Stand-in for the engine's input multiplexer: a list of stages. */
public final class InputMultiplexer {
	private final Array<Stage> processors = new Array<>();

	public void addProcessor(Stage processor) {
		if (processor == null) throw new NullPointerException("processor cannot be null");
		processors.add(processor);
	}
}
