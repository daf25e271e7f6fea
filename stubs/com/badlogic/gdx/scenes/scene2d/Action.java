package com.badlogic.gdx.scenes.scene2d;

/** Stand-in for the engine's Action: act(delta) runs each time its stage acts. */
public abstract class Action {
	public abstract boolean act(float delta);
}
