/*
 * Chooses and launches a demo by name, either from the command line or as an applet. main
 * lowercases args[0] and builds the matching workspace, whose own constructor opens the window and
 * starts it; with no argument, Arena runs. The applet path reads the DEMO parameter, builds a
 * no-arg workspace, and embeds and starts that workspace itself.
 */
package selsania.demos;

import java.applet.Applet;
import java.awt.BorderLayout;

public class Main extends Applet {
    public Thread t;

    public static void main(String[] args){
        if(args.length>0) {
            // Pendulum and Pentagon are reachable only here, since they have no no-arg constructor
            // for the applet path.
            String demo=args[0].toLowerCase();
            if("arena".equals(demo)) new Arena(args);
            else if("taxis".equals(demo)) new Taxis(args);
            else if("taxis_".equals(demo)) new TaxisCA(args);
            else if("firewall".equals(demo)) new Firewall(args);
            else if("firewall_".equals(demo)) new FirewallRA(args);
            else if("pendulum".equals(demo)) new Pendulum(args);
            else if("pentagon".equals(demo)) new Pentagon(args);
            else if("pi".equals(demo)) new PiEncoding(args);
            else if("pi_".equals(demo)) new PiEncodingRA(args);
            else {
                System.out.println("Demo inexistante : "+demo);
                System.out.println("usage : Main [arena]");
            }
        } else {
            new Arena(args);
        }
    }

    public void init(){
        BaseDemo wkp=null;
        String param=getParameter("DEMO");
        String demo=param==null ? "" : param.toLowerCase();
        if("taxis".equals(demo)) wkp=new Taxis();
        else if("taxis_".equals(demo)) wkp=new TaxisCA();
        else if("firewall".equals(demo)) wkp=new Firewall();
        else if("firewall_".equals(demo)) wkp=new FirewallRA();
        else if("pi".equals(demo)) wkp=new PiEncoding();
        else if("pi_".equals(demo)) wkp=new PiEncodingRA();
        else wkp=new Arena();
        // master is set before init so that getImage resolves images against this applet's code
        // base.
        wkp.master=this;
        setLayout(new BorderLayout());
        add("Center",wkp);
        wkp.init();
        t=new Thread(wkp);
        wkp.setSize(getWidth(),getHeight());
        t.start();
    }

    private final void initFields(){
        t=null;
    }

    public Main(){initFields();}
}
