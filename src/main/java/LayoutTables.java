/**
 * Coordinate tables, all offset by originX and originY.
 */
public final class LayoutTables {

    /**
     * Horizontal offset added to every x value in ANCHORS, REGIONS, zones, segments and costs.
     * Those initializers read it only once, when the class is initialized. Java runs static
     * initializers in textual order, so this field is assigned before any table is built. Writing
     * the field from outside first triggers that initialization. The tables are therefore always
     * built with the 0 set here, and changing the field later moves no coordinate that is already
     * stored.
     */
    public static int originX = 0;
    /**
     * Vertical offset added to each y value in the same tables, with the same timing as originX.
     * The value read is the 0 set here. An entry such as originY - 3 in REGIONS therefore stores
     * -3, and it stays -3 whatever value this field holds afterwards.
     */
    public static int originY = 0;

    /**
     * Two rows of three values each, ordered x, y, x: the first and third terms carry originX and
     * the middle term carries originY. With both origins at 0, row 0 holds 35, 40, 46 and row 1
     * holds 58, 41, 70. A row index above 1 or a column index above 2 throws
     * ArrayIndexOutOfBoundsException. The final modifier fixes only the outer array reference, so
     * any code can still overwrite an element in place, and every later reader sees that change.
     */
    public static final int[][] ANCHORS = {
        {originX + 35, originY + 40, originX + 46},
        {originX + 58, originY + 41, originX + 70}
    };

