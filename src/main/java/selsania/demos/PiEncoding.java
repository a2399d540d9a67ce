/*
 * Encodes small pi-calculus terms as safe-ambient process strings and registers one SafeAmbient
 * constructor per term, labeled with the pi term it encodes. The private helpers only concatenate
 * strings: request and server produce the pieces, fwd pairs a write server with a read server, and
 * piChan, piOut and piInp combine them, with the continuation passed in as a ready-made string.
 */
package selsania.demos;

import selsania.sa.SafeAmbient;

import garletro.implementation.awt.UserControlConstructor;

public class PiEncoding extends BaseDemo {
    protected String name(){return "Pi Encoding [Safe Selsania]";}

    private final String server(String s,String dest){
        return "nu next.(rec X.open next.(X | enter[in "+s+".(next[out enter.out "+s+".open_ next] | out_ enter.open_ enter."+dest+")]) | next[open_ next])";
    }

    /**
     * request("write",true,"x") gives in x.in_ write.out_ write.open enter.out x; with isOut false
     * the trailing out is dropped.
     */
    private final String request(String s,boolean isOut,String cible){
        return "in "+cible+".in_ "+s+".out_ "+s+".open enter"+((isOut) ? ".out "+cible : "");
    }

    private final String fwd(boolean isOut,String cible){
        return server("write",request("write",isOut,cible))+" | "+server("read",request("read",isOut,cible));
    }

    /**
     * be("read","p",P) gives (p[out read.in_ p.(open read | P)] | out_ read.in p.open_ read).
     */
    private final String be(String prefix,String amb,String proc){
        return "("+amb+"[out "+prefix+".in_ "+amb+".(open "+prefix+" | "+proc+")] | out_ "+prefix+".in "+amb+".open_ "+prefix+')';
    }

    private final String allowIO(String s){
        return "rec X.in_ "+s+".X | rec X.out_ "+s+".X";
    }

    private final String piChan(String name){
        return "nu foo."+name+'['+allowIO(name)+" | "+
                "rec X.open foo.X | "+
                server("read","nu p.(out_ read."+be("read","p",
                        "in_ p.out "+name+'.'+be("p","read","0"))+
                        " | enter[out read.in write.(foo[out enter.out write.open_ foo] | out_ enter.open_ enter.in p.open_ write)])")+']';
    }

    private final String piOut(boolean isOut,String chan,boolean isOut2,String chan2,String next){
        return "nu p.(write["+request("write",isOut,chan)+" | "+fwd(isOut2,chan2)+" | p[out read.open_ p."+next+"]] | open p)";
    }

    private final String piInp(boolean isOut,String chan,String var,String next){
        return "nu p.(read["+request("read",isOut,chan)+
                " | open write.out_ read.nu "+var+'.'+be("read",var,"(out_ "+var+".("+allowIO(var)+") | p[out "+var+".open_ p."+next+"])")+
                "] | open p)";
    }

    public void init(){
        super.init();
        SafeAmbient amb=new SafeAmbient();
        amb.createConstructor(piChan("n"),this,"chan n",30,200);
        amb.createConstructor(piOut(false,"n",false,"n","0"),this,"n<n>.0",30,230);
        amb.createConstructor(piInp(false,"n","x","0"),this,"n(x).0",30,260);
        // The continuation is itself a piOut string, so the output on x is nested inside the
        // input's p ambient.
        amb.createConstructor(piInp(false,"n","x",piOut(true,"x",true,"x","0")),this,"n(x).x<x>.0",30,290);
        // Prefixing rec X. and putting X in parallel with the output inside the continuation makes
        // the input repeat.
        amb.createConstructor("rec X."+piInp(false,"n","x","("+piOut(true,"x",true,"x","0")+" | X)"),
                this,"rec X.n(x).(x<x>|X)",30,320);
        registerGarletro(new UserControlConstructor(30,30));
    }

    public PiEncoding(String[] args){super(args);}
    public PiEncoding(){}
}
