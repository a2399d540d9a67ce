/*
 * Builds Robust Selsania terms for a taxi scenario. Sites relay calls and host cabs, cabs loop
 * serving one call at a time, and clients walk into a site, send a call, board the cab that
 * answers and ride a trip. The call, trip and cab texts must agree on the names call, trip,
 * arrived, client and end, because the cab opens call, trip and arrived in that order, lets client
 * out, and then opens end. init places three sites, two cabs and three round-trip clients, and
 * adds constructors for one-way clients, a round-trip client and a cab.
 */
package selsania.demos;

import selsania.ra.RobustAmbient;

/**
 * Taxi scenario in Robust Selsania: clients call a cab from their site and ride it to a
 * destination site.
 */
public class Taxis extends BaseDemo {

    protected String
    name() {
        return "Taxis small demo";
    }

    /**
     * The call leaves client and site c and enters a cab. Once the cab opens it, the remaining "in
     * c.in_ client" runs in the cab, driving it to c and letting the client board.
     */
    private final String
    call(String c) {
        return new StringBuffer()
            .append("call%w[out client.out ")
            .append(c)
            .append(".in cab.open_ .in ")
            .append(c)
            .append(".in_ client]")
            .toString();
    }

    /**
     * Opened by the cab, a trip drives it from s to d. The arrived and end selsania are opened one
     * after the other, and end leaves d again.
     */
    private final String
    trip(String s, String d) {
        return new StringBuffer()
            .append("trip%l[out client.open_ .out ")
            .append(s)
            .append(".in ")
            .append(d)
            .append(".arrived%g[open_ .end%d[open_ .out ")
            .append(d)
            .append("]]]")
            .toString();
    }

    /**
     * The walker enters site s and is opened there, which releases the client. The client sends
     * the call, waits for it to leave, enters the cab, emits the trip, and leaves the cab once the
     * trip has gone.
     */
    private final String
    client(String s, String d) {
        return new StringBuffer()
            .append("walker%v[in ")
              .append(s)
                .append(".open_ .client%j[")
                  .append(call(s))
                .append(" | out_ call.in cab.(")
                  .append(trip(s, d))
                .append(" | out_ trip.out cab)]]")
            .toString();
    }

    /**
     * Same steps as client, but after arriving at d the client calls from d, rides back to s and
     * restarts X. The blank string only adds spaces inside the term.
     */
    private final String
    clientAR(String s, String d) {
        return new StringBuffer()
            .append("walker%v[in ")
              .append(s)
                .append(".open_ .client%j[")
                  .append("rec X.(")
                    .append(call(s))
                    .append(" | out_ call.in cab.(")
                    .append(trip(s, d))
                    .append(" | out_ trip.out cab.")
                      .append(
                      "               (")
                      .append(call(d))
                      .append(" | out_ call.in cab.(")
                      .append(trip(d, s))
                      .append(" | out_ trip.out cab.X))))]]")
            .toString();
    }

    /**
     * Each round accepts a call, opens call, trip and arrived in turn, lets the client out, opens
     * end, and repeats.
     */
    private final String
    cab() {
        return "cab%r[rec X.in_ call.open call.open trip.open " +
            "arrived.out_ client.open end.X]";
    }

    /**
     * Three replicated parts: calls may leave, each cab that enters may leave again, and each
     * walker that enters is opened.
     */
    private final String
    site(String n) {
        return new StringBuffer()
          .append(n)
            .append("%b[(rec X.out_ call.X) | ")
            .append("(rec Y.in_ cab.(out_ cab | Y)) | ")
            .append("rec Z.in_ walker.(open walker | Z)]")
            .toString();
    }

    public void init() {
        super.init();

        String A = "a", B = "b", C = "c";
        // The clientAR ambients created here are present from the start, while the constructors
        // below add clients on demand.
        RobustAmbient ra = new RobustAmbient();

        ra.create(site(A), this, 400, 80);
        ra.create(site(B), this, 200, 150);
        ra.create(site(C), this, 500, 300);
        ra.create(cab(), this, 300, 250);
        ra.create(cab(), this, 250, 300);
        ra.create(clientAR(A, B), this, 600, 250);
        ra.create(clientAR(A, C), this, 50, 50);
        ra.create(clientAR(B, C), this, 250, 600);

        ra.createConstructor(client(A, B), this, "client a -> b",
        		30, 200);
        ra.createConstructor(client(A, C), this, "client a -> c",
        		30, 230);
        ra.createConstructor(client(B, C), this, "client b -> c",
        		30, 260);
        ra.createConstructor(client(C, A), this, "client c -> a",
        		30, 290);

        ra.createConstructor(clientAR(A, B), this, "client a <-> b",
        		30, 330);

        ra.createConstructor(cab(), this, "cab", 30, 380);
    }

    public Taxis(String[] args) {
        super(args);
    }

    public Taxis() {
    }
}