    /** Rectangles: {x1, y1, x2, y2, data0, data1}. */
    public static final int[][][] REGIONS = {
        {
            {originX + 14, originY + 8, originX + 23, originY + 24, -1, 2},
            {originX + 0, originY + 0, originX + 57, originY + 47, -1, -1},
            {originX + 0, originY + 0, originX + 57, originY + 47, -1, -1},
            {originX + 63, originY + 8, originX + 72, originY + 24, -1, 4},
            {originX + 82, originY + 8, originX + 90, originY + 24, -1, 8},
            {originX + 82, originY + 8, originX + 90, originY + 24, -1, 8},
            {originX + 82, originY + 8, originX + 90, originY + 24, -1, 8},
            {originX + 0, originY + 0, originX + 91, originY + 58, -1, -1},
            {originX + 0, originY + 0, originX + 91, originY + 58, -1, -1},
            {originX + 101, originY + 8, originX + 109, originY + 24, -1, 7},
            {originX + 0, originY + 0, originX + 110, originY + 57, -1, -1},
            {originX + 0, originY + 0, originX + 110, originY + 57, -1, -1},
            {originX + 101, originY + 61, originX + 116, originY + 67, -1, 21},
            {originX + 101, originY + 61, originX + 116, originY + 67, -1, 21},
            {originX + 101, originY + 61, originX + 116, originY + 67, -1, 21},
            {originX + 4, originY + 29, originX + 9, originY + 49, -1, 0},
            {originX + 8, originY + 30, originX + 10, originY + 36, 17, -2},
            {originX + 6, originY + 41, originX + 8, originY + 47, 10, -3},
            {originX + 4, originY + 71, originX + 8, originY + 86, -1, 1},
            {originX + 4, originY + 71, originX + 8, originY + 86, -1, 1},
            {originX + 4, originY + 71, originX + 8, originY + 86, -1, 1},
            {originX + 14, originY + 70, originX + 23, originY + 81, -1, 23},
            {originX + 31, originY + 70, originX + 39, originY + 77, -1, 3},
            {originX + 49, originY + 70, originX + 56, originY + 77, -1, 6},
            {originX + 64, originY + 70, originX + 73, originY + 74, -1, 18},
            {originX + 85, originY + 70, originX + 93, originY + 78, -1, 22},
            {originX + 93, originY + 70, originX + 104, originY + 84, -1, 19},
            {originX + 104, originY + 78, originX + 108, originY + 79, 54, -4},
            {originX + 104, originY + 78, originX + 108, originY + 79, 54, -4},
            {originX + 116, originY + 77, originX + 120, originY + 87, -1, 9}
        },
        {
            {originX + 14, originY + 8, originX + 23, originY + 24, -1, 2},
            {originX + 0, originY + 0, originX + 54, originY + 60, -1, -1},
            {originX + 0, originY + 0, originX + 54, originY + 60, -1, -1},
            {originX + 0, originY + 0, originX + 57, originY + 47, -1, -1},
            {originX + 0, originY + 0, originX + 57, originY + 47, -1, -1},
            {originX + 63, originY + 8, originX + 72, originY + 24, -1, 4},
            {originX + 65, originY + 19, originX + 67, originY + 24, 62, -2},
            {originX + 82, originY + 8, originX + 90, originY + 24, -1, 8},
            {originX + 0, originY + 0, originX + 91, originY + 58, -1, -1},
            {originX + 0, originY + 0, originX + 91, originY + 58, -1, -1},
            {originX + 101, originY + 8, originX + 109, originY + 24, -1, 7},
            {originX + 0, originY + 0, originX + 110, originY + 57, -1, -1},
            {originX + 0, originY + 0, originX + 110, originY + 57, -1, -1},
            {originX + 101, originY + 61, originX + 116, originY + 67, -1, 21},
            {originX + 101, originY + 61, originX + 116, originY + 67, -1, 21},
            {originX + 101, originY + 61, originX + 116, originY + 67, -1, 21},
            {originX + 4, originY + 29, originX + 9, originY + 49, -1, 0},
            {originX + 4, originY + 71, originX + 8, originY + 86, -1, 1},
            {originX + 4, originY + 71, originX + 8, originY + 86, -1, 1},
            {originX + 4, originY + 71, originX + 8, originY + 86, -1, 1},
            {originX + 14, originY + 70, originX + 23, originY + 81, -1, 23},
            {originX + 31, originY + 70, originX + 39, originY + 77, -1, 3},
            {originX + 49, originY + 70, originX + 56, originY + 77, -1, 6},
            {originX + 64, originY + 70, originX + 73, originY + 74, -1, 18},
            {originX + 85, originY + 70, originX + 93, originY + 78, -1, 22},
            {originX + 84, originY + 92, originX + 85, originY + 96, 41, 41},
            {originX + 84, originY + 92, originX + 85, originY + 96, 41, 41},
            {originX + 84, originY + 92, originX + 85, originY + 96, 41, 41},
            {originX + 88, originY + 86, originX + 97, originY + 91, 50, 50},
            {originX + 88, originY + 86, originX + 97, originY + 91, 50, 50},
            {originX + 93, originY + 70, originX + 104, originY + 84, -1, 19},
            {originX + 108, originY + 74, originX + 110, originY + 81, 61, -3},
            {originX + 108, originY + 74, originX + 110, originY + 81, 61, -3},
            {originX + 116, originY + 77, originX + 120, originY + 87, -1, 9}
        },
        {
            {originX + 44, originY + 42, originX + 48, originY + 47, -1, 19},
            {originX + 44, originY + 42, originX + 48, originY + 47, -1, 19},
            {originX + 44, originY + 42, originX + 48, originY + 47, -1, 19},
            {originX + 44, originY + 42, originX + 48, originY + 47, -1, 19},
            {originX + 75, originY + 6, originX + 86, originY + 22, -1, 18},
            {originX + 75, originY + 6, originX + 86, originY + 22, -1, 18},
            {originX + 75, originY + 6, originX + 86, originY + 22, -1, 18},
            {originX + 0, originY + 0, originX + 109, originY + 45, -1, -1},
            {originX + 0, originY + 0, originX + 109, originY + 45, -1, -1},
            {originX + 11, originY + 16, originX + 14, originY + 27, 34, -3},
            {originX + 17, originY + 82, originX + 21, originY + 85, -1, -2},
            {originX + 17, originY + 82, originX + 21, originY + 85, -1, -2},
            {originX + 0, originY + 0, originX + 49, originY + 110, -1, -1},
            {originX + 0, originY + 0, originX + 49, originY + 110, -1, -1},
            {originX + 3, originY - 3, originX + 15, originY + 24, 9, -1},
            {originX + 0, originY + 0, originX + 53, originY + 18, -1, -1},
            {originX + 0, originY + 0, originX + 53, originY + 18, -1, -1}
        },
        {
            {originX + 0, originY + 0, originX + 9, originY + 27, 0, -1},
            {originX + 0, originY + 0, originX + 9, originY + 27, 0, -1},
            {originX + 0, originY + 0, originX + 9, originY + 27, 0, -1},
            {originX + 0, originY + 0, originX + 9, originY + 27, 0, -1},
            {originX + 8, originY + 45, originX + 20, originY + 50, -1, 7},
            {originX + 8, originY + 45, originX + 20, originY + 50, -1, 7},
            {originX + 15, originY + 47, originX + 20, originY + 50, 13, -2},
            {originX + 10, originY + 40, originX + 19, originY + 42, -1, 10},
            {originX + 10, originY + 40, originX + 19, originY + 42, -1, 10},
            {originX + 21, originY + 19, originX + 22, originY + 25, 18, -1},
            {originX + 21, originY + 19, originX + 22, originY + 25, 18, -1},
            {originX + 97, originY + 19, originX + 106, originY + 26, 19, -1},
            {originX + 97, originY + 19, originX + 106, originY + 26, 19, -1},
            {originX + 97, originY + 19, originX + 106, originY + 26, 19, -1},
            {originX + 102, originY + 45, originX + 109, originY + 50, -1, 8},
            {originX + 102, originY + 45, originX + 109, originY + 50, -1, 8},
            {originX + 103, originY + 47, originX + 109, originY + 50, 27, -1},
            {originX + 103, originY + 40, originX + 111, originY + 43, -1, 9},
            {originX + 103, originY + 40, originX + 111, originY + 43, -1, 9},
            {originX + 0, originY + 0, originX + 117, originY + 17, -1, -1},
            {originX + 0, originY + 0, originX + 117, originY + 17, -1, -1},
            {originX + 0, originY + 0, originX + 98, originY + 106, -1, -1},
            {originX + 0, originY + 0, originX + 98, originY + 106, -1, -1}
        },
        {
            {originX + 0, originY + 0, originX + 92, originY + 22, -1, -1},
            {originX + 0, originY + 0, originX + 92, originY + 22, -1, -1},
            {originX + 0, originY + 0, originX + 65, originY + 34, -1, -1},
            {originX + 0, originY + 0, originX + 65, originY + 34, -1, -1},
            {originX + 0, originY + 0, originX + 114, originY + 18, -1, -1},
            {originX + 0, originY + 0, originX + 114, originY + 18, -1, -1},
            {originX + 0, originY + 0, originX + 8, originY + 100, -1, -1},
            {originX + 0, originY + 0, originX + 8, originY + 100, -1, -1},
            {originX + 0, originY + 0, originX + 26, originY + 99, -1, -1},
            {originX + 0, originY + 0, originX + 26, originY + 99, -1, -1},
            {originX + 0, originY + 0, originX + 105, originY + 103, -1, -1},
            {originX + 0, originY + 0, originX + 105, originY + 103, -1, -1},
            {originX + 0, originY + 0, originX + 21, originY + 52, -1, -1},
            {originX + 0, originY + 0, originX + 21, originY + 52, -1, -1},
            {originX + 0, originY + 0, originX + 21, originY + 52, -1, -1},
            {originX + 0, originY + 0, originX + 21, originY + 52, -1, -1}
        },
        {
            {originX + 0, originY + 0, originX + 9, originY + 27, 0, -1},
            {originX + 0, originY + 0, originX + 9, originY + 27, 0, -1},
            {originX + 0, originY + 0, originX + 9, originY + 27, 0, -1},
            {originX + 0, originY + 0, originX + 9, originY + 27, 0, -1},
            {originX + 4, originY + 12, originX + 6, originY + 24, 25, -2},
            {originX + 8, originY + 45, originX + 20, originY + 50, -1, 7},
            {originX + 8, originY + 45, originX + 20, originY + 50, -1, 7},
            {originX + 15, originY + 49, originX + 20, originY + 51, 11, -3},
            {originX + 10, originY + 40, originX + 19, originY + 42, -1, 10},
            {originX + 10, originY + 40, originX + 19, originY + 42, -1, 10},
            {originX + 21, originY + 19, originX + 22, originY + 25, 18, -1},
            {originX + 21, originY + 19, originX + 22, originY + 25, 18, -1},
            {originX + 97, originY + 19, originX + 106, originY + 26, 19, -1},
            {originX + 97, originY + 19, originX + 106, originY + 26, 19, -1},
            {originX + 97, originY + 19, originX + 106, originY + 26, 19, -1},
            {originX + 102, originY + 45, originX + 109, originY + 50, -1, 8},
            {originX + 102, originY + 45, originX + 109, originY + 50, -1, 8},
            {originX + 103, originY + 40, originX + 111, originY + 43, -1, 9},
            {originX + 103, originY + 40, originX + 111, originY + 43, -1, 9},
            {originX + 116, originY + 19, originX + 116, originY + 24, 24, -1},
            {originX + 115, originY + 20, originX + 118, originY + 25, 23, -4},
            {originX + 0, originY + 0, originX + 98, originY + 106, -1, -1},
            {originX + 0, originY + 0, originX + 98, originY + 106, -1, -1}
        },
        {
            {originX + 0, originY + 0, originX + 25, originY + 17, -1, -1},
            {originX + 0, originY + 0, originX + 25, originY + 17, -1, -1},
            {originX + 0, originY + 0, originX + 102, originY + 35, -1, -1},
            {originX + 0, originY + 0, originX + 102, originY + 35, -1, -1},
            {originX - 3, originY + 49, originX + 5, originY + 51, 34, -2},
            {originX - 3, originY + 49, originX + 5, originY + 51, 34, -2},
            {originX - 3, originY + 49, originX + 5, originY + 51, 34, -2},
            {originX - 3, originY + 49, originX + 5, originY + 51, 34, -2},
            {originX - 3, originY + 49, originX + 5, originY + 51, 34, -2},
            {originX - 3, originY + 49, originX + 5, originY + 51, 34, -2},
            {originX - 3, originY + 49, originX + 5, originY + 51, 34, -2},
            {originX - 3, originY + 49, originX + 5, originY + 51, 34, -2},
            {originX - 3, originY + 49, originX + 5, originY + 51, 34, -2},
            {originX + 9, originY + 53, originX + 14, originY + 55, 33, -3},
            {originX + 9, originY + 53, originX + 14, originY + 55, 33, -3},
            {originX + 9, originY + 53, originX + 14, originY + 55, 33, -3},
            {originX + 9, originY + 53, originX + 14, originY + 55, 33, -3},
            {originX + 9, originY + 53, originX + 14, originY + 55, 33, -3},
            {originX + 9, originY + 53, originX + 14, originY + 55, 33, -3},
            {originX + 9, originY + 53, originX + 14, originY + 55, 33, -3},
            {originX + 9, originY + 53, originX + 14, originY + 55, 33, -3},
            {originX + 9, originY + 53, originX + 14, originY + 55, 33, -3},
            {originX + 23, originY + 52, originX + 28, originY + 54, 32, -4},
            {originX + 23, originY + 52, originX + 28, originY + 54, 32, -4},
            {originX + 23, originY + 52, originX + 28, originY + 54, 32, -4},
            {originX + 23, originY + 52, originX + 28, originY + 54, 32, -4},
            {originX + 23, originY + 52, originX + 28, originY + 54, 32, -4},
            {originX + 23, originY + 52, originX + 28, originY + 54, 32, -4},
            {originX + 23, originY + 52, originX + 28, originY + 54, 32, -4},
            {originX + 23, originY + 52, originX + 28, originY + 54, 32, -4},
            {originX + 23, originY + 52, originX + 28, originY + 54, 32, -4},
            {originX + 36, originY + 53, originX + 41, originY + 55, 31, -5},
            {originX + 36, originY + 53, originX + 41, originY + 55, 31, -5},
            {originX + 36, originY + 53, originX + 41, originY + 55, 31, -5},
            {originX + 36, originY + 53, originX + 41, originY + 55, 31, -5},
            {originX + 36, originY + 53, originX + 41, originY + 55, 31, -5},
            {originX + 36, originY + 53, originX + 41, originY + 55, 31, -5},
            {originX + 36, originY + 53, originX + 41, originY + 55, 31, -5},
            {originX + 36, originY + 53, originX + 41, originY + 55, 31, -5},
            {originX + 36, originY + 53, originX + 41, originY + 55, 31, -5}
        },
        {
            {originX + 11, originY + 49, originX + 15, originY + 52, -1, 19},
            {originX + 11, originY + 49, originX + 15, originY + 52, -1, 19},
            {originX + 11, originY + 49, originX + 15, originY + 52, -1, 19},
            {originX + 0, originY + 0, originX + 61, originY + 45, -1, -1},
            {originX + 0, originY + 0, originX + 61, originY + 45, -1, -1},
            {originX + 42, originY + 18, originX + 46, originY + 19, -1, 20},
            {originX + 42, originY + 18, originX + 46, originY + 19, -1, 20},
            {originX + 42, originY + 18, originX + 46, originY + 19, -1, 20},
            {originX + 42, originY + 18, originX + 46, originY + 19, -1, 20},
            {originX + 0, originY + 0, originX + 39, originY + 107, -1, -1},
            {originX + 0, originY + 0, originX + 39, originY + 107, -1, -1},
            {originX + 0, originY + 0, originX + 39, originY + 107, -1, -1}
        },
        {
            {originX + 0, originY + 0, originX + 28, originY + 28, -1, -1},
            {originX + 0, originY + 0, originX + 28, originY + 28, -1, -1},
            {originX + 0, originY + 0, originX + 77, originY + 28, -1, -1},
            {originX + 0, originY + 0, originX + 77, originY + 28, -1, -1},
            {originX + 88, originY + 12, originX + 92, originY + 16, 20, -2},
            {originX + 0, originY + 0, originX + 108, originY + 58, -1, -1},
            {originX + 0, originY + 0, originX + 108, originY + 58, -1, -1},
            {originX + 0, originY + 0, originX + 117, originY + 95, -1, -1},
            {originX + 0, originY + 0, originX + 117, originY + 95, -1, -1},
            {originX + 0, originY + 0, originX + 58, originY + 105, -1, -1},
            {originX + 0, originY + 0, originX + 58, originY + 105, -1, -1},
            {originX + 0, originY + 0, originX + 58, originY + 105, -1, -1}
        },
        {
            {originX + 0, originY + 0, originX + 61, originY + 87, -1, -1},
            {originX + 0, originY + 0, originX + 61, originY + 87, -1, -1},
            {originX + 0, originY + 0, originX + 72, originY + 65, -1, -1},
            {originX + 0, originY + 0, originX + 72, originY + 65, -1, -1},
            {originX + 0, originY + 0, originX + 84, originY + 43, -1, -1},
            {originX + 0, originY + 0, originX + 84, originY + 43, -1, -1},
            {originX + 0, originY + 0, originX + 97, originY + 76, -1, -1},
            {originX + 0, originY + 0, originX + 97, originY + 76, -1, -1},
            {originX + 0, originY + 0, originX + 108, originY + 64, -1, -1},
            {originX + 0, originY + 0, originX + 108, originY + 64, -1, -1},
            {originX + 0, originY + 0, originX + 110, originY + 38, -1, -1},
            {originX + 0, originY + 0, originX + 110, originY + 38, -1, -1},
            {originX + 0, originY + 0, originX + 22, originY + 68, -1, -1},
            {originX + 0, originY + 0, originX + 22, originY + 68, -1, -1},
            {originX + 0, originY + 0, originX + 50, originY + 68, -1, -1},
            {originX + 0, originY + 0, originX + 50, originY + 68, -1, -1},
            {originX + 0, originY + 0, originX + 55, originY + 45, -1, -1},
            {originX + 0, originY + 0, originX + 55, originY + 45, -1, -1}
        }
    };

