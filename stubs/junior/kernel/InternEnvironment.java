// Stand-in for the Junior reactive kernel, written from this project's calls.
package junior.kernel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import junior.Environment;
import junior.Identifier;
import junior.Program;

/**
 * The state of one machine during an instant: the events generated so far with their values, the
 * linked object, and what is to be decided at the end of the instant.
 */
public class InternEnvironment implements Environment {
    private int instant;
    private boolean eoi;
    private boolean moved;
    private Object linked;
    private final HashMap<Identifier, List<Object>> events = new HashMap<>();
    private final List<Runnable> endOfInstant = new ArrayList<>();
    private final HashMap<Identifier, Program> frozen = new HashMap<>();

    public Object linkedObject() {
        return linked;
    }

    /** Sets the linked object and returns the previous one. */
    public Object link(Object object) {
        Object previous = linked;
        linked = object;
        return previous;
    }

    public int instant() {
        return instant;
    }

    /** True while the end of the instant is being decided. */
    public boolean eoi() {
        return eoi;
    }

    public boolean isPresent(Identifier id) {
        return events.containsKey(id);
    }

    /** The values generated for id in this instant so far; the list grows as more arrive. */
    public List<Object> values(Identifier id) {
        List<Object> l = events.get(id);
        return l == null ? Collections.emptyList() : l;
    }

    public void generate(Identifier id, Object value) {
        events.computeIfAbsent(id, k -> new ArrayList<>()).add(value);
        moved = true;
    }

    /** Runs the hook once the instant's events are final. */
    public void atEndOfInstant(Runnable hook) {
        endOfInstant.add(hook);
    }

    /** Keeps what remains of a frozen program; programs frozen by the same event run in parallel. */
    public void freeze(Identifier id, Program rest) {
        frozen.merge(id, rest, (a, b) -> new Instructions.Par(a, b));
    }

    public Program takeFrozen(Identifier id) {
        return frozen.remove(id);
    }

    public void newInstant() {
        instant++;
        events.clear();
        moved = false;
    }

    public boolean moved() {
        boolean m = moved;
        moved = false;
        return m;
    }

    public void setEoi(boolean b) {
        eoi = b;
    }

    /** Runs the end-of-instant hooks, then leaves the end of the instant. */
    public void endInstant() {
        for (int i = 0; i < endOfInstant.size(); i++)
            endOfInstant.get(i).run();
        endOfInstant.clear();
        eoi = false;
    }
}
