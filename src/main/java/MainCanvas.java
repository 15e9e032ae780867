import java.io.DataInputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game screen: shows the text of the current state and the list to choose from, and passes
 * the chosen entry on to the state machine.
 */
public final class MainCanvas extends Canvas {
   public static String fontImagePath = "/font.png";
   /**
    * Indexed by the glyph index charToGlyphIndex returns, so 43 stands for the capital A here.
    */
   public static GlyphInfo[] fontGlyphs = new GlyphInfo[147];
   public static GlyphInfo[] interfaceGlyphs = new GlyphInfo[147];
   public static Hashtable glyphTables;
   public static int screenWidth;
   public static int screenHeight;
   private TextRenderer renderer;
   private StateMachine machine;
   private int selection;

   /**
    * Loads the glyph tables, the two sheets and the alphabet, then the state machine.
    */
   public final void init() {
      screenWidth = this.getWidth();
      screenHeight = this.getHeight();
      TextRenderer.canvas = this;
      this.renderer = new TextRenderer();
      glyphTables = new Hashtable();

      // A missing or short glyphs.bin is only printed, and the loading below goes on. Tables read
      // so far stay. A table cut short is lost, as it is put only after all its entries.
      try {
         // A table count, then per table its name, its entry count and per entry the index and
         // the rectangle, all little-endian.
         DataInputStream in = new DataInputStream(this.getClass().getResourceAsStream("/glyphs.bin"));
         // Counts are read as signed ints, so zero or a negative count reads nothing.
         for(int t = this.renderer.readLittleEndianInt(in); t > 0; --t) {
            String name = this.renderer.readString(in);
            Hashtable table = new Hashtable();
            for(int n = this.renderer.readLittleEndianInt(in); n > 0; --n) {
               Integer index = new Integer(this.renderer.readLittleEndianInt(in));
               GlyphInfo glyph = new GlyphInfo();
               glyph.srcX = this.renderer.readLittleEndianInt(in);
               glyph.srcY = this.renderer.readLittleEndianInt(in);
               glyph.width = this.renderer.readLittleEndianInt(in);
               glyph.height = this.renderer.readLittleEndianInt(in);
               // A repeated index replaces the earlier rectangle.
               table.put(index, glyph);
            }

            glyphTables.put(name, table);
         }

         in.close();
      } catch (Exception e) {
         System.out.println(e.toString());
      }

      this.renderer.loadGlyphTable("font", fontGlyphs);
      this.renderer.loadGlyphTable("interface", interfaceGlyphs);
      this.renderer.loadFonts();
      this.renderer.loadInterfaceImage();

      // The alphabet is every character that has a glyph, from the first Cyrillic capital on, so
      // that position 0 holds the letter the renderer falls back to.
      StringBuffer alphabet = new StringBuffer();
      for(int i = 0; i < 0x460; ++i) {
         // i = 0 gives U+0410, i = 0x4F gives U+045F and i = 0x50 wraps to U+0000, so every char
         // below U+0460 is tried once.
         char ch = (char)((i + 0x410) % 0x460);
         // Asks with the second mapping, which for digits gives other glyphs than the first.
         if (this.renderer.charToGlyphIndex(ch, true) >= 0) {
            alphabet.append(ch);
         }
      }

      this.renderer.initText(alphabet.toString(), interfaceGlyphs);
      this.machine = new StateMachine();
      this.machine.load();
   }

   /**
    * Shows the first screen with the top entry selected.
    */
   public final void start() {
      this.selection = 0;
      this.repaint();
   }

   /**
    * Returns null, and prints why, when the image can't be read.
    */
   public final Image loadImage(String path) {
      try {
         return Image.createImage(path);
      } catch (Exception e) {
         System.out.println(e.toString());
         return null;
      }
   }

