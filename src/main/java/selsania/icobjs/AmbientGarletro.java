/*
 * A node in a tree of ambients shown in a workspace, with pool as its parent and children as its
 * contents. The node with id 0 is the root, built with the Workspace constructor; every other node
 * takes its id from a static counter. in, out and open move nodes between children lists, then
 * refresh the cached mass and the radius up the ancestor chain, and updateVolume stops at the root
 * by asking the workspace to re-render. Rendering starts from a top-level ambient and draws
 * non-SecondRender children recursively; the root's direct children then run a second pass that
 * draws SecondRender items over them. Generated labels are double-buffered and swapped once per
 * instant.
 */
package selsania.icobjs;

import selsania.Agnostic;
import selsania.Massic;
import selsania.SecondRender;
import selsania.Volumic;
import selsania.behaviors.NeedBrotherCollider;
import selsania.behaviors.NeedMassicMass;
import selsania.behaviors.SonCollider;
import selsania.syntax.Amb;

import garletro.Position;
import garletro.Workspace;
import garletro.behaviors.BounceOnBorders;
import garletro.behaviors.ColliderWrapper;
import garletro.behaviors.Inertia;
import garletro.behaviors.NeedBasicSpeed;
import garletro.behaviors.Speed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;
import garletro.implementation.awt.UserControlBehavior;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Iterator;

import junior.Action;
import junior.Environment;
import junior.Jr;
import junior.Program;

