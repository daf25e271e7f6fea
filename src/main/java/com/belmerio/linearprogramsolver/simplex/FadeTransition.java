package com.belmerio.linearprogramsolver.simplex;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.Screen;

/**
 * Fades the old screen to black, then fades the new screen back in from black, then hands control
 * to the new screen.
 */
public final class FadeTransition implements Screen {
	
	private Screen fromScreen;
	private Screen toScreen;
	private ShapeRenderer shapeRenderer;

    private float alpha;
    private boolean fadingIn = true;

	public FadeTransition(Screen fromScreen, Screen toScreen) {
		this.fromScreen = fromScreen;
		this.toScreen = toScreen;
		
		shapeRenderer = new ShapeRenderer();
	}
	
	@Override
	public final void show() { }

	@Override
	public final void render(float delta) {
		com.badlogic.gdx.Gdx.g.a(0f, 0f, 0f, 0f);
		com.badlogic.gdx.Gdx.g.c();

		(fadingIn ? fromScreen : toScreen ).render(com.badlogic.gdx.Gdx.b.f());

		// 3042 is GL_BLEND
		com.badlogic.gdx.Gdx.g.m(3042);
		com.badlogic.gdx.Gdx.g.a();
		shapeRenderer.c.a(0, 0, 0, alpha);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.b(0,  0, com.badlogic.gdx.Gdx.b.b(), com.badlogic.gdx.Gdx.b.c());
		shapeRenderer.end();
		com.badlogic.gdx.Gdx.g.k(3042);

        // Alpha changes by 0.1 per frame regardless of delta, so each half lasts about ten frames.
        // The switch happens under a fully black overlay.
        if (alpha >= 1f) {
            fadingIn = false;
        } else if (alpha <= 0f && !fadingIn) {
            ((Game) com.badlogic.gdx.Gdx.a.f()).setScreen(toScreen);
            shapeRenderer.dispose();
        }
		alpha += fadingIn ? 0.1f : -0.1f;
	}
	
}
