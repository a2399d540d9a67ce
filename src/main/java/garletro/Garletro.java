package garletro;

import garletro.implementation.BasicBehavior;
import garletro.implementation.BasicPosition;
import garletro.implementation.NameGenerator;
import garletro.implementation.SphericZone;

import java.util.Hashtable;

/**
 * An interactive object: a name, a zone, a table of fields, a cloneable behavior (the one a
 * constructor copies), a not cloneable behavior and an appearance.
 */
public class Garletro {
	protected Zone zone;
	protected String name;
	private Workspace workspace;
	private Hashtable fields = new Hashtable();
	private Behavior behavior = new BasicBehavior();
	private Behavior notCloneableBehavior = new BasicBehavior();
	private Appearance appearance;

	public String getName() { return name; }

	public Zone getZone() { return zone; }
	public void setZone(Zone z) { zone = z; }

	public Workspace getWorkspace() { return workspace; }
	public void setWorkspace(Workspace w) { workspace = w; }

	public Object getValueOfField(String field) { return fields.get(field); }

	/** Storing null removes the field. */
	public void setValueOfField(String field, Object value) {
		if (value == null) fields.remove(field);
		else fields.put(field, value);
	}

	public void removeField(String field) { fields.remove(field); }

	public Behavior getBehavior() { return behavior; }
	/** Keeps a copy, so the caller may go on setting its own behavior object. */
	public void setBehavior(Behavior b) { behavior = b.copy(); }

	public Behavior getNotCloneableBehavior() { return notCloneableBehavior; }
	public void setNotCloneableBehavior(Behavior b) { notCloneableBehavior = b.copy(); }

	public Appearance getAppearance() { return appearance; }
	public void setAppearance(Appearance a) {
		appearance = a;
		if (a != null) a.setGarletro(this);
	}

	public Garletro() {
		this(null, new BasicPosition());
	}

	public Garletro(float x, float y) {
		this(null, new BasicPosition(x, y));
	}

	public Garletro(float x, float y, float z) {
		this(null, new BasicPosition(x, y, z));
	}

	public Garletro(String name, float x, float y) {
		this(name, new BasicPosition(x, y));
	}

	/** A null name gets a unique one. */
	public Garletro(String name, Position p) {
		this.name = (name == null) ? NameGenerator.gensym() : name;
		zone = new SphericZone(p, 10);
	}
}
