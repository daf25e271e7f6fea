package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's Stage: its actors in the order they were added, and its actions. */
public final class Stage {
	private final FitViewport viewport;
	public final List<Actor> actors = new ArrayList<>();
	private final List<Action> actions = new ArrayList<>();

	public Stage(FitViewport viewport) {
		this.viewport = viewport;
	}

	/** Adds an actor last, taking it from where it was. */
	public void addActor(Actor actor) {
		actor.remove();
		actor.parent = this;
		actors.add(actor);
	}

	/** Adds an action. */
	public void addAction(Action action) {
		actions.add(action);
	}

	/** Runs the actions for this frame. */
	public void act() {
		for (Action action : new ArrayList<>(actions)) action.act(Gdx.graphics.getDeltaTime());
	}

	public OrthographicCamera getCamera() {
		return viewport.getCamera();
	}

	/** Draws nothing. */
	public void draw() {
	}
}
