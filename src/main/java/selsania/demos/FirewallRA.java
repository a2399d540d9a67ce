/*
 * Builds the robust-ambient variant of the firewall demo, hands its terms to a RobustAmbient, then
 * adds a user control constructor. Apart from the coaction syntax, each auth's done ambient here
 * also holds a daune ambient, and the toto, titi and glou agent targets open daune right after
 * done.
 */
package selsania.demos;

import selsania.ra.RobustAmbient;

import garletro.implementation.awt.UserControlConstructor;

import java.util.Vector;

/**
 * Same firewall as Firewall, written with robust-ambient coactions: in_ and out_ take a bare
 * name, open_ none.
 */
public class FirewallRA extends BaseDemo {
    protected String name(){return "Firewall [Robust Selsania]";}

    /**
     * Concatenates one auth term per listed login after a leading 0, so an empty vector gives
     * sas%g[0].
     */
    private final String sas(Vector auths){
        String sas="sas%g[0";
        for(int i=0; i<auths.size(); i++) sas+='|'+((Auth) auths.get(i)).auth();
        sas+=']';
        return sas;
    }

    private final String system(Vector auths,String frigo){
        String soutin="";
        for(int i=0; i<auths.size(); i++) soutin+=" | "+((Auth) auths.get(i)).systemInOut();
        return "nu system.(system%w["+frigo+soutin+"] | "+sas(auths)+')';
    }

    class Auth {
        String login;
        String pwd;
        String agent(String cible){return login+"%b[in sas.in_ "+pwd+".open "+pwd+".out sas."+cible+']';}
        String loopAgent(String cible){return login+"%b[rec Z.in sas.in_ "+pwd+".open "+pwd+".out sas."+cible+".Z]";}
        /**
         * For toto this produces rec X.in_ toto.(o%c[in toto.open_ .in system.done[open_ .out
         * system.daune%v[open_ ]]] | out_ toto|X).
         */
        String auth(){return "rec X.in_ "+login+".("+pwd+"%c[in "+login+".open_ .in system.done[open_ .out system.daune%v[open_ ]]] | out_ "+login+"|X)";}
        String systemInOut(){return "rec X.in_ "+login+".X | rec X.out_ "+login+".X";}
        Auth(String l,String p){login=l;pwd=p;}
    }

    public void init(){
        super.init();

        Auth toto=new Auth("toto","o");
        Auth titi=new Auth("titi","i");
        Auth glou=new Auth("glou","arf");
        // toto2 reuses the login toto with the password bu and is not added to auths, so sas holds
        // no auth term for that password.
        Auth toto2=new Auth("toto","bu");

        RobustAmbient amb=new RobustAmbient();

        Vector auths=new Vector();
        auths.add(toto);
        auths.add(titi);
        auths.add(glou);

        // Only system-side in/out permissions are generated here; no world-side selsania are
        // created.
        amb.create(system(auths,"frigo%l[in_ toto.out_ toto.out_ glace | glace%j[out frigo.in titi.open_ .miammiam%r[]]] | "+
                "rec X.(orange%o[in glou.out glou.in bob.open_ ] | sleep 100.X)"),this,400,400);
        amb.createConstructor(toto.agent("in frigo.out frigo.open done.open daune"),this,"toto",30,200);
        amb.createConstructor(titi.agent("in_ glace.open glace.open done.open daune"),this,"titi",30,250);
        amb.createConstructor(glou.loopAgent("in_ orange.open done.open daune.out_ orange"),this,"glou",30,300);
        // bob is given as a literal term rather than through Auth, so its term contains no step
        // into sas.
        amb.createConstructor("bob%j[rec X.in_ orange.X | rec X.sleep 200.open orange.X]",this,"bob",30,350);
        amb.createConstructor(toto2.agent(""),this,"pseudo-toto",30,450);

        registerGarletro(new UserControlConstructor(30,30));
    }

    public FirewallRA(String[] args){super(args);}
    public FirewallRA(){}
}
