package garletro.behaviors;

import garletro.Behavior;
import garletro.Garletro;
import garletro.Position;
import garletro.Zone;
import garletro.implementation.BasicBehavior;

import junior.Action;
import junior.Environment;
import junior.Jr;

/**
 * 
 * Behavior to make an Garletro bounce if collide with $dimension of its workspace.
 * To be eligible, $dimension must be a valid Zone.
 */
public class BounceOnBorders implements Action {

	public BounceOnBorders() {}							// constructor, nothing to initialize

	/**
	 * A loop of the bounce action followed by Stop, giving one border check per instant.
	 */
	public static Behavior behav() {			// To facility behavior development
		BasicBehavior b = new BasicBehavior();
		b.set(Jr.Loop(
				Jr.Seq(
					Jr.Atom(new BounceOnBorders()),
			        Jr.Stop()
					)));
		return b;
	}

	/**
	 * Same reflection as BounceInside, but the bounds come from "$dimension of the workspace". The
	 * low wall is the zone's up corner on each axis, and the high wall is that corner plus its
	 * width, height or depth.
	 */
	public void execute(Environment env) {
		Garletro      selfGarletro = (Garletro)  env.linkedObject();
		Zone      dimension = (Zone) selfGarletro.getWorkspace().getValueOfField("$dimension of the workspace");
		// With no workspace bounds there is nothing to bounce against, and no render is requested.
		if (dimension == null) return;
		Zone         selfZone = selfGarletro.getZone();
		Position     selfPos  = selfZone.getPosition();
		Speed        speed    = (Speed)  selfGarletro.getValueOfField(ExtendedFields.SPEED);
	    int          dimNbr   = selfGarletro.getWorkspace().getDimensionNumber();
		
		if (speed == null) {
			if ((dimNbr&4)==4) {
				float pz = selfPos.getZ();
				float dz = dimension.getUpCornerPosition().getZ();
				float depth       = dz+dimension.getDepth();
				float selfDepth   = selfZone.getDepth();
				// With up corner z 0, depth 100, own depth 10 and pz 3, the edge at -2 is below 0,
				// so pz becomes 0+0-3+10 = 7. With pz 98, the edge 103 exceeds 100, so pz becomes
				// 200-98-10 = 92.
				if (pz-selfDepth/2.0f<dz) selfPos.setZ(dz+dz-pz+selfDepth);
				else if (pz+selfDepth/2.0f>depth) selfPos.setZ(depth+depth-pz-selfDepth);
			}
			if ((dimNbr&2)==2) {
				float py = selfPos.getY();
				float dy = dimension.getUpCornerPosition().getY();
				float height       = dy+dimension.getHeight();
				float selfHeight   = selfZone.getHeight();
				if (py-selfHeight/2.0f<dy) selfPos.setY(dy+dy-py+selfHeight);
				else if (py+selfHeight/2.0f>height) selfPos.setY(height+height-py-selfHeight);
			}
			if ((dimNbr&1) == 1) {
				float px = selfPos.getX();
				float dx = dimension.getUpCornerPosition().getX();
				float width = dx+dimension.getWidth();
				float selfWidth = selfZone.getWidth();
				if (px-selfWidth/2.0f<dx) selfPos.setX(dx+dx-px+selfWidth);
				else if (px+selfWidth/2.0f>width) selfPos.setX(width+width-px-selfWidth);
			}
		}
		else {			
			if ((dimNbr&4) == 4) {
				float pz = selfPos.getZ();
				float dz = dimension.getUpCornerPosition().getZ();
				float depth       = dz+dimension.getDepth();
				float selfDepth   = selfZone.getDepth();
				// The matching speed component is negated, so the next Inertia step moves away
				// from the wall.
				if (pz-selfDepth/2.0f<dz) {
					selfPos.setZ(dz+dz-pz+selfDepth);
					speed.setSpeedZ(-speed.getSpeedZ());
				}
				else if (pz+selfDepth/2.0f>depth) {
					selfPos.setZ(depth+depth-pz-selfDepth);
					speed.setSpeedZ(-speed.getSpeedZ());
				}
			}
			if ((dimNbr&2) == 2) {
				float py = selfPos.getY();
				float dy = dimension.getUpCornerPosition().getY();
				float height      = dy+dimension.getHeight();
				float selfHeight  = selfZone.getHeight();
				if (py-selfHeight/2.0f<dy) {
					selfPos.setY(dy+dy-py+selfHeight);
					speed.setSpeedY(-speed.getSpeedY());
				}
				else if (py+selfHeight/2.0f>height) {
					selfPos.setY(height+height-py-selfHeight);
					speed.setSpeedY(-speed.getSpeedY());
				}
			}
			if ((dimNbr&1) == 1) {
				float px = selfPos.getX();
				float dx = dimension.getUpCornerPosition().getX();
				float width  = dx+dimension.getWidth();
				float selfWidth  = selfZone.getWidth();
				if (px-selfWidth/2.0f<dx) {
					selfPos.setX(dx+dx-px+selfWidth);
					speed.setSpeedX(-speed.getSpeedX());
				}
				else if (px+selfWidth/2.0f>width) {
					selfPos.setX(width+width-px-selfWidth);
					speed.setSpeedX(-speed.getSpeedX());
				}
			}
		}
		selfGarletro.getWorkspace().needToRender();
	}

}
