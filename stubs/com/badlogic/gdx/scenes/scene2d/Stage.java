package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.b.a_2;
import com.badlogic.gdx.utils.viewport.FitViewport;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's Stage: its actors in the order they were added, and its actions. */
public final class Stage {
	public final FitViewport b;
	public final List<Actor> actors = new ArrayList<>();
	private final List<a_2> actions = new ArrayList<>();

	public Stage(FitViewport viewport) {
		b = viewport;
	}

	/** Adds an actor last, taking it from where it was. */
	public void a(Actor actor) {
		actor.remove();
		actor.parent = this;
		actors.add(actor);
	}

	/** Adds an action. */
	public void a(a_2 action) {
		actions.add(action);
	}

	/** Runs the actions for this frame. */
	public void c() {
		for (a_2 action : new ArrayList<>(actions)) action.a(Gdx.b.f());
	}

	/** Draws nothing. */
	public void a() {
	}
}
