package selsania.icobjs;

import selsania.Massic;
import selsania.SecondRender;
import selsania.Volumic;
import selsania.behaviors.NeedBrotherCollider;
import selsania.behaviors.NeedMassicMass;
import selsania.behaviors.SonCollider;

import garletro.Garletro;
import garletro.behaviors.BasicSpeed;
import garletro.behaviors.ColliderWrapper;
import garletro.behaviors.Mass;
import garletro.behaviors.Speed;

import java.awt.Graphics;

import junior.Jr;
import junior.Program;

/**
 * Wraps another garletro so it can live in a pool. Mass, volume, look, zone and speed all come from
 * the carried garletro.
 */
public class CarrierGarletro
    extends BaseAmbientGarletro
    implements Massic, Volumic, SecondRender {
    private Garletro carried;

    /**
     * Clearing the link lets a later carrier take the garletro without unloading this one again.
     */
    public void unLoad() {
        // XXX atomicity ?
        carried.removeField("$ambient_container");
        destroy();
    }

    public float mass() {
        Mass ms =
            (Mass) carried.getValueOfField("$mass");
        // A carried garletro without a $mass field weighs 40.
        if (ms == null)
            return 40;
        else
            return ms.calcMass(carried);
    }

    public float volume() {
        return carried.getZone().calcVolume(3) / (float) Math.PI;
    }

    @Override
    protected Program program() {
        // There is no Inertia or NeedBasicSpeed here, because the speed belongs to the carried
        // garletro.
        return Jr.Seq(Jr.Atom(new NeedMassicMass()),
            Jr.Seq(Jr.Atom(new NeedBrotherCollider()),
            Jr.Par(ColliderWrapper.behav().get(),
                SonCollider.program(this))));
    }

    @Override
    public void renderAmbient(Graphics g) {
        // one without appearance is drawn by the workspace, as an outline
        if (carried.getAppearance() != null)
            carried.getAppearance().render(g);
    }

    public CarrierGarletro(AmbientGarletro pool, Garletro loaded, float x, float y) {
        super(pool, x, y);
        carried = loaded;
        CarrierGarletro old = (CarrierGarletro) carried
            .getValueOfField("$ambient_container");
        // An garletro has at most one carrier, so any previous carrier is unloaded first.
        if (old != null) {
            old.unLoad();
        }
        carried.setValueOfField("$ambient_container", this);
        // init() runs before the zones are merged, so a marker position is resolved by findPlace.
        // The carried garletro then moves there, and both share one zone.
        init();
        carried.getZone().setPosition(getZone().getPosition());
        setZone(carried.getZone());
        // The speed object is shared as well, and created if missing, so moving the carrier moves
        // the carried garletro.
        Speed s = (Speed) carried.getValueOfField("$speed");
        if (s == null) {
            s = new BasicSpeed();
            carried.setValueOfField("$speed", s);
        }
        setValueOfField("$speed", s);
    }

    public CarrierGarletro(AmbientGarletro pool, Garletro loaded) {
        this(pool, loaded, -51, -1664);
    }
};
