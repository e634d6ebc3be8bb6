/*
 * Interpolates between two Point beans for an animator. Both coordinates stay float, while the
 * author position, title size and padding are cast to int after interpolation, which truncates
 * them towards zero.
 */
package com.milenex.match.View;

import android.animation.TypeEvaluator;

import com.milenex.match.Bean.Point;

/**
 * Moves every value of a Point linearly from the start to the end point.
 */
public class PointFEvaluator implements TypeEvaluator<Point> {

    @Override
    public Point evaluate(float fraction, Point start, Point end) {
        return new Point(between(fraction, start.getX(), end.getX()),
                between(fraction, start.getY(), end.getY()),
                (int) between(fraction, start.getAuthorX(), end.getAuthorX()),
                (int) between(fraction, start.getAuthorY(), end.getAuthorY()),
                (int) between(fraction, start.getTitleHight(), end.getTitleHight()),
                (int) between(fraction, start.getTitleWidth(), end.getTitleWidth()),
                (int) between(fraction, start.getPaddind(), end.getPaddind()));
    }

    /**
     * Linear blend: start 10, end 30 and fraction 0.25 give 10 + 0.25 * 20 = 15. Fractions below 0
     * or above 1 extrapolate past the ends.
     */
    private float between(float fraction, float start, float end) {
        return start + fraction * (end - start);
    }
}
