package com.badlogic.gdx.scenes.scene2d;

/** Stand-in for the engine's InputEvent: a touch handed to a listener. */
public final class InputEvent {
}
