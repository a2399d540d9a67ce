package selsania.implementation;

import garletro.Position;
import garletro.behaviors.Speed;

import java.awt.Polygon;

/**
 * The shape of in: a triangle pointing along the vector.
 */
public class TriangleIN {
    public static Polygon get(Position p, Speed v) {
	return RegularPolygon.get(p, v, 3, 1);
    }
}