    /** Rectangles: {x1, y1, x2, y2, data0, data1}. Not final. */
    public static int[][][] zones = {
        { {originX + 19, originY + 88, originX + 20, originY + 94, 17, -1, },
        {originX + 27, originY + 88, originX + 30, originY + 93, 10, -1, },
        {originX + 94, originY + 92, originX + 99, originY + 94, 54, -1, } },
        { {originX + 53, originY + 91, originX + 53, originY + 91, 62, -1, },
        {originX + 101, originY + 89, originX + 101, originY + 89, 61, -1, } },
        { {originX + 17, originY + 82, originX + 21, originY + 85, 20, -2, },
        {originX + 55, originY + 95, originX + 58, originY + 107, 34, -1, } },
        { {originX + 42, originY + 69, originX + 47, originY + 71, 13, -1, } },
        { {originX + 61, originY + 102, originX + 73, originY + 106, 13, -1, } },
        { {originX + 15, originY + 18, originX + 17, originY + 30, 25, -1, },
        {originX + 43, originY + 71, originX + 48, originY + 73, 11, -1, },
        {originX + 75, originY + 71, originX + 80, originY + 76, 23, -1, } },
        { {originX + 14, originY + 107, originX + 14, originY + 107, 34, -1, },
        {originX + 14, originY + 107, originX + 14, originY + 107, 33, -1, },
        {originX + 14, originY + 107, originX + 14, originY + 107, 32, -1, },
        {originX + 14, originY + 107, originX + 14, originY + 107, 31, -1, } },
        { {originX + 61, originY + 102, originX + 73, originY + 106, 0, -1, } },
        { {originX + 72, originY + 70, originX + 75, originY + 44, 20, -1, } },
        { {originX + 61, originY + 102, originX + 73, originY + 106, 1, -1, } }
    };

