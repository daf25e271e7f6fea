package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

/** Stand-in for the engine's Gdx: the device's parts, set by the console host before create(). */
public final class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static GL20 gl;
}
