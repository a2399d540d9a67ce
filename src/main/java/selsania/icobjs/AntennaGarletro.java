package selsania.icobjs;

import selsania.Agnostic;
import selsania.CapaDone;

import garletro.Garletro;
import garletro.Workspace;

import junior.Action;
import junior.Environment;
import junior.Jr;
import junior.Program;

public abstract class AntennaGarletro extends CapaHeadGarletro implements Agnostic {
	private final static float DOOR_DISTANCE = 10;

	protected ElastikGarletro elastik;
	protected AnchorGarletro anchor;
	/** The door, if open */
	protected DoorGarletro door;

	/**
	 * The container is the pool's own pool, one level above where the antenna lives.
	 */
	public AmbientGarletro getContainer() {
		return pool.getPool();
	}

	/**
	 * Checks the held door once per instant.
	 */
	protected Program program() {
		return baseProgramAdd(Jr.Loop(Jr.Seq(
				Jr.Atom(new ValidateDoor()),
				Jr.Stop()
			)));
	};

	/**
	 * The door is recorded and the elastic forced before the co-capa binds itself to this
	 * antenna's speed and position.
	 */
	protected final void enter(CoCapaGarletro coCapa) {
		door = (DoorGarletro)coCapa;
		elastik.force();
		coCapa.enter(this);
	}

	/** Must be called when the door is well reached. */
	protected void enter() {
		super.enter(door);
	}

	private final void initFields() {
		door = null;
	}

	public AntennaGarletro(AmbientGarletro pool, CapaDone finish, String capaName, float x, float y) {
		super(pool, finish, capaName, x, y);
		initFields();
		// The anchor starts at the antenna's coordinates, and the elastic links it to the antenna.
		anchor = new AnchorGarletro(pool, x, y);
		elastik = new ElastikGarletro(pool, anchor, this);
	}

	public AntennaGarletro(AmbientGarletro pool, CapaDone finish, String capaName) {
		this(pool, finish, capaName, -51,-1664);
	}

	class ValidateDoor implements Action {
		public void execute(Environment e) {
			if(door == null)
				return;
			// A door that no longer matches gets its own speed and position back, and hunting
			// starts again.
			if(!matcher.match(door)) {
				door.release();
				door = null;
				elastik.unForce();
				predator.reactivate();
			} else {
				Workspace w = ((Garletro)e.linkedObject()).getWorkspace();
				// A distance of 10 or less between anchor and door ends the approach. Both helpers
				// are destroyed before entering.
				if(anchor.getZone().getPosition().distanceTo(door.getZone().getPosition(),
							w.getDimensionNumber())
						<= DOOR_DISTANCE) {
					// Ok, we eat the anchor and the door !
					anchor.destroy();
					elastik.destroy();
					enter();
				} else {
					// The pull acts on the anchor and this antenna only: without damping, the two
					// ambients being joined can orbit each other for good. Only the door's ambient is
					// damped, so the one that moves keeps its way round what lies between them: with
					// both damped, two pairs whose ways cross stop against each other.
					door.getPool().slowDown();
				}
			}
		}
	};
};
