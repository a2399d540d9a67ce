package garletro.behaviors;

import garletro.Garletro;

/**
 * Radar to identify some others garletro as prey. A prey is an Garletro containing a prey
 * behavior (field "$prey living Strategy").
 */
public class PredatorRadar extends BasicRadar {

    /**
     * Any garletro with a non-null $prey living Strategy counts as prey, whatever its type.
     */
    public boolean consider(Garletro garletro) {
        boolean isValid = false;
        if ( garletro.getValueOfField(ExtendedFields.PREYSTRATEGY ) != null)
            isValid = true;
        return isValid;
    }
 
    public PredatorRadar(Garletro garletro) {
		super(garletro);
	}

}
