/*
 * Plots a two-variable linear program and finds its optimum by sweeping the objective line. The
 * constructor scales both axes from the largest constraint ratio, builds one polygon per
 * constraint clipped to the plot rectangle, folds them into a single feasible polygon in screen
 * pixels and prepares a gray fill for it. Each render frame draws the plot, then moves the
 * objective line diagonally in 0.1 pixel steps until, after crossing the polygon's edges, it
 * misses them. The last point where a cut line meets the polygon becomes the optimum, converted to
 * units and shown with its objective value; otherwise a no-solution or infinite-solutions message
 * is shown. The flags computed, noIntersection and outOfRange carry this progress from frame to
 * frame.
 */
package com.belmerio.linearprogramsolver.simplex;

import com.belmerio.linearprogramsolver.SolverGame;
import com.belmerio.linearprogramsolver.tableau.Axes;
import com.belmerio.linearprogramsolver.tableau.ColoredSegment;
import com.belmerio.linearprogramsolver.tableau.ConstraintLine;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.ShortArray;

import java.text.DecimalFormat;
import com.badlogic.gdx.graphics.GL20;

/**
 * The type Graph screen.
 */
public final class GraphScreen extends FrameScreen {
    /**
     * The constant origin.
     */
    public static final Vector2 origin = new Vector2(110, 110);
    /**
     * Stays true until the save-on-solution hook has run, so the hook fires a single time even
     * though render repeats.
     */
    boolean firstFrame = true;
    /**
     * The X axis.
     */
    private Axes xAxis;
    /**
     * The Y axis.
     */
    private Axes yAxis;
    /**
     * Time stamps from System.currentTimeMillis; lastDotsTime starts at zero, so the first frame
     * already advances the waiting dots.
     */
    private long currentTime;
    private long lastDotsTime;
    private long checkTime;
    /**
     * Set once the result is final; it stops the line's movement and the dot cycle and switches
     * the text to the result.
     */
    private boolean computed;
    /**
     * Becomes true on the first frame in which the objective line crosses an edge of the feasible
     * polygon; only after that does a miss finish the sweep.
     */
    private boolean noIntersection;
    /**
     * Latched true when the optimum lies at or past the plot's top or right edge and never
     * cleared; it selects the infinite-solutions text and hides the marker.
     */
    private boolean outOfRange;
    /**
     * Indexed by constraint position, so constraint i is drawn in the i-th color.
     */
    private Color[] lineColors = {Color.RED, Color.ORANGE, Color.CYAN, Color.GREEN};
    /**
     * Cleared in the constructor when no constraint yields a region or two regions fail to
     * overlap; render then finishes at once with the no-solution text.
     */
    private boolean hasFeasibleRegion = false;
    /**
     * The Font.
     */
    private BitmapFont font;
    /**
     * Cycles through one, two and three dots while the sweep runs.
     */
    private String dots = ".";
    /**
     * The Shape renderer.
     */
    private ShapeRenderer shapeRenderer;
    /**
     * Top and right borders of the plot at y 406 and x 405; constraint lines are cut against them
     * to find where they leave the drawing area.
     */
    private ColoredSegment axisTop, axisRight;
    /**
     * Its endpoints are screen pixels and are moved by render on every step of the sweep.
     */
    private ConstraintLine objectiveLine;
    private ConstraintLine[] constraintLines;
    private String language;
    /**
     * Reused each frame as a flat three-point polygon along the objective line, to intersect that
     * line with the feasible polygon.
     */
    private Polygon cutLine;
    /**
     * Intersection of all constraint polygons in screen pixels; an empty polygon when there is
     * none.
     */
    private Polygon feasiblePolygon;
    /**
     * Optimal point in problem units, not pixels; null until found, and stays null without a
     * feasible region.
     */
    private Vector2 optimum;
    /**
     * Together with polySprite and fillTexture this draws the feasible polygon as a flat gray
     * fill; all three are created here and freed in dispose.
     */
    private PolygonSpriteBatch polyBatch;
    private PolygonSprite polySprite;
    private Texture fillTexture;
    private long lastMoveTime;
    private TextureRegion xLabel;
    private TextureRegion yLabel;

