/*
 * Builds the firewall demo as process terms in string form and gives them to a ControlledAmbient.
 * system nests the frigo term and each listed login's in/out permissions in a restricted system
 * ambient, next to a sas ambient that holds one replicated auth term per login. Agents built from
 * Auth start with in sas and an in_d on their password, then run the given target term.
 */
package selsania.demos;

import selsania.ca.ControlledAmbient;

import java.util.Vector;

public class Firewall extends BaseDemo {
    protected String name(){return "Firewall Small";}

    /**
     * For a single auth of toto this yields sas%g[0|rec X.in_d toto.(o%c[...] | out_d o.out_u
     * toto|X)]; an empty vector leaves just sas%g[0].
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
        /**
         * toto.agent("in frigo.out frigo.open done") gives toto%b[in sas.in_d o.open o.out sas.in
         * frigo.out frigo.open done].
         */
        String agent(String cible){return login+"%b[in sas.in_d "+pwd+".open "+pwd+".out sas."+cible+']';}
        /**
         * Same as agent, but wrapped in rec Z and ending in .Z, so the whole path repeats.
         */
        String loopAgent(String cible){return login+"%b[rec Z.in sas.in_d "+pwd+".open "+pwd+".out sas."+cible+".Z]";}
        String auth(){return "rec X.in_d "+login+".("+pwd+"%c[in "+login+".open_("+pwd+','+login+").in system.done[open_(done,"+login+").out system]] | out_d "+pwd+".out_u "+login+"|X)";}
        String systemInOut(){return "rec X.in_d "+login+".X | rec X.out_u "+login+".X";}
        String worldInOut(){return "rec X.out_d "+login+".X | rec X.in_u "+login+".X";}
        Auth(String l,String p){login=l;pwd=p;}
    }

    public void init(){
        super.init();

        Auth toto=new Auth("toto","o");
        Auth titi=new Auth("titi","i");
        Auth glou=new Auth("glou","arf");
        // toto2 shares the login toto but has the password bu and is left out of auths, so no auth
        // term in sas is built from its password.
        Auth toto2=new Auth("toto","bu");

        ControlledAmbient amb=new ControlledAmbient();

        Vector auths=new Vector();
        auths.add(toto);
        auths.add(titi);
        auths.add(glou);

        amb.create(system(auths,"frigo%l[in_d toto.out_u toto.out_u glace | glace%j[out frigo.in titi.open_(glace,titi).miammiam%r[]]]"+
                " | out_d toto.in_u toto.in_u glace.out_d glace"+
                " | rec X.(orange%o[in glou.out glou.in bob.open_(orange,bob)] | out_d orange | sleep 200.X)"),this,400,400);
        amb.create(toto.worldInOut(),this,150,50);
        amb.create(titi.worldInOut(),this,200,50);
        amb.create(glou.worldInOut(),this,250,50);
        amb.create(toto2.worldInOut(),this,300,50);
        amb.create("rec X.in_u orange.X | rec X.out_d orange.X",this,450,50);

        amb.createConstructor(toto.agent("in frigo.out frigo.open done"),this,"toto",30,200);

        amb.createConstructor(titi.agent("in_d glace.open glace.open done"),this,"titi",30,250);
        amb.createConstructor(glou.loopAgent("in_d orange.open done.out_u orange"),this,"glou",30,300);
        amb.createConstructor("bob%j[rec X.in_d orange.X | rec X.sleep 500.open orange.X]",this,"bob",30,350);
        amb.createConstructor(toto2.agent(""),this,"pseudo-toto",30,450);
    }

    public Firewall(String[] args){super(args);}
    public Firewall(){}
}
