package com.badlogic.gdx.scenes.scene2d.b;

/** Stand-in for the engine's stage action: a(delta) runs each time its stage acts. */
public abstract class a_2 {
	public abstract void a(float delta);
}
