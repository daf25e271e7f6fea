package com.badlogic.gdx;

/** Stand-in for the engine's GL20: the stand-in draws nothing, so every call does nothing. */
public final class GL20 {
	public void a(float red, float green, float blue, float alpha) {
	}

	public void a() {
	}

	public void c() {
	}

	public void j() {
	}

	public void k(int capability) {
	}

	public void m(int capability) {
	}
}