    /** Segments: {number, x1, y1, x2, y2, data}. */
    public static final int[][][] segments = {
        { {1, originX + 31, originY + 42, originX + 43, originY + 42, 40, }, {2, originX + 70, originY + 45, originX + 79, originY + 45, 42, } },
        { {1, originX + 31, originY + 42, originX + 43, originY + 42, 40, }, {2, originX + 70, originY + 45, originX + 79, originY + 45, 42, } },
        { {1, originX + 36, originY + 51, originX + 70, originY + 51, 3, }, {2, originX + 80, originY + 62, originX + 90, originY + 62, 16, }, {3, originX + 98, originY + 69, originX + 110, originY + 69, 12, } },
        { {1, originX + 35, originY + 20, originX + 50, originY + 20, 2, }, {2, originX + 65, originY + 19, originX + 78, originY + 19, 6, } },
        { {1, originX + 29, originY + 61, originX + 40, originY + 61, 19, }, {2, originX + 78, originY + 61, originX + 92, originY + 61, 20, }, {3, originX + 11, originY + 31, originX + 21, originY + 31, 18, }, {4, originX + 84, originY + 77, originX + 109, originY + 77, 22, }, {5, originX + 18, originY + 73, originX + 24, originY + 73, 21, } },
        { {1, originX + 35, originY + 20, originX + 50, originY + 20, 2, }, {2, originX + 65, originY + 19, originX + 78, originY + 19, 6, } },
        { {1, originX + 4, originY + 60, originX + 19, originY + 60, 4, }, {2, originX + 44, originY + 60, originX + 79, originY + 60, 3, }, {3, originX + 88, originY + 14, originX + 102, originY + 14, 6, }, {4, originX + 88, originY + 59, originX + 99, originY + 59, 5, } },
        { {1, originX + 27, originY + 54, originX + 41, originY + 54, 5, }, {2, originX + 91, originY + 26, originX + 103, originY + 26, 2, }, {3, originX + 51, originY + 17, originX + 63, originY + 17, 0, } },
        { {1, originX + 19, originY + 25, originX + 67, originY + 25, 36, }, {2, originX + 55, originY + 61, originX + 65, originY + 61, 6, } },
        { {1, originX + 69, originY + 47, originX + 82, originY + 47, 0, }, {2, originX + 21, originY + 47, originX + 33, originY + 47, 1, }, {3, originX + 95, originY + 12, originX + 109, originY + 12, 13, } }
    };

