package selsania.implementation;

import garletro.Position;
import garletro.behaviors.Speed;

import java.awt.Polygon;

/**
 * The shape of out: a triangle pointing against the vector.
 */
public class TriangleOUT {
    public static Polygon get(Position p, Speed v) {
	return RegularPolygon.get(p, v, 3, -1);
    }
}
