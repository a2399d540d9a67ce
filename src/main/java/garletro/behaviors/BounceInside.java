/*
 * Keeps the linked garletro's zone inside a fixed box by reflecting its position off whichever
 * wall its edge crosses. The box comes either from a Zone's up corner and size or from six
 * explicit bounds, which adjust puts in order. On each execute, the workspace dimension number
 * selects which axes are checked, and a present $speed has its component negated on each axis that
 * bounced; a render is requested afterwards in every case.
 */
package garletro.behaviors;

import garletro.Garletro;
import garletro.Position;
import garletro.Zone;

import junior.Action;
import junior.Environment;

/**
 * 
 * Make an Garletro bounce if it collides with the borders of a given dimension
 */
public class BounceInside implements Action {


	/**
	 * Low and high bounds per axis: gauche and droite on x, haut and bas on y, devant and derriere
	 * on z.
	 */
	private float gauche, droite, haut, bas, devant, derriere;

	/**
	* Swap min and max of each dimension if they are inverted
	*/
	public void adjust() {
		float tmp;
		if (gauche > droite) { tmp = gauche; gauche = droite; droite = tmp; }
		if (haut > bas) { tmp = haut; haut = bas; bas = tmp; }
		if (devant > derriere) { tmp = devant; devant = derriere; derriere = tmp; }
	}
	

	/**
	 * Bit 4 of dimNbr enables z, bit 2 enables y and bit 1 enables x, and each axis is tested on
	 * its own; the low wall is tried before the high wall, so each axis reflects at most once per
	 * call.
	 */
	public void execute(Environment env) {
		Garletro selfGarletro  = (Garletro)  env.linkedObject();
		Zone  selfZone   = selfGarletro.getZone();
		Speed speed      = (Speed)  selfGarletro.getValueOfField(ExtendedFields.SPEED);
		Position selfPos = selfZone.getPosition();
		int      dimNbr  = selfGarletro.getWorkspace().getDimensionNumber();
		if (speed == null) {
			if ((dimNbr&4) == 4) {
				float pz = selfPos.getZ();
				float dz = selfZone.getDepth();
				// The low edge is mirrored across the wall: with devant 0, depth 4 and pz 1, the
				// edge at -1 is below 0, so pz becomes 0+0-1+4 = 3, which puts the edge at 1.
				if (pz-dz/2.0f<devant) selfPos.setZ(devant+devant-pz+dz);
				else if (pz+dz/2.0f>derriere) selfPos.setZ(derriere+derriere-pz-dz);
			}
			if ((dimNbr&2)==2) {
				float py = selfPos.getY();
				float dy = selfZone.getHeight();
				if (py-dy/2.0f<haut) selfPos.setY(haut+haut-py+dy);
				else if (py+dy/2.0f>bas) selfPos.setY(bas+bas-py-dy);
			}
			if ((dimNbr&1) == 1) {
				float px = selfPos.getX();
				float dx = selfZone.getWidth();
				if (px-dx/2.0f<gauche) selfPos.setX(gauche+gauche-px+dx);
				else if (px+dx/2.0f>droite) selfPos.setX(droite+droite-px-dx);
			}
		}
		else {
			if ((dimNbr&4) == 4) {
				float pz = selfPos.getZ();
				float dz = selfZone.getDepth();
				if (pz-dz/2.0f<devant) {
					selfPos.setZ(devant+devant-pz+dz);
					speed.setSpeedZ(-speed.getSpeedZ());
				}
				else if (pz+dz/2.0f>derriere) {
					selfPos.setZ(derriere+derriere-pz-dz);
					speed.setSpeedZ(-speed.getSpeedZ());
				}
			}
			if ((dimNbr&2) == 2) {
				float py = selfPos.getY();
				float dy = selfZone.getHeight();
				if (py-dy/2.0f<haut) {
					selfPos.setY(haut+haut-py+dy);
					speed.setSpeedY(-speed.getSpeedY());
				}
				else if (py+dy/2.0f>bas) {
					selfPos.setY(bas+bas-py-dy);
					speed.setSpeedY(-speed.getSpeedY());
				}
			}
			if ((dimNbr&1) == 1) {
				float px = selfPos.getX();
				float dx = selfZone.getWidth();
				if (px-dx/2.0f<gauche) {
					selfPos.setX(gauche+gauche-px+dx);
					speed.setSpeedX(-speed.getSpeedX());
				}
				else if (px+dx/2.0f>droite) {
					selfPos.setX(droite+droite-px-dx);
					speed.setSpeedX(-speed.getSpeedX());
				}
			}
		}
		selfGarletro.getWorkspace().needToRender();
	}

	private final void initFields() {
		gauche =0; droite =0; haut =0; bas = 0; devant = 0; derriere = 0;
		
	}
	public BounceInside(Zone dim) {
		initFields();
		Position pos = dim.getUpCornerPosition();
		gauche   = pos.getX();
		droite   = gauche+dim.getWidth();
		haut     = pos.getY();
		bas      = haut+dim.getHeight();
		devant   = pos.getZ();
		derriere = devant+dim.getDepth();
	}
	
	public BounceInside(float gauche, float droite, float haut, float bas, float devant, float derriere) {
		initFields();
		this.gauche = gauche;
		this.droite = droite;
		this.haut   = haut;
		this.bas    = bas;
		this.devant = devant;
		this.derriere = derriere;
		adjust();
	}

}
