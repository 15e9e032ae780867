/*
 * Tests TextRenderer with a glyph table made here: three letters at glyph indices 43, 44 and 68 on
 * a 20 by 12 screen. Section loading, windows-1251 decoding and wrapping are static calls;
 * measuring, character mapping and drawing go through a renderer set up with these glyphs. The
 * emulator is booted first because the drawing test creates Image objects.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** TextRenderer's sections, decoding, wrapping and drawing, with glyphs of the test's own. */
public class TextRendererTest {
   // Three letters of different sizes: A is 3x7, B 5x4 and SHCHA, which hangs one lower, 2x7.
   static final String A = "\u0410", B = "\u0411", SHCHA = "\u0429";
   private TextRenderer renderer;
   private GlyphInfo[] glyphs;

   @BeforeClass
   public static void startPhone() {
      // Image.createImage needs a running MIDP implementation, so this shares GameTest's boot.
      GameTest.startPhone();
   }

   @Before
   public void setUp() {
      this.glyphs = new GlyphInfo[147];
      // Each row is {glyph index, width, height}; 43 and 44 are where charToGlyphIndex puts the
      // first two letters, and 68 holds SHCHA.
      int[][] sizes = {{43, 3, 7}, {44, 5, 4}, {68, 2, 7}};
      for (int i = 0; i < sizes.length; i++) {
         GlyphInfo g = new GlyphInfo();
         g.width = sizes[i][1];
         g.height = sizes[i][2];
         this.glyphs[sizes[i][0]] = g;
      }
      // TextRenderer reads these statics, so each test sets them again before building its
      // renderer.
      MainCanvas.interfaceGlyphs = this.glyphs;
      MainCanvas.screenWidth = 20;
      MainCanvas.screenHeight = 12;
      this.renderer = new TextRenderer();
      this.renderer.initText(A + B + SHCHA, this.glyphs);
   }

   @Test
   public void loadsSectionsInBothCharsets() throws IOException {
      // The return value is the number of sections read; id 9 is absent, so getSection gives null.
      assertEquals(3, TextRenderer.loadResourceFile("/t.jtxt", "windows-1251"));
      assertEquals("\u0410\u044f", TextRenderer.getSection(3));
      assertNull(TextRenderer.getSection(9));
      assertEquals(1, TextRenderer.loadResourceFile("/t16.txt", "UTF-16LE"));
      assertEquals("ok", TextRenderer.getSection(5));
      try {
         TextRenderer.loadResourceFile("/none.txt", "windows-1251");
         fail();
      } catch (IOException e) {
         assertEquals("File /none.txt not found ", e.getMessage());
      }
   }

   @Test
   public void decodesEachWindows1251Range() throws IOException {
      // One byte per range: 0xC0 and 0xFF are the ends of the letter block, 0xA0, 0xA8 and 0xBF
      // are single marks, 0x91 and 0x97 become a backquote and a hyphen, 0x98 passes through as
      // U+0098, and ASCII stays as it is.
      byte[] bytes = {(byte)0xC0, (byte)0xFF, (byte)0xA0, (byte)0xA8, (byte)0xBF, (byte)0x91, (byte)0x97, (byte)0x98, 'A'};
      assertEquals("\u0410\u044f\u00a0\u0401\u0457`-\u0098A",
         new String(TextRenderer.readCp1251Chars(new ByteArrayInputStream(bytes))));
   }

   @Test
   public void wrapsGreedilyAndMeasures() {
      // A advances 4, B 6 and a space, which has no glyph, as much as A.
      String[] lines = TextRenderer.wrapText(A + B + " " + A + B + " " + A + B + "\n   " + B + B + " " + B + B + B + B + " " + A, 14);
      assertArrayEquals(new String[] {A + B, A + B, A + B, B + B, B + B + B + B}, lines);
      assertNull(TextRenderer.wrapText("", 14));
      // A leading line break and a blank line each give an empty line.
      assertArrayEquals(new String[] {"", A, "", B}, TextRenderer.wrapText("\n" + A + "\n\n" + B, 14));
      // The measured width is the glyph widths with one pixel between them, 3+1+5=9; z has no
      // glyph and counts as wide as A, so B then z is 5+1+3=9 as well.
      assertEquals(9, this.renderer.measureText(A + B));
      assertEquals(9, this.renderer.measureText(B + "z"));
   }

