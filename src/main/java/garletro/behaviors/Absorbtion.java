package garletro.behaviors;

/**
 * What a garletro absorbs, as the $absorbtion field.
 */
public interface Absorbtion {
}