    /** Entries of 7 or 9 values; positions 1 and 2 hold x and y. */
    public static final int[][][] costs = {
        { {0, originX + 37, originY + 52, 500, 10000, 0, 53, }, {0, originX + 48, originY + 82, 500, 25000, 0, 56, }, {0, originX + 74, originY + 58, 500, 10000, 0, 27, } },
        { {0, originX + 37, originY + 52, 500, 10000, 0, 53, }, {0, originX + 48, originY + 82, 500, 25000, 0, 56, }, {0, originX + 74, originY + 58, 500, 10000, 0, 27, } },
        { {1, originX + 12, originY + 46, 1000, 0, 1, 21, 1, 1, }, {0, originX + 12, originY + 46, 1000, 0, 1, 25, 1, 0, }, {0, originX + 12, originY + 46, 1000, 0, 1, 26, 1, 0, }, {1, originX + 50, originY + 75, 5000, 0, 1, 29, 2, 1, }, {0, originX + 45, originY + 72, 2000, 0, 1, 28, 2, 0, }, {0, originX + 52, originY + 66, 1000, 0, 1, 27, 2, 0, }, {0, originX + 85, originY + 105, 500, 10000, 0, 31, }, {0, originX + 84, originY + 75, 500, 10000, 0, 32, }, {0, originX + 105, originY + 79, 500, 10000, 0, 30, } },
        { {0, originX + 45, originY + 31, 500, 10000, 0, 21, }, {0, originX + 72, originY + 32, 500, 10000, 0, 20, } },
        { {0, originX + 39, originY + 70, 500, 10000, 0, 25, }, {0, originX + 88, originY + 74, 500, 10000, 0, 24, }, {0, originX + 26, originY + 81, 500, 10000, 0, 26, }, {0, originX + 112, originY + 88, 500, 10000, 0, 27, }, {0, originX + 42, originY + 26, 200, 200, 0, 28, }, {0, originX + 46, originY + 95, 500, 1000, 0, 23, } },
        { {0, originX + 45, originY + 31, 500, 10000, 0, 21, }, {0, originX + 72, originY + 32, 500, 10000, 0, 20, } },
        { {0, originX + 83, originY + 14, 200, 200, 0, 35, }, {0, originX + 51, originY + 73, 500, 10000, 0, 27, }, {0, originX + 14, originY + 71, 500, 10000, 0, 28, }, {1, originX + 111, originY + 32, 200, 0, 1, 16, 1, 1, }, {0, originX + 111, originY + 32, 200, 0, 1, 36, 1, 0, }, {0, originX + 96, originY + 39, 250, 250, 0, 29, }, {0, originX + 117, originY + 38, 500, 500, 0, 30, } },
        { {0, originX + 51, originY + 48, 200, 1000, 0, 21, }, {0, originX + 97, originY + 39, 500, 10000, 0, 17, }, {0, originX + 36, originY + 65, 500, 10000, 0, 18, } },
        { {0, originX + 59, originY + 74, 500, 10000, 0, 35, }, {0, originX + 62, originY + 34, 500, 10000, 0, 39, }, {1, originX + 94, originY + 37, 500, 0, 1, 12, 1, 1, }, {0, originX + 94, originY + 37, 500, 0, 1, 24, 1, 0, }, {0, originX + 94, originY + 37, 500, 0, 1, 23, 1, 0, }, {0, originX + 94, originY + 37, 500, 0, 1, 24, 1, 0, }, {1, originX + 50, originY + 36, 400, 0, 1, 37, 2, 1, }, {0, originX + 53, originY + 37, 400, 0, 1, 38, 2, 0, } },
        { {0, originX + 27, originY + 60, 500, 10000, 0, 8, }, {0, originX + 77, originY + 58, 500, 10000, 0, 9, }, {0, originX + 105, originY + 21, 500, 10000, 0, 10, }, {0, originX + 109, originY + 49, 500, 5000, 0, 14, } }
    };

    /**
     * Two 3 by 3 grids of consecutive numbers, 18 to 26 and then 27 to 35, so INDEX_GRID[g][r][c]
     * equals 18 + 9*g + 3*r + c. For g = 1, r = 2, c = 0 this gives 18 + 9 + 6 + 0 = 33, the first
     * value in the last row of the second grid. Unlike the tables above, these values carry no
     * originX or originY term, so they are never shifted by the origin. A grid index outside 0 to
     * 1, or a row or column index outside 0 to 2, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[][][] INDEX_GRID = {
        { { 18, 19, 20 }, { 21, 22, 23 }, { 24, 25, 26 } },
        { { 27, 28, 29 }, { 30, 31, 32 }, { 33, 34, 35 } }
    };
}
