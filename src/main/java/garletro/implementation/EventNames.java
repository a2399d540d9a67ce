/*
 * Event name strings, several of them appended to an object's name, as name + KEY_PRESSED or name
 * + FREEZE, to form that object's own event identifiers.
 */
package garletro.implementation;

public interface EventNames
{

String MOUSE_PRESSED = "-mousePressed";
String MOUSE_DRAGGED = "-mouseDragged";
String MOUSE_RELEASED = "-mouseReleased";
String KEY_PRESSED = "-keyPressed";
String CLONEABLE = "-cloneablebehavior";
String NOTCLONEABLE = "-notcloneablebehavior";
String ADDBEHAVIOR = "-add a new behavior";
String START = "-start";
String KILL = "-kill";
String FREEZE = "-freeze cloneable and notcloneable";
String HERE = "IAmHere";
String MASSEXIST = "MassExist";

}
