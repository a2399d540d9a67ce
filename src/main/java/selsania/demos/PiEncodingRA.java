/*
 * Builds Robust Selsania terms, as plain text, for the pi-calculus channel, output and input, and
 * registers five sample terms as constructors in init. server and request form a handshake: server
 * keeps restarting itself each time it opens a next+c ambient, and request is the capability path
 * a client follows to meet it. piChan, piOut and piInp combine these, and fwd pairs a write server
 * with a read server for a forwarded name. piInp and the last two samples nest one term inside
 * another as a continuation.
 */
package selsania.demos;

import selsania.ra.RobustAmbient;

import garletro.implementation.awt.UserControlConstructor;

/**
 * Builds the encoding of pi-calculus channels, output and input as Robust Selsania terms, and
 * offers each as a constructor.
 */
public class PiEncodingRA extends BaseDemo {
    protected String
    name() {
        return "Pi Encoding [Robust Selsania]";
    }

    /**
     * The recursive part opens one next+c ambient, restarts X, and offers an ambient that lets
     * enter in through c and then runs rep. The next+c ambient placed beside it lets the first
     * round fire. For example, server("write", r) begins "rec X.open nextwrite.(X | " and ends " |
     * nextwrite[open_ ]".
     */
    private final String
    server(String c, String rep) {
        return new StringBuffer()
            .append("rec X.")
                .append("open next").append(c).append(".")
                .append("(X | ")
                .append("enter[in ").append(c).append(".")
                .append("(next").append(c)
                    .append("[out enter.out ").append(c).append(".")
                    .append("open_ ] | ")
                    .append("out_ ").append("next").append(c).append(".")
                        .append("open_ .")
                        .append(rep)
                .append(")])")
            .append(" | ")
            .append("next").append(c).append("[open_ ]")
            .toString();
    }

    /**
     * The path enters rep, admits enter, leaves next+c and opens enter. When out is true it also
     * leaves rep. For example, request("read", false, "n") yields "in n.in_ enter.out_
     * nextread.open enter".
     */
    private final String
    request(String c, boolean out, String rep) {
        return new StringBuffer()
            .append("in ").append(rep).append(".in_ ")
                .append("enter.out_ ")
                .append("next").append(c).append(".open ")
                    .append("enter")
                        .append(out ?
                            ".out " + rep :
                            "")
                            .toString();
    }

    /**
     * Puts a write server and a read server side by side, both driven by request on the same rep
     * and out flag, so the name can be reached in both directions.
     */
    private final String
    fwd(boolean out, String rep) {
        return new StringBuffer()
            .append(server("write",
            request("write", out, rep)))
              .append(" | ")
            .append(server("read",
            request("read", out, rep)))
        .toString();
    }

    /**
     * Four replicated co-capabilities that let read and write ambients enter and leave as often as
     * needed.
     */
    private final String
    allowIO(String c) {
        return new StringBuffer()
            .append("rec X.in_ read.X")
            .append(" | ")
            .append("rec X.out_ read.X")
            .append("| ")
            .append("rec X.in_ write.X")
            .append("| ")
            .append("rec X.out_ write.X")
            .toString();
    }

    private final String
    be(String v, String m, String l) {
        return "0";
    }

    /**
     * The channel ambient n holds the IO permissions, a write server that enters read and opens,
     * and a read server that enters write, leaves n and passes through the c1, c2 and r2 ambients.
     */
    private final String
    piChan(String n) {
        return new StringBuffer()
            .append(n).append('[')
            .append(allowIO(n))
            .append(" | ")
            .append(server("write",
            "in read.open_ "))
            .append(" | ")
            .append(server("read",
            new StringBuffer()
                .append("in_ write.out ")
                .append(n).append(".out_ ")
                .append("c1.open write.out_ c2.open ")
                .append("r2.open_ ")
                .toString()))
            .append(']')
            .toString();
    }

    /**
     * The write ambient holds three parts: its request on n1, c2 carrying continuation p, and w1,
     * which enters r1 and then forwards n2 through fwd. The r1 and r2 flags become request's out
     * flag.
     */
    private final String
    piOut(boolean r1, String n1, boolean r2, String n2,
          String p) {
        return new StringBuffer()
            .append("write[")

            .append(request("write", r1, n1))

            .append(" | ")

            .append("c2[out read.open_ .")
            .append(p)
            .append("]")

            .append(" | ")

            .append("w1[in r1.open_ .")
              .append(fwd(r2, n2))
            .append("]")

            .append("]")
            .toString();
    }

    /**
     * Input term: a "read" ambient binding a fresh x. The r1/x/r2 selsania receive the forwarded
     * name. The trailing opens release the continuation at the outer level.
     */
    private final String
    piInp(boolean r1, String n1, String x, String p) {
        // Because of nu, each copy of the term gets its own x. The three trailing opens sit
        // outside read, in parallel with it.
        return new StringBuffer()
            .append("read[")

            .append(request("read", r1, n1))

            .append(" | ")

            .append("nu ").append(x).append(".(")

              .append("c1[out read.open_ .")
              .append(p)
              .append("]")

              .append(" | ")

              .append("r1[in_ w1.in ").append(x).append(".open_ ]")

              .append(" | ")

              .append(x).append("[in_ r1.out_ r2.open r1.open ")
                .append("w1.").append(allowIO(x)).append(" | ")
                .append("r2[out ").append(x).append(".open_ ]")
                .append("]")

            .append(")")

            .append("]")
            .append(" | ")
            .append("open c1 | open c2 | open read")
            .toString();
    }

    public void
    init() {
        super.init();

        // A single RobustAmbient builds every constructor below, each one paired with a label that
        // shows its pi-calculus form.
        RobustAmbient ra = new RobustAmbient();

        ra.createConstructor(piChan("n"), this, "chan n",
        		30, 200);

        ra.createConstructor(
            piOut(false, "n", false, "n", "0"), this, "n<n>.0",
        		30, 230);

        ra.createConstructor(
            piInp(false, "n", "x", "0"), this, "n(x).0", 30, 260);

        // The input's continuation is an output on the received x. Passing true for both flags
        // makes each request on x leave x once it is done.
        ra.createConstructor(
            piInp(false, "n", "x",
            piOut(true, "x", true, "x", "0")), this, "n(x).x<x>.0",
            		30, 290);

        // The input's continuation runs the output beside X. Each received name therefore starts a
        // new listener.
        ra.createConstructor(
            new StringBuffer()
                .append("rec X.(")
                .append(piInp(false, "n", "x",
                    new StringBuffer()
                        .append("(")
                        .append(piOut(true, "x", true, "x", "0"))
                        .append("| X)")
                        .toString()))
                .append(')')
                .toString(), this, "rec X.n(x).(x<x> | X)", 30, 320);

        // Adds a user-control constructor beside the Selsania constructors.
        registerGarletro(
            new UserControlConstructor(30, 30));
    }

    public PiEncodingRA(String[] args) {
        super(args);
    }

    public PiEncodingRA() {
    }
}
