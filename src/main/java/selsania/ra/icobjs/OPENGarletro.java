/*
 * OPENGarletro is the open capability. It is drawn as a square oriented toward its pool's centre
 * and is two brightening steps above the pool's $color, so it is brighter than the IN and OUT
 * antennas. Its matcher picks a DoorGarletro by pool id and title. Once it has a match, enter runs
 * the inherited entry step and then has this garletro's pool open the partner's pool.
 */
package selsania.ra.icobjs;

import selsania.CapaDone;
import selsania.Match;
import selsania.Volumic;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.CapaHeadGarletro;
import selsania.icobjs.CoCapaGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Colour;
import selsania.implementation.SquareOPEN;

import garletro.Garletro;
import garletro.Nuplet;
import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;

public class OPENGarletro extends CapaHeadGarletro implements Volumic {

	private CapaDone finish;

	protected java.awt.Polygon getPolygon() {
		Position position = zone.getPosition();
		Nuplet nuplet = new BasicNuplet(position.getLocation(), pool.getZone()
				.getPosition().getLocation());
		return SquareOPEN.get(position, new BasicSpeed(nuplet.getAllValue()));
	}

	protected java.awt.Color getColor() {
		return Colour.brighterThan(Colour.brighterThan((Color) pool
				.getValueOfField("$color")));
	}

	// partie surchargée

	protected String target() {
		return "#RAOPEN#Door";
	}

	/**
	 * Unlike INGarletro, the compared id is this garletro's own getPoolId(), not its pool's.
	 */
	protected Match matcher() {
		return new Match() {
			public final boolean match(Garletro garletro) {
				if (!(garletro instanceof DoorGarletro))
					return false;
				AmbientGarletro pool = ((DoorGarletro) garletro).getPool();
				// A door matches on pool id and ambient title alone (a closed one never reaches here,
				// see CapaHeadGarletro). There is no occupancy or own-ambient check, unlike IN and OUT.
				return (OPENGarletro.this.getPoolId() == pool.getPoolId() && OPENGarletro.this.capaName
						.equals(pool.getTitle()));
			}
		};
	}

	/**
	 * The super call comes first, and only then is open applied to the pool of the partner co.
	 */
	protected void enter(CoCapaGarletro co) {
		super.enter(co);
		pool.open(co.getPool());
	}

	// constructeur

	public OPENGarletro(AmbientGarletro parent, CapaDone capa, String name, float x,
			float y) {
		// The zone is resized to radius 5 before init() runs, the same order INGarletro and
		// OUTGarletro use.
		super(parent, capa, name, x, y);
		zone.resize(new SphericZone(zone.getPosition(), 5));
		init();
	}

	public OPENGarletro(AmbientGarletro parent, CapaDone capa, String name) {
		// Forwards fixed x and y values, so every garletro built through this constructor gets the
		// same coordinates.
		this(parent, capa, name, -51, -1664);
	}
}
