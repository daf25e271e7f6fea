/*
 * Draws one screen with a full-window black rectangle over it whose alpha rises by 0.1 per frame,
 * then draws the destination screen while the alpha falls back. When the alpha reaches 0 on the
 * way down, it hands control to the destination screen through Game.setScreen and disposes its
 * renderer, so the application listener must be a Game.
 */
package com.belmerio.linearprogramsolver.simplex;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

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
		Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		(fadingIn ? fromScreen : toScreen ).render(Gdx.graphics.getDeltaTime());

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setColor(0, 0, 0, alpha);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.rect(0,  0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);

        // The checks run before the step, so the frame that reaches alpha 1 is drawn fully black
        // before the direction flips.
        if (alpha >= 1f) {
            fadingIn = false;
        } else if (alpha <= 0f && !fadingIn) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(toScreen);
            shapeRenderer.dispose();
        }
		// The step is a fixed 0.1 per frame and ignores delta, so each half lasts about ten
		// frames.
		alpha += fadingIn ? 0.1f : -0.1f;
	}
	
}
