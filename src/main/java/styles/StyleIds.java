/*
 * Holds one public static array of thirteen fixed integer identifiers.
 */
package styles;

public abstract class StyleIds {
    
    public static final int[] ids = {16843071, 16843072, 2130968752, 2130968754, 2130968755, 2130968757, 2130968758, 2130968759, 2130968958, 2130968959, 2130968961, 2130968962, 2130968964};
}
