/*
 * Rewrites the taxi scenario for ControlledAmbient, where movement co-capabilities carry _u or _d
 * suffixes and each open_ names the pair (opened ambient, opener), as in open_(call,cab). The
 * helpers mirror Taxis, but the terms grant extra permissions. Sites also admit and release
 * clients, the cab grants entry to calls and trips, and clients grant calls and trips the right to
 * leave them. init creates three sites and one cab, plus three free replicated processes for
 * walker, call and cab moves at the outermost level, and then the same constructors as the Robust
 * version.
 */
package selsania.demos;

import selsania.ca.ControlledAmbient;

/**
 * Taxi scenario for Controlled Selsania. Every move needs a matching co-capability, and open_
 * names both the opened ambient and the opener.
 */
public class TaxisCA extends BaseDemo {
    protected String
    name() {
        return "Taxis [Controlled Selsania]";
    }

    /**
     * open_(call,cab) pairs the call with the cab that opens it. Afterwards the cab drives to c
     * and grants in_d client so the client can board.
     */
    private final String
    call(String c) {
        return new StringBuffer()
            .append("call%w[out client.out ")
            .append(c)
            .append(".in cab.open_(call,cab).in ")
            .append(c)
            .append(".in_d client]")
            .toString();
    }

    /**
     * Each open_ here names cab as the opener, in the same order that the cab's open sequence
     * expects.
     */
    private final String
    trip(String s, String d) {
        return new StringBuffer()
            .append("trip%l[out client.open_(trip,cab).out ")
            .append(s)
            .append(".in ")
            .append(d)
            .append(".arrived%g[open_(arrived,cab).end%d")
            .append("[open_(end,cab).out ")
            .append(d)
            .append("]]]")
            .toString();
    }

    /**
     * open_(walker,s) lets site s open the walker. The out_u grants let call and trip leave the
     * client.
     */
    private final String
    client(String s, String d) {
        return new StringBuffer()
            .append("walker%v[in ")
              .append(s)
                .append(".open_(walker,").append(s).append(")")
                .append(".client%j[")
                  .append(call(s))
                .append(" | out_u call.in cab.(")
                  .append(trip(s, d))
                .append(" | out_u trip.out cab)]]")
            .toString();
    }

    /**
     * Follows the same loop as Taxis.clientAR. Only the capability forms differ.
     */
    private final String
    clientAR(String s, String d) {
        return new StringBuffer()
            .append("walker%v[in ")
              .append(s)
                .append(".open_(walker,").append(s).append(")")
                .append(".client%j[")
                  .append("rec X.(") // repeat client
                    .append(call(s)) // call taxi
                    .append(" | out_u call.in cab.(") // to come
                    .append(trip(s, d)) // trip s->d
                    .append(" | out_u trip.out cab.")
					.append(
					"               (") // drive to dest.
					.append(call(d)) // call taxi
					.append(" | out_u call.in cab.(") // to come
					.append(trip(d, s)) // trip d->s
					.append(" | out_u trip.out cab.X))))]]") // done
            .toString();
    }

    /**
     * Unlike the Robust cab, this one grants in_u trip before opening the trip, and admits calls
     * with in_d.
     */
    private final String
    cab() {
        return new StringBuffer()
            .append("cab%r[rec X.in_d call.open call.in_u")
            .append(" trip.open trip.open arrived.out_u client.open end.X]")
            .toString();
    }

    private final String
    site(String n) {
        return new StringBuffer()
          .append(n)
            .append(
                "%b[" +
                // lets calls pass through
                "(rec X.in_u call.out_u call.X) | " +
                // lets cabs in and out
                "(rec Y.in_d cab.(out_u cab | Y)) | " +
                // lets clients out
                "rec X.out_d client.X | " +
                // lets clients in
                "rec X.in_u client.X | " +
                // lets walkers in and opens them
                "rec Z.in_d walker.(open walker | Z)]")
            .toString();
    }

    public void init() {
        super.init();

        String A = "a", B = "b", C = "c";
        ControlledAmbient ca = new ControlledAmbient();

        ca.create(site(A), this, 400, 80);
        ca.create(site(B), this, 200, 150);
        ca.create(site(C), this, 500, 300);
        ca.create(cab(), this, 300, 250);

        // These sit beside the sites and keep granting co-capabilities for walker, call and cab
        // moves at the outermost level.
        ca.create("rec X.out_d walker.X", this, 300, 350);
        ca.create("rec X.in_u call.(out_d call | X)", this, 300, 380);
        ca.create("rec X.out_d cab.(in_u cab | X)", this, 300, 410);

        ca.createConstructor(client(A, B), this, "client a -> b",
        		30, 200);
        ca.createConstructor(client(A, C), this, "client a -> c",
        		30, 230);
        ca.createConstructor(client(B, C), this, "client b -> c",
        		30, 260);
        ca.createConstructor(client(C, A), this, "client c -> a",
        		30, 290);

        ca.createConstructor(clientAR(A, B), this, "client a <-> b",
        		30, 330);

        ca.createConstructor(cab(), this, "cab", 30, 380);
    }

    public TaxisCA(String[] args) {
        super(args);
    }

    public TaxisCA() {
    }
}
