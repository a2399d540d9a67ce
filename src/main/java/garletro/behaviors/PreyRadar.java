package garletro.behaviors;

import garletro.Garletro;

/**
 * Radar to identify some others garletro as predator. A predator is an Garletro whose
 * field "$living Strategy" holds a PredatorStrategy.
 */
public class PreyRadar extends BasicRadar {

    /**
     * Only a PredatorStrategy stored under $living Strategy marks a predator; null fails the
     * instanceof test.
     */
    public boolean consider(Garletro garletro) {
        boolean isValid = false;
        if ( garletro.getValueOfField(ExtendedFields.LIVINGSTRATEGY ) instanceof PredatorStrategy)
            isValid = true;
        return isValid;
    }
 
    public PreyRadar(Garletro garletro) {
		super(garletro);
	}

}
