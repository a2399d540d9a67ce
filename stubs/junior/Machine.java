// Stand-in for the Junior reactive kernel, written from this project's calls.
package junior;

import java.util.ArrayList;
import java.util.List;

import junior.kernel.InternEnvironment;

/**
 * Runs its programs in parallel, one instant per react(). An instant goes on while some program
 * waits and events keep coming; then its end is decided. Programs added and events generated from
 * another thread than the reacting one take effect at the next instant.
 */
public class Machine {
    private final InternEnvironment env = new InternEnvironment();
    private final List<Program> programs = new ArrayList<>();
    private final List<Integer> status = new ArrayList<>();
    private final List<Program> toAdd = new ArrayList<>();
    private final List<Object[]> toGenerate = new ArrayList<>();
    private volatile Thread reacting;

    public void add(Program p) {
        synchronized (toAdd) {
            toAdd.add(p);
        }
    }

    public void generate(Identifier id, Object value) {
        if (Thread.currentThread() == reacting)
            env.generate(id, value);
        else synchronized (toAdd) {
            toGenerate.add(new Object[] {id, value});
        }
    }

    /** What remains of the programs frozen by id, or null. */
    public Program getFrozen(Identifier id) {
        return env.takeFrozen(id);
    }

    public synchronized void react() {
        Thread previous = reacting;
        reacting = Thread.currentThread();
        try {
            env.newInstant();
            synchronized (toAdd) {
                for (Object[] e : toGenerate)
                    env.generate((Identifier) e[0], e[1]);
                toGenerate.clear();
                programs.addAll(toAdd);
                toAdd.clear();
            }
            status.clear();
            for (int i = 0; i < programs.size(); i++)
                status.add(Program.SUSP);
            boolean waiting;
            do {
                waiting = activateAll();
            } while (waiting && env.moved());
            env.setEoi(true);
            if (waiting) activateAll();
            env.endInstant();
            for (int i = programs.size() - 1; i >= 0; i--)
                if (status.get(i) == Program.TERM) programs.remove(i);
        } finally {
            reacting = previous;
        }
    }

    private boolean activateAll() {
        boolean waiting = false;
        for (int i = 0; i < programs.size(); i++) {
            if (status.get(i) != Program.SUSP) continue;
            int s = programs.get(i).activ(env);
            status.set(i, s);
            waiting |= s == Program.SUSP;
        }
        return waiting;
    }
}
