package garletro;

/**
 * Draws a garletro; the graphics object depends on the workspace (a java.awt.Graphics for AWT).
 */
public interface Appearance {
	public void setGarletro(Garletro garletro);
	public void render(Object graphics);
}
