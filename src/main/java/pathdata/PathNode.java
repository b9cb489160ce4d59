/*
 * Stores one SVG-style path command letter with its numeric arguments and replays arrays of such
 * nodes onto an android.graphics.Path. toPath walks the nodes in order, carrying the current
 * point, last control point and subpath start from one node to the next. It sends each group of
 * arguments to the matching Path call, and elliptical arcs go to drawArc, which turns them into
 * cubic Bézier segments. Arguments are read in fixed-size groups per command, so one node can hold
 * several repeated segments.
 */
package pathdata;

import android.graphics.Path;
import android.util.Log;

import arrays.ArrayUtils;

public final class PathNode {
    /**
     * Command letter; toPath treats upper case as absolute coordinates and lower case as offsets
     * from the current point.
     */
    public char type;
    /**
     * Arguments for one or more repetitions of the command, stored back to back in groups whose
     * size depends on type.
     */
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathNode(PathNode other) {
        this.type = other.type;
        float[] params = other.params;
        this.params = ArrayUtils.copyOf(params, params.length);
    }

    /**
     * Draws an elliptical arc from (previousControlPointX, previousControlPointY) to (x1, y1),
     * with radii a and b rotated by theta degrees. The two flags pick one of the four possible
     * arcs, as SVG's large-arc and sweep flags do. Both end points are mapped into a frame where
     * the ellipse is the unit circle, the centre is found there and mapped back, and the sweep is
     * split into cubic segments appended to path.
     */
    public static void drawArc(Path path, float previousControlPointX, float previousControlPointY, float x1, float y1, float a, float b, float theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        double thetaRadians = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaRadians);
        double sinTheta = Math.sin(thetaRadians);
        double e1x = previousControlPointX;
        double e1y = previousControlPointY;
        double radiusX = a;
        // end points rotated and scaled onto the unit circle
        double x0p = (e1y * sinTheta + e1x * cosTheta) / radiusX;
        double radiusY = b;
        double y0p = (e1y * cosTheta + -previousControlPointX * sinTheta) / radiusY;
        double y1d = y1;
        double x1p = (y1d * sinTheta + x1 * cosTheta) / radiusX;
        double y1p = (y1d * cosTheta + -x1 * sinTheta) / radiusY;
        // (dx, dy) is the chord in unit-circle space, (xm, ym) is its midpoint, and dsq is the
        // squared chord length.
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2.0;
        double ym = (y0p + y1p) / 2.0;
        double dsq = dy * dy + dx * dx;
        // Identical end points define no arc, so nothing is drawn.
        if (dsq == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // On a unit circle the centre lies on the chord's perpendicular bisector at sqrt(1/dsq -
        // 1/4) chord lengths from the midpoint. A negative value means the chord is longer than
        // the diameter 2.
        double disc = 1.0 / dsq - 0.25;
        if (disc < 0.0) {
            Log.w("PathParser", "Points are too far apart " + dsq);
            // The radii cannot span the chord, so both are scaled by sqrt(dsq)/1.99999 and the
            // call is retried. Example: dsq = 9 gives adjust ≈ 1.5, and the retried unit-space
            // chord is 3/1.5 ≈ 1.99999, just under the diameter.
            float adjust = (float) (Math.sqrt(dsq) / 1.99999);
            drawArc(path, previousControlPointX, previousControlPointY, x1, y1, a * adjust, b * adjust, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        double s = Math.sqrt(disc);
        double sdx = dx * s;
        double sdy = s * dy;
        double cx;
        double cy;
        // (-sdy, sdx) is the chord turned a quarter turn and scaled to the centre distance. The
        // sign picks whichever of the two centres gives the requested large or small arc in the
        // requested direction.
        if (isMoreThanHalf == isPositiveArc) {
            cx = xm - sdy;
            cy = ym + sdx;
        } else {
            cx = xm + sdy;
            cy = ym - sdx;
        }
        double eta1 = Math.atan2(y0p - cy, x0p - cx);
        double sweep = Math.atan2(y1p - cy, x1p - cx) - eta1;
        // The atan2 difference lies in (-2π, 2π), and its sign may disagree with isPositiveArc.
        // Shifting by 2π makes the direction match; for example, -π/2 with a positive arc becomes
        // 3π/2.
        if (isPositiveArc != sweep >= 0.0) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }
        // The centre is scaled back by the radii and rotated by theta into path coordinates.
        double scaledCx = cx * radiusX;
        double scaledCy = cy * radiusY;
        double centerX = scaledCx * cosTheta - scaledCy * sinTheta;
        double centerY = scaledCy * cosTheta + scaledCx * sinTheta;
        // the arc is approximated by cubic segments of at most a quarter of PI each
        int numSegments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
        double cosTheta1 = Math.cos(thetaRadians);
        double sinTheta1 = Math.sin(thetaRadians);
        double cosEta1 = Math.cos(eta1);
        double sinEta1 = Math.sin(eta1);
        double negRadiusX = -radiusX;
        double negRxCos = negRadiusX * cosTheta1;
        double rySin = radiusY * sinTheta1;
        // (ep1x, ep1y) is the derivative of the rotated ellipse at eta1, which gives the tangent
        // direction for the first control point of each segment.
        double ep1x = negRxCos * sinEta1 - rySin * cosEta1;
        double negRxSin = negRadiusX * sinTheta1;
        double ryCos = radiusY * cosTheta1;
        double ep1y = cosEta1 * ryCos + sinEta1 * negRxSin;
        double anglePerSegment = sweep / numSegments;
        int i = 0;
        while (i < numSegments) {
            double eta2 = eta1 + anglePerSegment;
            double sinEta2 = Math.sin(eta2);
            double cosEta2 = Math.cos(eta2);
            double e2x = radiusX * cosTheta1 * cosEta2 + centerX - rySin * sinEta2;
            double e2y = ryCos * sinEta2 + (radiusX * sinTheta1 * cosEta2 + centerY);
            double ep2x = negRxCos * sinEta2 - rySin * cosEta2;
            double ep2y = cosEta2 * ryCos + sinEta2 * negRxSin;
            double delta = eta2 - eta1;
            double tanDiff2 = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // alpha = sin(δ)·(sqrt(4 + 3·tan²(δ/2)) − 1)/3 is the tangent length that places each
            // control point along the tangent from its end point, so the cubic closely follows the
            // elliptic segment.
            double alpha = (Math.sqrt(tanDiff2 * 3.0 * tanDiff2 + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0f, 0.0f);
            path.cubicTo((float) (ep1x * alpha + e1x), (float) (ep1y * alpha + e1y), (float) (e2x - alpha * ep2x),
                    (float) (e2y - alpha * ep2y), (float) e2x, (float) e2y);
            i++;
            // Each segment's end point and tangent become the next segment's start, so consecutive
            // cubics join smoothly.
            eta1 = eta2;
            ep1y = ep2y;
            ep1x = ep2x;
            e1x = e2x;
            e1y = e2y;
        }
    }

    /**
     * Replays the nodes onto p in order. The state starts at (0, 0) because current is
     * zero-filled, so a leading relative m acts like an absolute move.
     */
    public static void toPath(PathNode[] nodesData, Path p) {
        // current point, last control point and start of the current subpath
        float[] current = new float[6];
        // Starting as 'm' means a leading s or t finds no earlier curve to reflect.
        char previousCommand = 'm';
        for (int i = 0; i < nodesData.length; i++) {
            PathNode pathNode = nodesData[i];
            char command = pathNode.type;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlPointX = current[2];
            float ctrlPointY = current[3];
            float currentSegmentStartX = current[4];
            float currentSegmentStartY = current[5];
            // Number of params one repetition uses. The default of 2 covers M, L, T, their
            // lower-case forms, Z and any unrecognised letter.
            int length = 2;
            switch (command) {
                case 'A':
                case 'a':
                    length = 7;
                    break;
                case 'C':
                case 'c':
                    length = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    length = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    length = 4;
                    break;
                // After closing, the pen moves back to the subpath start so following relative
                // commands measure from there. Z still runs the params loop below, where default
                // ignores it.
                case 'Z':
                case 'z':
                    p.close();
                    p.moveTo(currentSegmentStartX, currentSegmentStartY);
                    currentX = currentSegmentStartX;
                    ctrlPointX = currentX;
                    currentY = currentSegmentStartY;
                    ctrlPointY = currentY;
                    break;
            }
            float[] params = pathNode.params;
            // Each pass handles one group of arguments; for example, an L node with params
            // {1,2,3,4} draws two lines. A params length that is not a multiple of length throws
            // ArrayIndexOutOfBoundsException on the last partial group.
            for (int k = 0; k < params.length; k += length) {
                switch (command) {
                    case 'A':
                        drawArc(p, currentX, currentY, params[k + 5], params[k + 6], params[k + 0], params[k + 1], params[k + 2], params[k + 3] != 0.0f, params[k + 4] != 0.0f);
                        currentX = params[k + 5];
                        currentY = params[k + 6];
                        ctrlPointY = currentY;
                        ctrlPointX = currentX;
                        break;
                    case 'C':
                        p.cubicTo(params[k + 0], params[k + 1], params[k + 2], params[k + 3], params[k + 4], params[k + 5]);
                        currentX = params[k + 4];
                        currentY = params[k + 5];
                        ctrlPointX = params[k + 2];
                        ctrlPointY = params[k + 3];
                        break;
                    case 'H':
                        p.lineTo(params[k + 0], currentY);
                        currentX = params[k + 0];
                        break;
                    case 'L':
                        p.lineTo(params[k + 0], params[k + 1]);
                        currentX = params[k + 0];
                        currentY = params[k + 1];
                        break;
                    case 'M':
                        currentX = params[k + 0];
                        currentY = params[k + 1];
                        // Only the first pair of an M node moves the pen and sets the subpath
                        // start; later pairs in the same node draw lines.
                        if (k > 0) {
                            p.lineTo(currentX, currentY);
                        } else {
                            p.moveTo(currentX, currentY);
                            currentSegmentStartX = currentX;
                            currentSegmentStartY = currentY;
                        }
                        break;
                    case 'Q':
                        p.quadTo(params[k + 0], params[k + 1], params[k + 2], params[k + 3]);
                        ctrlPointX = params[k + 0];
                        ctrlPointY = params[k + 1];
                        currentX = params[k + 2];
                        currentY = params[k + 3];
                        break;
                    case 'S':
                        // reflect the previous control point when following a cubic curve
                        if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                            currentY = currentY * 2.0f - ctrlPointY;
                            currentX = currentX * 2.0f - ctrlPointX;
                        }
                        // When no reflection applies, the first control point is simply the
                        // current point.
                        p.cubicTo(currentX, currentY, params[k + 0], params[k + 1], params[k + 2], params[k + 3]);
                        ctrlPointX = params[k + 0];
                        ctrlPointY = params[k + 1];
                        currentX = params[k + 2];
                        currentY = params[k + 3];
                        break;
                    case 'T':
                        // reflect the previous control point when following a quadratic curve
                        if (previousCommand == 'q' || previousCommand == 't' || previousCommand == 'Q' || previousCommand == 'T') {
                            currentX = currentX * 2.0f - ctrlPointX;
                            currentY = currentY * 2.0f - ctrlPointY;
                        }
                        p.quadTo(currentX, currentY, params[k + 0], params[k + 1]);
                        // T stores its computed, possibly reflected, control point so that a
                        // following T can reflect it again.
                        ctrlPointY = currentY;
                        ctrlPointX = currentX;
                        currentX = params[k + 0];
                        currentY = params[k + 1];
                        break;
                    case 'V':
                        p.lineTo(currentX, params[k + 0]);
                        currentY = params[k + 0];
                        break;
                    case 'a':
                        // A relative arc converts its end point to absolute coordinates before
                        // calling drawArc; the radii, rotation and flags are used as given.
                        drawArc(p, currentX, currentY, params[k + 5] + currentX, params[k + 6] + currentY, params[k + 0], params[k + 1], params[k + 2], params[k + 3] != 0.0f, params[k + 4] != 0.0f);
                        currentX += params[k + 5];
                        currentY += params[k + 6];
                        ctrlPointY = currentY;
                        ctrlPointX = currentX;
                        break;
                    case 'c':
                        p.rCubicTo(params[k + 0], params[k + 1], params[k + 2], params[k + 3], params[k + 4], params[k + 5]);
                        // Control points of relative commands are stored as absolute positions, so
                        // a later S/s or T/t can reflect them whichever case it uses.
                        ctrlPointX = params[k + 2] + currentX;
                        ctrlPointY = params[k + 3] + currentY;
                        currentX += params[k + 4];
                        currentY += params[k + 5];
                        break;
                    case 'h':
                        p.rLineTo(params[k + 0], 0.0f);
                        currentX += params[k + 0];
                        break;
                    case 'l':
                        p.rLineTo(params[k + 0], params[k + 1]);
                        currentX += params[k + 0];
                        currentY += params[k + 1];
                        break;
                    case 'm': {
                        float dx = params[k + 0];
                        currentX += dx;
                        float dy = params[k + 1];
                        currentY += dy;
                        if (k > 0) {
                            p.rLineTo(dx, dy);
                        } else {
                            p.rMoveTo(dx, dy);
                            currentSegmentStartY = currentY;
                            currentSegmentStartX = currentX;
                        }
                        break;
                    }
                    case 'q':
                        p.rQuadTo(params[k + 0], params[k + 1], params[k + 2], params[k + 3]);
                        ctrlPointX = params[k + 0] + currentX;
                        ctrlPointY = params[k + 1] + currentY;
                        currentX += params[k + 2];
                        currentY += params[k + 3];
                        break;
                    case 's': {
                        float reflectiveCtrlPointX;
                        float reflectiveCtrlPointY;
                        // The reflected control point is expressed as an offset from the current
                        // point: current minus the last control point. It is zero, meaning the
                        // current point itself, when the previous command was not a cubic.
                        if (previousCommand != 'c' && previousCommand != 's' && previousCommand != 'C' && previousCommand != 'S') {
                            reflectiveCtrlPointY = 0.0f;
                            reflectiveCtrlPointX = 0.0f;
                        } else {
                            reflectiveCtrlPointY = currentY - ctrlPointY;
                            reflectiveCtrlPointX = currentX - ctrlPointX;
                        }
                        p.rCubicTo(reflectiveCtrlPointX, reflectiveCtrlPointY, params[k + 0], params[k + 1], params[k + 2], params[k + 3]);
                        ctrlPointX = params[k + 0] + currentX;
                        ctrlPointY = params[k + 1] + currentY;
                        currentX += params[k + 2];
                        currentY += params[k + 3];
                        break;
                    }
                    case 't': {
                        float reflectiveCtrlPointX;
                        float reflectiveCtrlPointY;
                        // Same rule for quadratics: the offset is zero unless the previous command
                        // was q, t, Q or T.
                        if (previousCommand != 'q' && previousCommand != 't' && previousCommand != 'Q' && previousCommand != 'T') {
                            reflectiveCtrlPointY = 0.0f;
                            reflectiveCtrlPointX = 0.0f;
                        } else {
                            reflectiveCtrlPointX = currentX - ctrlPointX;
                            reflectiveCtrlPointY = currentY - ctrlPointY;
                        }
                        p.rQuadTo(reflectiveCtrlPointX, reflectiveCtrlPointY, params[k + 0], params[k + 1]);
                        ctrlPointX = reflectiveCtrlPointX + currentX;
                        ctrlPointY = reflectiveCtrlPointY + currentY;
                        currentX += params[k + 0];
                        currentY += params[k + 1];
                        break;
                    }
                    case 'v':
                        p.rLineTo(0.0f, params[k + 0]);
                        currentY += params[k + 0];
                        break;
                    default:
                        break;
                }
                // Updated after every group, so the second group of an s node reflects the control
                // point left by the first.
                previousCommand = command;
            }
            // The local state is written back so the next node starts where this one ended.
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlPointX;
            current[3] = ctrlPointY;
            current[4] = currentSegmentStartX;
            current[5] = currentSegmentStartY;
            // This also sets previousCommand for nodes whose params are empty, such as Z, which
            // never enter the loop above.
            previousCommand = nodesData[i].type;
        }
    }
}
