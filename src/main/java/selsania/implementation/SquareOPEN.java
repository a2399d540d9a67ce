package selsania.implementation;

import garletro.Position;
import garletro.behaviors.Speed;

import java.awt.Polygon;

/**
 * The shape of open: a square turned along the vector.
 */
public class SquareOPEN {
    public static Polygon get(Position p, Speed v) {
	return RegularPolygon.get(p, v, 4, 1);
    }
}
