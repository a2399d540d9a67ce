// Stand-in for the Junior reactive kernel, written from this project's calls.
package junior.kernel;

import junior.Action;
import junior.BooleanWrapper;
import junior.Identifier;
import junior.IdentifierWrapper;
import junior.ObjectWrapper;
import junior.Program;

/**
 * The reactive instructions. copy() always builds from the structure, never from the state, so a
 * running program copies to a fresh one.
 */
public final class Instructions {

    public static final class Nothing extends Program {
        public Program copy() { return new Nothing(); }
        public int activ(InternEnvironment env) { return TERM; }
    }

    public static final class Stop extends Program {
        private boolean done;
        public Program copy() { return new Stop(); }
        public int activ(InternEnvironment env) {
            if (done) return TERM;
            done = true;
            return STOP;
        }
    }

    /** Never terminates. */
    public static final class Halt extends Program {
        public Program copy() { return new Halt(); }
        public int activ(InternEnvironment env) { return STOP; }
    }

    public static final class Atom extends Program {
        private final Action action;
        public Atom(Action action) { this.action = action; }
        public Program copy() { return new Atom(action); }
        public int activ(InternEnvironment env) {
            action.execute(env);
            return TERM;
        }
    }

    public static final class Seq extends Program {
        private final Program first, second;
        private boolean inSecond;
        public Seq(Program first, Program second) { this.first = first; this.second = second; }
        public Program copy() { return new Seq(first.copy(), second.copy()); }
        public int activ(InternEnvironment env) {
            if (!inSecond) {
                int s = first.activ(env);
                if (s != TERM) return s;
                inSecond = true;
            }
            return second.activ(env);
        }
    }

    /** Both branches run in the same instants; a branch that stopped waits for the next one. */
    public static final class Par extends Program {
        private final Program left, right;
        private int leftStatus = SUSP, rightStatus = SUSP, instant = -1;
        public Par(Program left, Program right) { this.left = left; this.right = right; }
        public Program copy() { return new Par(left.copy(), right.copy()); }
        public int activ(InternEnvironment env) {
            if (instant != env.instant()) {
                instant = env.instant();
                if (leftStatus == STOP) leftStatus = SUSP;
                if (rightStatus == STOP) rightStatus = SUSP;
            }
            if (leftStatus == SUSP) leftStatus = left.activ(env);
            if (rightStatus == SUSP) rightStatus = right.activ(env);
            if (leftStatus == TERM && rightStatus == TERM) return TERM;
            return (leftStatus == SUSP || rightStatus == SUSP) ? SUSP : STOP;
        }
    }

    /** Restarts a fresh copy of its body each time it terminates. */
    public static final class Loop extends Program {
        private final Program body;
        private Program current;
        private int started = -1;
        public Loop(Program body) { this.body = body; }
        public Program copy() { return new Loop(body.copy()); }
        public int activ(InternEnvironment env) {
            while (true) {
                if (current == null) {
                    current = body.copy();
                    started = env.instant();
                }
                int s = current.activ(env);
                if (s != TERM) return s;
                current = null;
                if (started == env.instant()) {
                    System.err.println("instantaneous loop: " + body);
                    return STOP;
                }
            }
        }
    }

    /** Runs its body n times in sequence. */
    public static final class Repeat extends Program {
        private final int times;
        private final Program body;
        private Program current;
        private int count;
        public Repeat(int times, Program body) { this.times = times; this.body = body; }
        public Program copy() { return new Repeat(times, body.copy()); }
        public int activ(InternEnvironment env) {
            while (count < times) {
                if (current == null) current = body.copy();
                int s = current.activ(env);
                if (s != TERM) return s;
                current = null;
                count++;
            }
            return TERM;
        }
    }

    public static final class If extends Program {
        private final BooleanWrapper condition;
        private final Program then, otherwise;
        private Program chosen;
        public If(BooleanWrapper condition, Program then, Program otherwise) {
            this.condition = condition;
            this.then = then;
            this.otherwise = otherwise;
        }
        public Program copy() { return new If(condition, then.copy(), otherwise.copy()); }
        public int activ(InternEnvironment env) {
            if (chosen == null) chosen = condition.evaluate(env) ? then : otherwise;
            return chosen.activ(env);
        }
    }

