package selsania.implementation;

import garletro.Position;
import garletro.behaviors.Speed;

import java.awt.Polygon;

/**
 * The shape of the universal door of the mobile selsania: a pentagon turned along the vector.
 */
public class Pentagon {
    public static Polygon get(Position p, Speed v) {
	return RegularPolygon.get(p, v, 5, 1);
    }
}
