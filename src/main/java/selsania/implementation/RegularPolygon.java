package selsania.implementation;

import garletro.Position;
import garletro.behaviors.Speed;

import java.awt.Polygon;

/**
 * The shapes of the capabilities: a regular polygon around a position, its first corner along
 * the vector given as a speed (x and y only).
 */
final class RegularPolygon {
    static final float SIZE = 7;

    static Polygon get(Position p, Speed v, int sides, float sign) {
	double angle = Math.atan2(sign * v.getSpeedY(), sign * v.getSpeedX());
	Polygon polygon = new Polygon();
	for (int i = 0; i < sides; i++) {
	    double a = angle + 2 * Math.PI * i / sides;
	    polygon.addPoint((int) Math.round(p.getX() + SIZE * Math.cos(a)),
			     (int) Math.round(p.getY() + SIZE * Math.sin(a)));
	}
	return polygon;
    }

    private RegularPolygon() {
    }
}
