/*
 * Holds four fixed integer attribute values in one array, with named constants giving the index of
 * each entry.
 */
package app.ids;

public final class AttrIds {
    public static final int[] ATTRS = {

        2130968821,
        2130968822,
        2130968823,
        2130968824
    };
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;

}
