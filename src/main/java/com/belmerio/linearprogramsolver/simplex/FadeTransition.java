package com.belmerio.linearprogramsolver.simplex;

import com.badlogic.gdx.f_2;
import com.badlogic.gdx.graphics.glutils.t;
import com.badlogic.gdx.o;

/**
 * Fades the old screen to black, then fades the new screen back in from black, then hands control
 * to the new screen.
 */
public final class FadeTransition implements o {
	
	private o fromScreen;
	private o toScreen;
	private t shapeRenderer;

    private float alpha;
    private boolean fadingIn = true;

	public FadeTransition(o fromScreen, o toScreen) {
		this.fromScreen = fromScreen;
		this.toScreen = toScreen;
		
		shapeRenderer = new t();
	}
	
	@Override
	public final void a() { }

	@Override
	public final void a(float delta) {
		com.badlogic.gdx.g.g.a(0f, 0f, 0f, 0f);
		com.badlogic.gdx.g.g.c();

		(fadingIn ? fromScreen : toScreen ).a(com.badlogic.gdx.g.b.f());

		// 3042 is GL_BLEND
		com.badlogic.gdx.g.g.m(3042);
		com.badlogic.gdx.g.g.a();
		shapeRenderer.c.a(0, 0, 0, alpha);
		shapeRenderer.a(t.a_2.Filled);
		shapeRenderer.b(0,  0, com.badlogic.gdx.g.b.b(), com.badlogic.gdx.g.b.c());
		shapeRenderer.a();
		com.badlogic.gdx.g.g.k(3042);

        // Alpha changes by 0.1 per frame regardless of delta, so each half lasts about ten frames.
        // The switch happens under a fully black overlay.
        if (alpha >= 1f) {
            fadingIn = false;
        } else if (alpha <= 0f && !fadingIn) {
            ((f_2) com.badlogic.gdx.g.a.f()).a(toScreen);
        }
		alpha += fadingIn ? 0.1f : -0.1f;
	}
	
}