   /**
    * The names to choose from: the edges of the matched guard, or else the candidates in key order.
    */
   private Vector listNames() {
      Vector names = new Vector();
      // A negative guard means none matched, and the candidates are listed instead.
      int guard = this.machine.matchedGuard;
      if (guard >= 0) {
         // The first three edges are always read at [0]; only the fourth may be empty.
         names.addElement(this.machine.lookupName(this.machine.edgeFirst[guard][0]));
         names.addElement(this.machine.lookupName(this.machine.edgeSecond[guard][0]));
         names.addElement(this.machine.lookupName(this.machine.edgeThird[guard][0]));
         if (this.machine.edgeFourth[guard].length > 0) {
            names.addElement(this.machine.lookupName(this.machine.edgeFourth[guard][0]));
         }
      } else {
         for(int i = 0; i < this.machine.candidates.size(); ++i) {
            // candidates maps list position to candidate index; candidateIds is indexed by the
            // latter.
            names.addElement(this.machine.lookupName(this.machine.candidateIds[this.candidateAt(i)]));
         }
      }

      return names;
   }

   // The candidate index listed at a position.
   private int candidateAt(int position) {
      // The position must be below candidates.size(), or the cast meets null.
      return ((Integer)this.machine.candidates.get(new Integer(position))).intValue();
   }

   /**
    * The cost right-aligned in the top line, the wrapped text of the current state under it, and
    * one line lower the list, the selected entry marked with sprite 0 of the font sheet.
    */
   protected final void paint(Graphics g) {
      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, screenWidth, screenHeight);
      int lineHeight = this.renderer.baseWidth + 2;
      String cost = String.valueOf(this.machine.cost);
      // Right-aligned: x is the screen width less the measured width.
      this.renderer.drawText(g, screenWidth - this.renderer.measureText(cost), 0, interfaceGlyphs, cost, true);
      int y = lineHeight;
      String[] lines = TextRenderer.wrapText(TextRenderer.getSection(this.machine.nextState), screenWidth);
      // wrapText gives null for empty text, and then no line is drawn.
      for(int i = 0; lines != null && i < lines.length; ++i) {
         this.renderer.drawText(g, 0, y, interfaceGlyphs, lines[i], true);
         y += lineHeight;
      }

      // Leaves one blank line between the text and the list.
      y += lineHeight;
      int indent = this.renderer.getSpriteValue(0, 0, 0) + 2;
      Vector names = this.listNames();
      for(int i = 0; i < names.size(); ++i) {
         if (i == this.selection) {
            this.renderer.drawSprite(g, 0, 0, 0, y);
         }

         this.renderer.drawText(g, indent, y, interfaceGlyphs, (String)names.elementAt(i), true);
         y += lineHeight;
      }
   }

   /**
    * UP and DOWN move the selection inside the list. FIRE takes the selected edge or candidate,
    * and GAME_A on a candidate lists the guard found for it; both go back to the top entry.
    */
   protected final void keyPressed(int keyCode) {
      int action = this.getGameAction(keyCode);
      // Counted before acting, so it is the list now on screen.
      int count = this.listNames().size();
      if (action == UP || action == DOWN) {
         // Stops at the first and last entry instead of wrapping round.
         this.selection = this.renderer.clamp(this.selection + (action == UP ? -1 : 1), 0, count - 1);
      } else if (action == FIRE && count > 0) {
         // Decides between edge and candidate in the same way listNames does, so the index matches
         // what was shown.
         if (this.machine.matchedGuard >= 0) {
            this.machine.applyEdge(this.selection);
         } else {
            this.machine.applyCandidate(this.candidateAt(this.selection));
         }

         // The list has changed, so the old position may no longer exist.
         this.selection = 0;
      } else if (action == GAME_A && count > 0 && this.machine.matchedGuard < 0) {
         this.machine.findAlternateGuard(this.candidateAt(this.selection));
         this.selection = 0;
      }

      // Repaints after any key, handled or not.
      this.repaint();
   }
}
