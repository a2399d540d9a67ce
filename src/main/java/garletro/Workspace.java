package garletro;

import junior.Machine;

/**
 * Where garletros live and run.
 */
public interface Workspace {
	public void registerGarletro(Garletro garletro);
	public void destroyGarletro(Garletro garletro);
	/** The registered garletros whose zones overlap the given one, its owner included. */
	public Garletro[] listOfOverlappingGarletro(Zone zone);
	/** The axes in use: 1 x, 2 y, 4 z. */
	public int getDimensionNumber();
	public Machine getMachine();
	public void needToRender();
	public Object getValueOfField(String field);
	public void setValueOfField(String field, Object value);
}
