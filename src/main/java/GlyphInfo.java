/**
 * One rectangle of a sprite sheet, as listed in the glyph tables.
 */
public final class GlyphInfo {
   /**
    * Corner of the rectangle on the sheet; width and height give its size in pixels.
    */
   public int srcX;
   public int srcY;
   public int width;
   public int height;
}