    /** Waits for an event; it terminates in the instant the event is present. */
    public static final class Await extends Program {
        private final IdentifierWrapper event;
        private Identifier id;
        public Await(IdentifierWrapper event) { this.event = event; }
        public Program copy() { return new Await(event); }
        public int activ(InternEnvironment env) {
            if (id == null) id = event.evaluate(env);
            if (env.isPresent(id)) return TERM;
            return env.eoi() ? STOP : SUSP;
        }
    }

    /** Generates an event whose value is either given or computed when reached. */
    public static final class Generate extends Program {
        private final IdentifierWrapper event;
        private final ObjectWrapper wrapper;
        private final Object value;
        public Generate(IdentifierWrapper event, ObjectWrapper wrapper, Object value) {
            this.event = event;
            this.wrapper = wrapper;
            this.value = value;
        }
        public Program copy() { return new Generate(event, wrapper, value); }
        public int activ(InternEnvironment env) {
            env.generate(event.evaluate(env), wrapper == null ? value : wrapper.evaluate(env));
            return TERM;
        }
    }

    /** Inside its body, the environment's linked object is the given one. */
    public static final class Link extends Program {
        private final Object object;
        private final Program body;
        public Link(Object object, Program body) { this.object = object; this.body = body; }
        public Program copy() { return new Link(object, body.copy()); }
        public int activ(InternEnvironment env) {
            Object previous = env.link(object);
            try {
                return body.activ(env);
            } finally {
                env.link(previous);
            }
        }
    }

    /**
     * At the end of an instant in which the configuration holds, the body is aborted; the
     * handler, if any, runs from the next instant on.
     */
    public static final class Until extends Program implements Zappable {
        private final Config config;
        private final Program body, handler;
        private boolean bound, preempted;
        public Until(Config config, Program body, Program handler) {
            this.config = config;
            this.body = body;
            this.handler = handler;
        }
        public Program copy() {
            return new Until((Config) config.copy(), body.copy(), handler == null ? null : handler.copy());
        }
        public int activ(InternEnvironment env) {
            if (preempted) return handler == null ? TERM : handler.activ(env);
            if (!bound) {
                config.bind(env, this);
                bound = true;
            }
            // a stopped program is not activated again in the same instant
            int s = body.activ(env);
            if (s == STOP) env.atEndOfInstant(() -> preempted = config.fixed() && config.eval());
            return s;
        }
    }

    /**
     * At the end of an instant in which the event is present, the body is taken away and what
     * remains of it is kept for Machine.getFrozen.
     */
    public static final class Freezable extends Program {
        private final IdentifierWrapper event;
        private final Program body;
        private Identifier id;
        private boolean frozen;
        public Freezable(IdentifierWrapper event, Program body) { this.event = event; this.body = body; }
        public Program copy() { return new Freezable(event, body.copy()); }
        public int activ(InternEnvironment env) {
            if (frozen) return TERM;
            if (id == null) id = event.evaluate(env);
            int s = body.activ(env);
            if (s == STOP) env.atEndOfInstant(() -> {
                if (env.isPresent(id)) {
                    frozen = true;
                    env.freeze(id, body);
                }
            });
            return s;
        }
    }

    /** Holds when the event is present; the identifier is evaluated when bound. */
    public static final class Presence extends Config {
        private final IdentifierWrapper event;
        private Identifier id;
        public Presence(IdentifierWrapper event) { this.event = event; }
        public void bind(InternEnvironment env, Zappable node) {
            super.bind(env, node);
            id = event.evaluate(env);
        }
        public boolean fixed() { return eval() || env.eoi(); }
        public boolean eval() { return env.isPresent(id); }
        public junior.Configuration copy() { return new Presence(event); }
    }

    public static final class Or extends Config {
        private final Config left, right;
        public Or(Config left, Config right) { this.left = left; this.right = right; }
        public void bind(InternEnvironment env, Zappable node) {
            super.bind(env, node);
            left.bind(env, node);
            right.bind(env, node);
        }
        public boolean fixed() {
            return (left.fixed() && left.eval()) || (right.fixed() && right.eval())
                || (left.fixed() && right.fixed());
        }
        public boolean eval() { return left.eval() || right.eval(); }
        public junior.Configuration copy() { return new Or((Config) left.copy(), (Config) right.copy()); }
    }

    private Instructions() {
    }
}