public class AmbientGarletro extends BaseAmbientGarletro
    implements
        Massic, Volumic {

    /**
     * Shared by all instances and starting at 1, so no non-root id is ever 0. Each non-root
     * construction uses it in the name and then increments it.
     */
    private static int ctr = 1;

    private String title;
    private int id;

    /**
     * Holds BaseAmbientGarletro items, kept in step with moves by adopt and reject.
     */
    protected ArrayList
        children;
    
    /**
     * Labels passed to generate go into generatedNext and are visible to isGenerated only after
     * GenerateAction swaps the lists.
     */
    private ArrayList
        generatedNow, generatedNext;

    /**
     * mass is the node's own base mass, lastMass caches the total, and needCalcMass marks the
     * cache stale.
     */
    private float mass;
    private float lastMass;
    private boolean needCalcMass;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public void generate(String label) {
        generatedNext.add(label);
    }

    public boolean isGenerated(String label) {
        return generatedNow.contains(label);
    }

    /**
     * The root returns at once, so the upward chain of pool.invalidateMass calls ends there. Every
     * other node marks itself and each ancestor stale.
     */
    public void invalidateMass() {
        if (getId() == 0)
            return;

        needCalcMass = true;
        pool.invalidateMass();
    }

    /**
     * Each ambient child adds its own total plus this node's base mass, and other Massic children
     * count double. With a base of 100, one ambient child of total 100 and another Massic of 5,
     * the total is 100 + (100 + 100) + 2*5 = 310.
     */
    public float mass() {
        if (!needCalcMass)
            return lastMass;

        lastMass = mass;
        for (Object o : children)
            if (o instanceof AmbientGarletro)
                lastMass += ((Massic)o).mass() + mass;
            else if (o instanceof Massic)
                lastMass += 2*((Massic)o).mass();

        needCalcMass = false;
        return lastMass;
    }

    /**
     * Damps the speed to 90%. The root never moves, so it is left alone.
     */
    void slowDown() {
        // Copies the speed, scales it and writes it back, so a speed of (10,0) becomes (9,0).
        if (getId() == 0)
            return;
        Speed speed = (Speed)getValueOfField("$speed");
        BasicNuplet slow = new BasicNuplet(speed.getSpeed());
        slow.multiply(0.9f);
        speed.setSpeed(slow.getAllValue());
    }

    /**
     * The three setup atoms run in sequence before the parallel behaviors start. The label loop
     * swaps the buffers and stops, so the swap happens once per instant.
     */
    protected Program program() {
        return
            Jr.Seq(Jr.Atom(new NeedBasicSpeed()),
            Jr.Seq(Jr.Atom(new NeedBrotherCollider()),
            Jr.Seq(Jr.Atom(new NeedMassicMass()),
            Jr.Par(ColliderWrapper.behav().get(),
            Jr.Par(BounceOnBorders.behav().get(),
            Jr.Par(Inertia.behav().get(),
            Jr.Par(ChildDestroyer.program(),
            Jr.Par(UserControlBehavior.behav(),
            Jr.Par(Jr.Loop(
                Jr.Seq(Jr.Atom(new GenerateAction()),
                Jr.Stop())),
            SonCollider.program(this))))))))));
    }

    /**
     * Moves only into a sibling, meaning an ambient with the same pool. Afterwards a's mass and
     * radius are refreshed.
     */
    public void in(AmbientGarletro a) {
        if (getPoolId() != a.getPoolId())
            return;

        pool.reject(this);
        pool = a;
        pool.adopt(this);

        pool.invalidateMass();
        pool.updateVolume();
    }

    /**
     * Children of the root stay put. Any other node moves up to its grandparent, and the former
     * parent is refreshed.
     */
    public void out() {
        if (getPoolId() == 0)
            return;

        AmbientGarletro last = pool;

        pool.reject(this);

        pool = pool.getPool();
        pool.adopt(this);

        last.invalidateMass();
        last.updateVolume();
    }

    /**
     * a must be a child of this node. Its children move here, except that the root destroys
     * Agnostic ones. it.remove() empties a.children during the loop without breaking the iterator,
     * and then a itself is removed and destroyed.
     */
    public void open(AmbientGarletro a) {
        if (getId() != a.getPoolId())
            return;

        Iterator it = a.children.iterator();
        while (it.hasNext()) {
            BaseAmbientGarletro current = (BaseAmbientGarletro)it.next();

            if (id == 0 && current instanceof Agnostic)
                getWorkspace().destroyGarletro(current);
            else {
                current.setPool(this);
                adopt(current);
            }

            it.remove();
        }

        reject(a);
        getWorkspace().destroyGarletro(a);

        invalidateMass();
        updateVolume();
    }

    /**
     * Only Massic children affect the cached mass.
     */
    protected void adopt(BaseAmbientGarletro b) {
        children.add(b);

        if (b instanceof Massic)
            invalidateMass();
    }

    /**
     * A node that is not in the list is ignored, but a Massic argument still marks the mass stale.
     */
    protected void reject(BaseAmbientGarletro b) {
        int i = children.indexOf(b);
        if (i != -1)
            children.remove(i);

        if (b instanceof Massic)
            invalidateMass();
    }

    /**
     * The volume starts at 100 and adds each Volumic child's volume, and the factor depends on the
     * child count. Two children of 50 give sqrt(2.2*200), about 20.98. With no children the radius
     * is always 10, and with three the factor is 2.3 + 1/3.
     */
    protected void updateVolume() {
        float volume = 100.0f;
        int count = 0;

        for (Object o : children)
            if (o instanceof Volumic) {
                volume += ((Volumic)o).volume();
                count++;
            }

        float radius;
        if (count == 0)
            radius = 10.0f;
        else if (count == 1)
            radius = (float)Math.sqrt(1.4*volume);
        else if (count == 2)
            radius = (float)Math.sqrt(2.2*volume);
        else
            radius = (float)Math.sqrt((2.3 + 1.0/count)*volume);

        zone.resize(
            new SphericZone(getZone().getPosition(), radius));

        // Resizing travels up through the ancestors. Once the parent is the root, only a redraw is
        // requested.
        if (pool != null) {
            if (pool.getId() == 0)
                getWorkspace().needToRender();
            else
                pool.updateVolume();
        }
    }

    /**
     * The root skips the volume update, but its child is still removed and destroyed.
     */
    public void destroySon(BaseAmbientGarletro b) {
        reject(b);
        if (id != 0 && b instanceof Volumic)
            updateVolume();

        getWorkspace().destroyGarletro(b);
    }

    public float radius() {
        return zone.getWidth()/2;
    }

    /**
     * Before drawing, a nested ambient is pulled back inside its parent. The offset between the
     * two centers has its third coordinate zeroed, and if its length is above maxDist the position
     * moves by the offset times (maxDist + 1)/dist - 1. For example, with dist 50 and maxDist 39
     * the factor is -0.2.
     */
    public void renderAmbient(Graphics g) {
        if (getPoolId() != 0) {
            Position me = getZone().getPosition(),
                     that = pool.getZone().getPosition();

            BasicNuplet v =
                new BasicNuplet(that.getLocation(), me.getLocation());

            // force a 2D correction (x,y)
            v.setValue(2, 0);
            float dist = v.norme(),
                  maxDist = pool.radius() - radius();

            if (dist > maxDist) {
                v.multiply((maxDist + 1)/dist - 1);
                me.translate(v.getAllValue());
            }
        }

        // SecondRender children are skipped here. When the parent is the root, renderAmbient2
        // draws them afterwards, over the ambients.
        paintGeneric(g);

        Iterator it = children.iterator();
        while (it.hasNext()) {
            BaseAmbientGarletro b = (BaseAmbientGarletro)it.next();

            if (!(b instanceof SecondRender))
                b.renderAmbient(g);
        }

        if (getPoolId() == 0)
            renderAmbient2(g);
    }

    /**
     * Recurses through nested ambients and draws only SecondRender items.
     */
    protected void renderAmbient2(Graphics g) {
        Iterator it = children.iterator();

        while (it.hasNext()) {
            BaseAmbientGarletro b = (BaseAmbientGarletro)it.next();

            if (b instanceof AmbientGarletro)
                ((AmbientGarletro)b).renderAmbient2(g);
            else if (b instanceof SecondRender)
                b.renderAmbient(g);
        }
    }

    private class GenerateAction implements Action {
        public void
        execute(Environment env) {
            // Replaces the visible list with the labels gathered during the last instant and
            // starts an empty one.
            generatedNow = generatedNext;
            generatedNext = new ArrayList();
        }
    }

    static final class Enclosing {
        final AmbientGarletro enclosing;

        Enclosing(AmbientGarletro enclosing)
        {
            this.enclosing = enclosing;
        }
    }

    private final void
    initFields() {
        children = new ArrayList();

        generatedNow = new ArrayList();
        generatedNext = new ArrayList();

        mass = lastMass = 100.0f;
        needCalcMass = false;
    }

    /**
     * The root has id 0 and no parent, and its workspace is set directly.
     */
    public AmbientGarletro(Workspace w) {
        super(null);

        initFields();
        id = 0;
        setWorkspace(w);
    }

    /**
     * The id and the '#' suffix in the name come from the same counter value. init runs before
     * amb.plugins.
     */
    public AmbientGarletro(Amb amb, AmbientGarletro p, float x, float y) {
        super(p, amb.name() + '#' + ctr, x, y);

        initFields();
        id = ctr++;

        title = amb.name();

        setValueOfField("$title", title);
        setValueOfField("$color", amb.color());

        init();
        amb.plugins(this);
    }

    public AmbientGarletro(Amb amb, AmbientGarletro p) {
        this(amb, p, -51, -1664);
    }
}