    /**
     * Instantiates a new Graph screen.
     *
     * @param game the game
     */
    public GraphScreen(SolverGame game) {
        super(game);
        language = game.settings.getLanguage();

        // The same two pixel points are handed to both axes, with index 0 for x and 1 for y.
        Vector2 defaultLowestPoint = new Vector2(110, 110);
        Vector2 defaultHighestPoint = new Vector2(110, 400);
        //ratio of each constraint value to each of its non-zero coefficients
        Array<Float> ratios = new Array<>();
        // Each nonzero coefficient gives the value where that constraint meets its axis, for
        // example 2x + 5y = 100 gives 50 and 20. At least one nonzero coefficient is needed, since
        // the last ratio is read below.
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < coefficients[i].length; j++) {
                if (coefficients[i][j] != 0) {
                    ratios.add(constraintValues[i] / (float) coefficients[i][j]);
                }
            }
        }
        ratios.sort();
        //pick the axis range from the last ratio
        float largestRatio = ratios.get(ratios.size - 1);
        float distance;
        // Rounds the ratio up to the next step, which becomes the axis span. Example: 250 gives
        // 300, 45 gives 50, and 5 gives 10. Anything from 900 up gives 1200.
        if (largestRatio >= 900) distance = 1200;
        else if (largestRatio >= 600) distance = 900;
        else if (largestRatio >= 300) distance = 600;
        else if (largestRatio >= 100) distance = 300;
        else if (largestRatio >= 90) distance = 100;
        else if (largestRatio >= 80) distance = 90;
        else if (largestRatio >= 70) distance = 80;
        else if (largestRatio >= 60) distance = 70;
        else if (largestRatio >= 50) distance = 60;
        else if (largestRatio >= 40) distance = 50;
        else if (largestRatio >= 30) distance = 40;
        else if (largestRatio >= 20) distance = 30;
        else if (largestRatio >= 10) distance = 20;
        else distance = 10;
        // The chosen span fixes pixelsPerUnit on both axes, which every later pixel position on
        // this screen depends on.
        xAxis = new Axes(0, defaultLowestPoint, defaultHighestPoint, distance);
        yAxis = new Axes(1, defaultLowestPoint, defaultHighestPoint, distance);
        // The font is owned by the asset manager and not disposed here; linear filtering keeps it
        // smooth when scaled in render.
        font = game.assets.get("fonts/comicSans.fnt", BitmapFont.class);
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        shapeRenderer = new ShapeRenderer();
        axisTop = new ColoredSegment(new Vector2(109, 406), new Vector2(405, 406), Color.BLUE);
        axisRight = new ColoredSegment(new Vector2(405, 406), new Vector2(405, 109), Color.BLUE);
        // The objective gets a right-hand side of 0, so it starts as the zero-value level line
        // that render then slides outward.
        objectiveLine = new ConstraintLine(objectiveCoefficients[0], objectiveCoefficients[1], 0, xAxis.pixelsPerUnit, yAxis.pixelsPerUnit, Color.YELLOW);
        constraintLines = new ConstraintLine[constraintValues.length];
        for (int i = 0; i < constraintLines.length; i++) {
            // Only the first two coefficients of each row are plotted, as the x and y terms.
            constraintLines[i] = new ConstraintLine(coefficients[i][0], coefficients[i][1], constraintValues[i], xAxis.pixelsPerUnit, yAxis.pixelsPerUnit, lineColors[i]);

        }

        // One reusable buffer of x, y pairs in pixels; each case empties it first, and it is
        // emptied again after its contents are copied into a polygon.
        FloatArray poly = new FloatArray();
        Polygon[] polygons = new Polygon[constraintLines.length];
        for (int i = 0; i < polygons.length; i++) {

            // intersect returns null when there is no crossing, so the branches below treat lines
            // that meet both axes, only the y axis, or only the x axis separately.
            Vector2 yAxisIntersection = constraintLines[i].intersect(yAxis);
            Vector2 xAxisIntersection = constraintLines[i].intersect(xAxis);
            Vector2 topMostIntersection = new Vector2();
            // intersectSegments fills the vector only on a hit, so a miss is turned into null for
            // the null checks below.
            if (!Intersector.intersectSegments(constraintLines[i].endpoints[0], constraintLines[i].endpoints[1], axisTop.points[0], axisTop.points[1], topMostIntersection)) {
                topMostIntersection = null;
            }
            Vector2 rightMostIntersection = new Vector2();
            if (!Intersector.intersectSegments(constraintLines[i].endpoints[0], constraintLines[i].endpoints[1], axisRight.points[0], axisRight.points[1], rightMostIntersection)) {
                rightMostIntersection = null;
            }
            // Each branch builds, inside the rectangle from the origin to (404, 415), the polygon
            // on one side of the constraint line; isBelow on the origin or a nearby test point
            // picks the side.
            if (yAxisIntersection != null) {
                if (xAxisIntersection != null) {
                    // Both intercepts positive: on the far side the polygon runs from the
                    // intercepts to the top-right corner, on the origin's side it is the triangle
                    // origin, y intercept, x intercept. Example: at 10 pixels per unit, x + y = 10
                    // meets the axes at pixels (210, 110) and (110, 210).
                    if (xAxisIntersection.x > origin.x && yAxisIntersection.y > origin.y) {
                        poly.size = 0;
                        if (!constraintLines[i].isBelow(new Vector2(origin.x, origin.y))) {
                            poly.add(xAxisIntersection.x, xAxisIntersection.y);
                            poly.add(yAxisIntersection.x, yAxisIntersection.y);
                            poly.add(yAxisIntersection.x, 415);
                            poly.add(404, 415); //topRight
                            poly.add(404, xAxisIntersection.y);
                        } else {
                            poly.add(origin.x, origin.y);
                            poly.add(yAxisIntersection.x, yAxisIntersection.y);
                            poly.add(xAxisIntersection.x, xAxisIntersection.y);
                        }
                    } else if (xAxisIntersection.x < origin.x && yAxisIntersection.y > origin.y) {
                        poly.size = 0;
                        if (!constraintLines[i].isBelow(new Vector2(origin.x, origin.y))) {
                            poly.add(yAxisIntersection.x, yAxisIntersection.y);
                            poly.add(yAxisIntersection.x, 415);
                            if (topMostIntersection == null) {
                                poly.add(rightMostIntersection.x, rightMostIntersection.y);
                            } else {
                                poly.add(topMostIntersection.x, topMostIntersection.y);
                            }
                        } else {
                            poly.add(origin.x, origin.y);
                            poly.add(yAxisIntersection.x, yAxisIntersection.y);
                            float rightEdgeY;
                            if (topMostIntersection != null) {
                                poly.add(topMostIntersection.x, topMostIntersection.y);
                                rightEdgeY = topMostIntersection.y;
                            } else {
                                poly.add(rightMostIntersection.x, rightMostIntersection.y);
                                rightEdgeY = rightMostIntersection.y;
                            }
                            poly.add(404, rightEdgeY);
                            poly.add(404, origin.y); //bottomRight
                        }
                    } else if (xAxisIntersection.x > origin.x && yAxisIntersection.y < origin.y) {
                        poly.size = 0;
                        if (!constraintLines[i].isBelow(new Vector2(origin.x, origin.y))) {
                            poly.add(xAxisIntersection.x, xAxisIntersection.y);
                            if (rightMostIntersection != null) {
                                poly.add(rightMostIntersection.x, rightMostIntersection.y);
                            } else {
                                poly.add(topMostIntersection.x, topMostIntersection.y);
                                poly.add(404, 415); //topRight
                            }
                            poly.add(404, xAxisIntersection.y);
                        } else {
                            poly.add(origin.x, origin.y);
                            poly.add(origin.x, 415); //topLeft
                            if (rightMostIntersection != null) {
                                poly.add(404, 415); //topRight
                                poly.add(rightMostIntersection.x, rightMostIntersection.y);
                            } else {
                                poly.add(topMostIntersection.x, topMostIntersection.y);
                            }
                            poly.add(xAxisIntersection.x, xAxisIntersection.y);
                        }
                    } else if (xAxisIntersection.x < origin.x && yAxisIntersection.y < origin.y) {
                        poly.size = 0;
                        if (!constraintLines[i].isBelow(new Vector2(origin.x, origin.y))) {
                            // Three (0, 0) points mark an empty region; the loop after the sort
                            // recognises it by a first vertex of (0, 0).
                            poly.add(0, 0);
                            poly.add(0, 0);
                            poly.add(0, 0);
                        } else {
                            poly.add(origin.x, origin.y);
                            poly.add(origin.x, 415); //topLeft
                            poly.add(404, 415); //topRight
                            poly.add(404, origin.y); //bottomRight
                        }
                    } else if (xAxisIntersection.equals(yAxisIntersection)) { //line passes through the origin
                        // Line through the origin: when slope times yCoef is negative, the point
                        // one unit along the x axis decides whether the polygon takes the part
                        // toward the top-left corner or toward the bottom-right corner.
                        if (constraintLines[i].slope * constraintLines[i].yCoef < 0) {
                            poly.size = 0;
                            poly.add(origin.x, origin.y);

                            if (!constraintLines[i].isBelow(new Vector2(origin.x + (1 * xAxis.pixelsPerUnit), origin.y))) {
                                poly.add(origin.x, 415); //topLeft
                                if (topMostIntersection != null) {
                                    poly.add(topMostIntersection.x, topMostIntersection.y);
                                } else {
                                    if (rightMostIntersection != null) {
                                        poly.add(404, 415); //topRight
                                        poly.add(rightMostIntersection.x, rightMostIntersection.y);
                                    }
                                }
                            } else {
                                if (topMostIntersection != null) {
                                    poly.add(topMostIntersection.x, topMostIntersection.y);
                                    poly.add(404, 415); //topRight
                                } else {
                                    if (rightMostIntersection != null) {
                                        poly.add(rightMostIntersection.x, rightMostIntersection.y);
                                    }
                                }
                                poly.add(404, origin.y); //bottomRight

                            }
                        } else {
                            // Otherwise a test point one unit down and left decides between a
                            // triangle 0.01 pixels wide at the origin and the whole rectangle.
                            poly.size = 0;
                            poly.add(origin.x, origin.y);

                            if (constraintLines[i].isBelow(new Vector2(origin.x - (1 * xAxis.pixelsPerUnit), origin.y - (1 * yAxis.pixelsPerUnit)))) {
                                poly.add(origin.x, origin.y + 0.01f);

                                poly.add(origin.x + 0.01f, origin.y);

                            } else {
                                poly.add(origin.x, 415); //topLeft
                                poly.add(404, 415); //topRight
                                poly.add(404, origin.y); //bottomRight

                            }
                        }
                    }
                } else if (yAxisIntersection.y > origin.y) {
                    poly.size = 0;
                    if (!constraintLines[i].isBelow(new Vector2(origin.x, origin.y))) {
                        poly.add(yAxisIntersection.x, yAxisIntersection.y);
                        poly.add(origin.x, 415); //topLeft
                        poly.add(404, 415); //topRight
                        poly.add(404, yAxisIntersection.y);
                    } else {
                        poly.add(origin.x, origin.y);
                        poly.add(yAxisIntersection.x, yAxisIntersection.y);
                        poly.add(404, constraintLines[i].endpoints[1].y);
                        poly.add(404, origin.y); //bottomRight
                    }
                } else {
                    poly.size = 0;
                    if (!constraintLines[i].isBelow(new Vector2(origin.x, origin.y))) {
                        poly.add(0, 0);
                        poly.add(0, 0);
                        poly.add(0, 0);
                    } else {
                        poly.add(origin.x, origin.y);
                        poly.add(origin.x, 415); //topLeft
                        poly.add(404, 415); //topRight
                        poly.add(404, origin.y); //bottomRight
                    }
                }
            } else {
                // No y intercept: a line meeting the x axis right of the origin splits the plot
                // into a left and a right part, both closed at the top edge.
                if (xAxisIntersection.x > origin.x) {
                    poly.size = 0;
                    if (constraintLines[i].isBelow(new Vector2(origin.x, origin.y))) {
                        poly.add(origin.x, origin.y);
                        poly.add(origin.x, 415); //topLeft
                        poly.add(constraintLines[i].endpoints[1].x, 415);
                        poly.add(xAxisIntersection.x, xAxisIntersection.y);
                    } else {
                        poly.add(xAxisIntersection.x, xAxisIntersection.y);
                        poly.add(topMostIntersection.x, 415);
                        poly.add(404, 415); //topRight
                        poly.add(404, origin.y); //bottomRight
                    }
                } else {
                    poly.size = 0;
                    if (!constraintLines[i].isBelow(new Vector2(origin.x, origin.y))) {
                        poly.add(0, 0);
                        poly.add(0, 0);
                        poly.add(0, 0);
                    } else {
                        poly.add(origin.x, origin.y);
                        poly.add(origin.x, 415); //topLeft
                        poly.add(404, 415); //topRight
                        poly.add(404, origin.y); //bottomRight
                    }
                }
            }
            // toArray returns a new array, so clearing poly afterwards leaves this polygon's
            // vertices intact.
            polygons[i] = new Polygon();
            polygons[i].setVertices(poly.toArray());
            poly.size = 0;
        }

        //sort polygons by vertex count, ascending
        for (int k = 0; k < polygons.length; k++) {
            for (int j = k + 1; j < polygons.length; j++) {
                // Swapping by vertex-array length puts marker polygons and triangles, six floats
                // each, at the front of the fold.
                if (polygons[k].getVertices().length > polygons[j].getVertices().length) {
                    Polygon temp = polygons[k];
                    polygons[k] = polygons[j];
                    polygons[j] = temp;
                }
            }
        }
        // feasiblePolygon also serves as the output buffer of the fold below.
        cutLine = new Polygon();
        feasiblePolygon = new Polygon();

        // A feasible region may exist as soon as any constraint polygon is not the (0, 0)
        // placeholder; the fold below drops it when two regions don't overlap.
        for (int i = 0; i < polygons.length; i++) {
            if (polygons[i].getVertices()[0] != 0 || polygons[i].getVertices()[1] != 0) hasFeasibleRegion = true;
        }
        if (!hasFeasibleRegion) {
            // A null optimum makes render show the no-solution text.
            optimum = null;
        } else {

            // Folds the polygons left to right: each overlap is written into the next slot, so it
            // is intersected with the following polygon. When two polygons don't overlap, a
            // placeholder among them, there is no feasible region.
            for (int i = 0; i < polygons.length - 1; i++) {
                // The overlap is written into feasiblePolygon and stored back at i + 1, so three
                // constraints A, B, C give A∩B on the first pass and (A∩B)∩C on the second. With
                // one constraint the loop does not run and feasiblePolygon stays empty.
                if (Intersector.intersectPolygons(polygons[i + 1], polygons[i], feasiblePolygon)) {
                    polygons[i + 1] = feasiblePolygon;
                } else {
                    hasFeasibleRegion = false;
                    // A fresh empty polygon replaces any partial overlap.
                    feasiblePolygon = new Polygon();
                    break;
                }
            }
        }

        polyBatch = new PolygonSpriteBatch();
        // One gray pixel stretched over the triangles gives a flat fill; the texture holds its own
        // copy of the pixels, so the pixmap can be freed right away.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.GRAY);
        pixmap.fill();
        fillTexture = new Texture(pixmap);
        pixmap.dispose();
        TextureRegion fillRegion = new TextureRegion(fillTexture);
        EarClippingTriangulator triangulator = new EarClippingTriangulator();
        // PolygonRegion needs triangles as index triples into the vertex array; the vertices stay
        // in screen pixels, so the sprite is drawn without an offset.
        ShortArray triangles = triangulator.computeTriangles(feasiblePolygon.getVertices());

        PolygonRegion feasibleRegion = new PolygonRegion(fillRegion, feasiblePolygon.getVertices(), triangles.toArray());

        polySprite = new PolygonSprite(feasibleRegion);
        // The movement timer starts here, so the first step comes more than 10 ms after
        // construction.
        lastMoveTime = System.currentTimeMillis();
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        xLabel = atlas.findRegion("x1");
        yLabel = atlas.findRegion("x2");

    }

    /**
     * Reports whether the segment crosses or touches any polygon edge, walking edges from the last
     * vertex round to the first; a segment lying wholly inside, touching no edge, gives false.
     * Needs at least one vertex.
     */
    private static boolean segmentHitsPolygon(Vector2 start, Vector2 end, Polygon polygon) {
        float[] vertices = polygon.getVertices();
        float x1 = start.x;
        float y1 = start.y;
        float x2 = end.x;
        float y2 = end.y;
        // n counts floats, two per vertex; starting at the last vertex makes the first edge the
        // closing one.
        int n = vertices.length;
        float x3 = vertices[n - 2];
        float y3 = vertices[n - 1];
        for (int i = 0; i < n; i += 2) {
            float x4 = vertices[i];
            float y4 = vertices[i + 1];
            // d is the cross product of the segment and edge directions; zero means parallel, and
            // such an edge never counts as a hit, even when it overlaps the segment.
            float d = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);
            if (d != 0) {
                float yd = y1 - y3;
                float xd = x1 - x3;
                // ua is the hit's position along the segment and ub along the edge, both as
                // fractions from 0 to 1. Example: segment (0,0) to (2,2) against edge (0,2) to
                // (2,0) gives d = -8, ua = 0.5 and ub = 0.5, a hit at (1,1).
                float ua = ((x4 - x3) * yd - (y4 - y3) * xd) / d;
                if (ua >= 0 && ua <= 1) {
                    float ub = ((x2 - x1) * yd - (y2 - y1) * xd) / d;
                    if (ub >= 0 && ub <= 1) {
                        return true;
                    }
                }
            }

            // The current vertex becomes the start of the next edge.
            x3 = x4;
            y3 = y4;
        }
        return false;
    }


    @Override
    public void dispose() {
        // Frees only what this screen created; the font stays with the asset manager.
        shapeRenderer.dispose();
        polyBatch.dispose();
        fillTexture.dispose();
    }

    @Override
    public void render(float delta) {
        // Drawing goes back to front: background, axes, constraint lines, gray fill, objective
        // line, text, stage, then the optimum marker.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        shapeRenderer.setColor(game.theme.background);
        polyBatch.setColor(game.theme.background);

        game.batch.begin();
        game.batch.draw(backgroundRegion, 0, 0);
        game.batch.end();
        shapeRenderer.setColor(Color.WHITE);
        xAxis.drawAxes(shapeRenderer);
        yAxis.drawAxes(shapeRenderer);
        for (int i = 0; i < constraintLines.length; i++) {
            constraintLines[i].draw(shapeRenderer);
        }
        polyBatch.begin();
        polySprite.draw(polyBatch);
        polyBatch.end();
        objectiveLine.draw(shapeRenderer);
        // Without a feasible region there is nothing to sweep, so the result is final at once.
        if (!hasFeasibleRegion) computed = true;

        //Intersection between feasible sol line and cut line
        if (hasFeasibleRegion && !segmentHitsPolygon(objectiveLine.endpoints[0], objectiveLine.endpoints[1], feasiblePolygon)) {

            // Reached on frames where the objective line misses every edge of the feasible
            // polygon. Moving the first end 0.01 down and the second 0.01 left tilts the line
            // slightly before the cut line is taken from it.
            objectiveLine.setEndpoints(new Vector2(objectiveLine.endpoints[0].x, objectiveLine.endpoints[0].y - 0.01f), new Vector2(objectiveLine.endpoints[1].x - 0.01f, objectiveLine.endpoints[1].y));
            // The cut line is a flat triangle of the two ends and the midpoint, so
            // intersectPolygons can clip it against the feasible polygon like any other polygon.
            cutLine.setVertices(new float[]{objectiveLine.endpoints[0].x, objectiveLine.endpoints[0].y, (objectiveLine.endpoints[0].x + objectiveLine.endpoints[1].x) / 2, (objectiveLine.endpoints[0].y + objectiveLine.endpoints[1].y) / 2, objectiveLine.endpoints[1].x, objectiveLine.endpoints[1].y});
            Polygon findOptimum = new Polygon();
            Intersector.intersectPolygons(cutLine, feasiblePolygon, findOptimum);
            if (findOptimum.getVertices().length != 0) {
                //Find the optimum
                optimum = new Vector2((findOptimum.getVertices()[0] - origin.x) / xAxis.pixelsPerUnit, (findOptimum.getVertices()[1] - origin.y) / yAxis.pixelsPerUnit);
                // Snaps float noise by reading the printed value: 2.9953 contains .99 and becomes
                // 3, 4.0012 contains .00 and becomes 4, while 2.5 stays as it is.
                if (String.valueOf(optimum.x).contains(".99")) {
                    optimum.x = (int) optimum.x + 1;
                } else if (String.valueOf(optimum.x).contains(".00")) {
                    optimum.x = (int) optimum.x;
                }
                if (String.valueOf(optimum.y).contains(".99")) {
                    optimum.y = (int) optimum.y + 1;
                } else if (String.valueOf(optimum.y).contains(".00")) {
                    optimum.y = (int) optimum.y;
                }
            }
            // A miss finishes the sweep only if the line crossed the polygon on an earlier frame;
            // a line that starts clear of the region keeps moving until it reaches it and then
            // leaves it.
            if (noIntersection) {
                computed = true;
            }
        } else {
            // Any frame in which the line crosses an edge arms the finish check above.
            noIntersection = true;

        }

        currentTime = System.currentTimeMillis();
        // While unfinished, both ends move 0.1 pixels right and up, at most once per frame and
        // only after 10 ms, so the line slides diagonally.
        if (currentTime - lastMoveTime > 10 && !computed) {
            lastMoveTime = System.currentTimeMillis();
            objectiveLine.setEndpoints(new Vector2(objectiveLine.endpoints[0].x + 0.1f, objectiveLine.endpoints[0].y + 0.1f), new Vector2(objectiveLine.endpoints[1].x + 0.1f, objectiveLine.endpoints[1].y + 0.1f));
        }

        checkTime = System.currentTimeMillis();
        // Every 500 ms the dots go from one to two to three and back to one.
        if (checkTime - lastDotsTime > 500 && !computed) {
            lastDotsTime = System.currentTimeMillis();
            dots = dots.equals(".") ? dots + '.' : dots.equals("..") ? dots + '.' : ".";
        }


        game.batch.begin();
        game.batch.draw(frameRegion, 0, 0);
        xAxis.drawLabels(game.batch, font);
        yAxis.drawLabels(game.batch, font);
        // The result text is drawn at 0.8 scale.
        font.getData().setScale(0.8f, 0.8f);
        if (computed) {
            if (optimum != null) {
                // An optimum at or past the top edge (415) or right edge (403) is reported as
                // infinitely many solutions instead of a point.
                if (origin.y + optimum.y * yAxis.pixelsPerUnit >= 415 || origin.x + optimum.x * xAxis.pixelsPerUnit >= 403) {
                    outOfRange = true;
                }
                if (!outOfRange) {
                    if (language.equals("French") || language.equals("français")) {
                        // Both strings start at the same position; the leading newline pushes the
                        // second one line lower. The optimum value is x times the first objective
                        // coefficient plus y times the second, and ##.## prints at most two
                        // decimals, so 3.456 shows as 3.46.
                        font.draw(game.batch, "- Solution optimale : (" + new DecimalFormat("##.##").format(optimum.x) + " ; " + new DecimalFormat("##.##").format(optimum.y) + ")", 352.38098f, 338.46155f);
                        font.draw(game.batch, "\n- L'optimum : " + new DecimalFormat("##.##").format((optimum.x * objectiveCoefficients[0]) + (optimum.y * objectiveCoefficients[1])), 352.38098f, 338.46155f);

                    } else {
                        font.draw(game.batch, "- Optimal solution : (" + new DecimalFormat("##.##").format(optimum.x) + " ; " + new DecimalFormat("##.##").format(optimum.y) + ")", 352.38098f, 338.46155f);
                        font.draw(game.batch, "\n- The optimum : " + new DecimalFormat("##.##").format((optimum.x * objectiveCoefficients[0]) + (optimum.y * objectiveCoefficients[1])), 352.38098f, 338.46155f);

                    }
                } else if (language.equals("French") || language.equals("français")) {
                    font.draw(game.batch, "Il y a une infinité de\nsolutions.", 411.1111f, 338.46155f);
                } else {
                    font.draw(game.batch, "There is an infinity of\nsolutions.", 411.1111f, 338.46155f);

                }
            } else if (language.equals("French") || language.equals("français")) {
                font.draw(game.batch, "Il n'y a pas de solutions.", 411.1111f, 338.46155f);

            } else {
                font.draw(game.batch, "There are no solutions.", 411.1111f, 338.46155f);

            }
        } else {
            if (language.equals("French") || language.equals("français")) {
                font.draw(game.batch, "Veuillez patientez" + dots, 411.1111f, 338.46155f);

            } else {
                font.draw(game.batch, "Please wait" + dots, 411.1111f, 338.46155f);

            }
        }

        game.batch.end();
        stage.act();
        stage.draw();
        // The save-on-solution hook runs on the first frame with an optimum, and only when that
        // setting is on.
        if (optimum != null) {
            if (game.settings.isSaveOnSolutionEnabled() && firstFrame) {
                game.settings.onSolutionFound();
                firstFrame = false;
            }
            if (!outOfRange) {
                // A brown disc of radius 5 pixels marks the optimum, drawn after the stage so it
                // sits on top, and only inside the plot.
                shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                shapeRenderer.setColor(Color.BROWN);
                shapeRenderer.circle(
                        origin.x + optimum.x * xAxis.pixelsPerUnit,
                        origin.y + optimum.y * yAxis.pixelsPerUnit,
                        5
                );
                shapeRenderer.end();
            }
        }


    }

}