   @Test
   public void mapsCharactersToGlyphs() {
      char[] chars = {'\u0410', '\u0430', '\u044f', 'a', 'H', '1', '0', '.', ' ', 'z'};
      int[] plain = {43, 43, 74, 43, 56, 88, 97, 79, -1, -1};
      // The alternate mode differs only for digits, which move up by 10 (88 to 98, 97 to 107);
      // upper and lower case share a glyph, and space and z map to -1.
      int[] alt = {43, 43, 74, 43, 56, 98, 107, 79, -1, -1};
      for (int i = 0; i < chars.length; i++) {
         assertEquals(plain[i], this.renderer.charToGlyphIndex(chars[i], false));
         assertEquals(alt[i], this.renderer.charToGlyphIndex(chars[i], true));
      }
   }

   @Test
   public void drawsGlyphsOnTheirBaseAndClipsThemToTheScreen() {
      Image sheet = Image.createImage(20, 20);
      // The fill uses the default black, so each glyph drawn from this sheet shows as a black
      // block.
      sheet.getGraphics().fillRect(0, 0, 20, 20);
      this.renderer.interfaceImage = sheet;
      Image screen = Image.createImage(30, 20);
      Graphics g = screen.getGraphics();
      // The final clip assertion checks that drawText leaves the caller's clip as it found it.
      g.setClip(0, 0, 25, 19);
      // Glyphs sit on a common base 7 high, so B, 4 high, drops 3 and SHCHA drops 1; the line
      // break does not move x, so SHCHA follows B at 1+5+1=7 and A at 7+2+1=10.
      this.renderer.drawText(g, 1, 0, this.glyphs, B + "\n" + SHCHA + A, true);
      // At x=-2 only A's last column is left, and from y=9 the 12-high screen keeps rows 9 to 11,
      // even though the clip is taller.
      this.renderer.drawText(g, -2, 9, this.glyphs, A, true);
      // From y=-3, rows 0 to 3 remain, and x=18 keeps two columns before the screen's width of 20.
      this.renderer.drawText(g, 18, -3, this.glyphs, A, true);
      // At x=20 and at y=12 the glyph starts just off the screen, so nothing is drawn.
      this.renderer.drawText(g, 20, 0, this.glyphs, A, true);
      this.renderer.drawText(g, 0, 12, this.glyphs, A, true);
      assertArrayEquals(new int[] {0, 0, 25, 19}, new int[] {g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight()});

      // {x, y, width, height} of each black area: B pushed down 3, SHCHA down 1 and the two cut ones.
      int[][] drawn = {{1, 3, 5, 4}, {7, 1, 2, 7}, {10, 0, 3, 7}, {0, 9, 1, 3}, {18, 0, 2, 4}};
      int[] pixels = new int[30 * 20];
      screen.getRGB(pixels, 0, 30, 0, 0, 30, 20);
      for (int y = 0; y < 20; y++) {
         for (int x = 0; x < 30; x++) {
            boolean black = false;
            for (int i = 0; i < drawn.length; i++) {
               int[] r = drawn[i];
               black |= x >= r[0] && x < r[0] + r[2] && y >= r[1] && y < r[1] + r[3];
            }
            // Every pixel is checked: black inside a listed area, white everywhere else.
            assertEquals(x + "," + y, black ? 0 : 0xFFFFFF, pixels[y * 30 + x] & 0xFFFFFF);
         }
      }
   }
}
