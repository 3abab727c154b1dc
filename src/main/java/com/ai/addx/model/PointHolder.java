/*
 * Holds an optional point of two doubles. getPoint returns null until setPoint is called, while a
 * new Point2 starts at (0.0, 0.0) and is shared by reference.
 */
package com.ai.addx.model;

public final class PointHolder {

    private Point2 point;

    public final Point2 getPoint() {
        return point;
    }

    public final void setPoint(Point2 point) {
        this.point = point;
    }

    public static final class Point2 {

        private double x;
        private double y;

        public final double getX() {
            return x;
        }

        public final double getY() {
            return y;
        }

        public final void setX(double x) {
            this.x = x;
        }

        public final void setY(double y) {
            this.y = y;
        }
    }
}
