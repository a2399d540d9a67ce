import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.Toolkit;
import java.lang.reflect.Proxy;
import java.net.URL;

import selsania.demos.Main;

/**
 * Plays the applet host for selsania.demos.Main: DEMO comes from the first argument, the code base
 * is the jar, so that the images resolve there.
 * Run: java -cp target/selsania.jar examples/AppletHost.java taxis
 */
public class AppletHost implements AppletStub {
    private final String demo;
    private final Applet applet;

    public boolean isActive() { return true; }
    public URL getDocumentBase() { return getCodeBase(); }
    public URL getCodeBase() {
        try {
            return new URL(Main.class.getResource("Main.class"), "/");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    public String getParameter(String name) { return "DEMO".equals(name) ? demo : null; }
    public void appletResize(int width, int height) { applet.setSize(width, height); }

    /** Applet.getImage asks the context; the rest of the context is not used here. */
    public AppletContext getAppletContext() {
        return (AppletContext) Proxy.newProxyInstance(AppletContext.class.getClassLoader(),
            new Class<?>[] {AppletContext.class},
            (proxy, method, args) -> "getImage".equals(method.getName())
                ? Toolkit.getDefaultToolkit().getImage((URL) args[0]) : null);
    }

    AppletHost(String demo, Applet applet) {
        this.demo = demo;
        this.applet = applet;
    }

    public static void main(String[] args) {
        Main applet = new Main();
        applet.setStub(new AppletHost(args.length > 0 ? args[0] : null, applet));
        Frame frame = new Frame("applet: " + (args.length > 0 ? args[0] : "arena"));
        frame.add(applet);
        frame.setSize(800, 700);
        frame.setVisible(true);
        applet.init();
        applet.start();
    }
}
