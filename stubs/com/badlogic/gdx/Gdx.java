package com.badlogic.gdx;

/** Stand-in for the engine's Gdx: the device's parts, set by the console host before create(). */
public final class Gdx {
	public static Application a;
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static GL20 g;
}
