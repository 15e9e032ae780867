/*
 * Draws bitmap text and sprites, and loads a text resource split into numbered sections. initText
 * takes a character set and fixes a width for each of its characters (glyphWidths, by position in
 * text) and a char-to-position lookup (charIndex). charToGlyphIndex maps a char to the glyph slot
 * that both sizing and drawing use. measureText and wrapText size and break strings by those
 * widths plus one pixel of spacing; drawText places each glyph through drawSprite, which clips it
 * to the screen size held in MainCanvas. Separately, loadResourceFile decodes a UTF-16LE or
 * windows-1251 resource into sections that getSection returns by id.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TextRenderer {
   /**
    * Width of each character of text, by its position there. It is static, so one initText call
    * sets it for every instance; measureText, wrapText and drawText read it through safeCharWidth.
    */
   private static int[] glyphWidths;
   /**
    * Set by initText to the height (field 1) of the interface-sheet glyph for U+0410.
    */
   public int baseWidth;
   /**
    * The character set passed to initText. measureText and wrapText look chars up in it with
    * indexOf, so a char's width comes from its first position here.
    */
   private static String text;
   private Image fontImage;
   public Image interfaceImage;
   /**
    * Maps a char code to its position in text and is built per instance by initText. Codes above
    * the highest char in text are out of range, and codes not present read 0.
    */
   private short[] charIndex;
   /**
    * Must be set before loadFontImage or loadInterfaceImage, which load through it.
    */
   public static MainCanvas canvas = null;
   /**
    * Maps a section id (Integer) to its text as char[]. It is replaced on each loadResourceFile
    * call and read by getSection.
    */
   private static Hashtable sections;
   // The chars of the windows-1251 bytes 0xA0..0xBF, then of 145..151.
   private static final String CP1251_UPPER = "\u00a0\u040e\u045e\u0408\u00a4\u0490\u00a6\u00a7\u0401\u00a9\u0404\u00ab\u00ac\u00ad\u00ae\u0407\u00b0\u00b1\u0406\u0456\u0491\u00b5\u00b6\u00b7\u0451\u2116\u0454\u00bb\u0458\u0405\u0455\u0457`'\u00ab\u00bb\u00b7--";

   /**
    * Takes the character set t and the glyph table used to size it. Each char's width comes from
    * glyphs at the index charToGlyphIndex gives with digitAlt true, so digits are sized by their
    * alternate slots. glyphs must be long enough for every index that lookup returns.
    */
   public final void initText(String t, GlyphInfo[] glyphs) {
      text = t;
      glyphWidths = new int[t.length()];
      // getSpriteValue with font 1 and field 1 reads the interface glyph's height.
      this.baseWidth = this.getSpriteValue(1, this.charToGlyphIndex('\u0410', true), 1);

      for(int i = 0; i < t.length(); ++i) {
         char ch = t.charAt(i);

         // characters without a glyph take the width of the first letter
         if (this.charToGlyphIndex(ch, true) < 0) {
            ch = '\u0410';
         }

         // Example: if t is "А1", position 0 takes glyphs[43].width and position 1 takes
         // glyphs[98].width.
         glyphWidths[i] = glyphs[this.charToGlyphIndex(ch, true)].width;
      }
      // charIndex is built from the same string, so drawText can find widths without calling
      // indexOf for each char.
      buildCharIndex(t);
   }

   public final void loadFonts() {
      this.loadFontImage();
   }

   public final void loadFontImage() {
      this.fontImage = canvas.loadImage(MainCanvas.fontImagePath);
   }

   /**
    * drawText draws from this sheet through drawSprite, so it must be loaded before any text is
    * drawn.
    */
   public final void loadInterfaceImage() {
      this.interfaceImage = canvas.loadImage("/interface_ingame.png");
   }

   /**
    * Caps v at hi first, then raises it to lo, so lo wins when lo > hi. For example, clamp(15, 0,
    * 10) gives 10, clamp(-3, 0, 10) gives 0 and clamp(5, 8, 2) gives 8.
    */
   public final int clamp(int v, int lo, int hi) {
      int result = v;
      if (v > hi) {
         result = hi;
      }

      if (result < lo) {
         result = lo;
      }

      return result;
   }

   /**
    * Reads a size from the MainCanvas glyph tables. Font 0 is fontGlyphs and 1 is interfaceGlyphs;
    * field 0 gives the width and any other field the height; any other font gives 0.
    */
   public final int getSpriteValue(int font, int idx, int field) {
      if (font == 0) {
         return field == 0 ? MainCanvas.fontGlyphs[idx].width : MainCanvas.fontGlyphs[idx].height;
      } else if (font == 1) {
         return field == 0 ? MainCanvas.interfaceGlyphs[idx].width : MainCanvas.interfaceGlyphs[idx].height;
      } else {
         return 0;
      }
   }

   /**
    * The sheet is 0 for the font image and 1 for the interface image. Any other sheet value leaves
    * glyph null and throws NullPointerException.
    */
   public final void drawSprite(Graphics g, int idx, int sheet, int x, int y) {
      GlyphInfo glyph = null;
      Image image = null;
      if (sheet == 0) {
         image = this.fontImage;
         glyph = MainCanvas.fontGlyphs[idx];
      } else if (sheet == 1) {
         image = this.interfaceImage;
         glyph = MainCanvas.interfaceGlyphs[idx];
      }

      this.drawImageClipped(g, image, x, y, glyph.srcX, glyph.srcY, glyph.width, glyph.height);
   }

   /**
    * Draws the w by h region at (srcX, srcY) of img with its top-left at (dstX, dstY). It cuts
    * that region to the screen with a temporary clip rather than copying pixels, and puts the
    * caller's clip back afterwards.
    */
   private void drawImageClipped(Graphics g, Image img, int dstX, int dstY, int srcX, int srcY, int w, int h) {
      int origY = dstY;
      int origX = dstX;
      int clipH = h;
      int clipW = w;
      // Example: dstX = -5 and w = 20 leave clipW = 15 starting at dstX = 0. A sprite lying wholly
      // left of the screen returns without drawing.
      if (dstX < 0) {
         if ((clipW += dstX) <= 0) {
            return;
         }

         dstX = 0;
      }

      if (dstY < 0) {
         if ((clipH += dstY) <= 0) {
            return;
         }

         dstY = 0;
      }

      // Trims the clip at the bottom edge in the same way as the right edge below.
      if (clipH + dstY >= MainCanvas.screenHeight) {
         clipH = MainCanvas.screenHeight - dstY;
      }

      // Example with screenWidth 240: dstX = 230 and w = 20 give clipW = 10, so the clip stops at
      // the screen edge.
      if (clipW + dstX >= MainCanvas.screenWidth) {
         clipW = MainCanvas.screenWidth - dstX;
      }

      // A sprite starting at or past the right or bottom edge would get a zero or negative clip
      // size from the trims above, so it is skipped.
      if (dstX >= MainCanvas.screenWidth) {
         return;
      }

      if (dstY >= MainCanvas.screenHeight) {
         return;
      }

      // The caller's clip is saved because setClip replaces it outright; it is restored after the
      // draw.
      int oldClipY = g.getClipY();
      int oldClipX = g.getClipX();
      int oldClipWidth = g.getClipWidth();
      int oldClipHeight = g.getClipHeight();
      g.setClip(dstX, dstY, clipW, clipH);
      // Positions use the unclipped origin so the clip cuts off the overhanging part rather than
      // moving the sprite.
      g.drawImage(img, origX - srcX, origY - srcY, Graphics.TOP | Graphics.LEFT);
      g.setClip(oldClipX, oldClipY, oldClipWidth, oldClipHeight);
   }

   /**
    * Copies every entry that MainCanvas.glyphTables holds under src into dst, at its Integer key.
    * dst must be longer than the largest key, and slots without a key keep their old value. A src
    * with no table throws NullPointerException.
    */
   public final void loadGlyphTable(String src, GlyphInfo[] dst) {
      Hashtable table = (Hashtable)MainCanvas.glyphTables.get(src);
      Enumeration keys = table.keys();

      while(keys.hasMoreElements()) {
         Integer key = (Integer)keys.nextElement();
         dst[key.intValue()] = (GlyphInfo)table.get(key);
      }

   }

   /**
    * Reads four bytes as a little-endian int by byte-swapping the big-endian readInt result. Bytes
    * 01 00 00 00 read as 0x01000000, and the shifts move the top byte 01 to the bottom, giving 1.
    */
   public final int readLittleEndianInt(DataInputStream in) throws IOException {
      int v = in.readInt();
      return (v & 255) << 24 | (v >> 8 & 255) << 16 | (v >> 16 & 255) << 8 | v >> 24 & 255;
   }

   /**
    * Reads a length-prefixed string: a little-endian 32-bit byte count, then that many bytes
    * decoded with the platform default charset. A negative count throws
    * NegativeArraySizeException.
    */
   public final String readString(DataInputStream in) throws IOException {
      byte[] buf = new byte[this.readLittleEndianInt(in)];
      for(int i = 0; i != buf.length; ++i) {
         buf[i] = in.readByte();
      }

      return new String(buf);
   }

   /**
    * Draws s left to right from (x, y), taking each glyph from the interface sheet (drawSprite
    * sheet 1) at the index charToGlyphIndex returns; glyphs only decides whether a glyph is drawn
    * and supplies its height. The pen advances by the char's glyphWidths entry plus one. Needs
    * initText on this same instance, since charIndex is per instance.
    */
   public final void drawText(Graphics g, int x, int y, GlyphInfo[] glyphs, String s, boolean digitAlt) {
      // Without initText only a message is printed and nothing is drawn.
      if (null == glyphWidths) {
         System.out.println("NEED CALL initText");
      } else {
         if (s.length() > 0) {
            int ascent = 0;
            int baseHeight = glyphs[this.charToGlyphIndex('\u0410', digitAlt)].height;
            int penX = x;

            for(int i = 0; i != s.length(); ++i) {
               char ch;
               // A '\n' is skipped and neither moves the pen nor starts a new line, so drawText
               // draws a single line.
               if ('\n' != (ch = s.charAt(i))) {
                  int glyphIdx;
                  GlyphInfo glyph;
                  // Chars with no glyph slot, or with a null slot in glyphs, draw nothing but
                  // still advance the pen below.
                  if ((glyphIdx = this.charToGlyphIndex(ch, digitAlt)) != -1 && (glyph = glyphs[glyphIdx]) != null) {
                     // Aligns glyph bottoms to the U+0410 glyph. Example: if U+0410 is 10 high and
                     // a glyph is 7 high, ascent is 3 and the glyph sits 3 lower, so both bottoms
                     // meet.
                     ascent = baseHeight - glyph.height;
                     // these glyphs hang below the baseline
                     if (ch == 1065 || ch == 1097 || ch == 1062 || ch == 1094 || ch == '>' || ch == '<') {
                        ++ascent;
                     }

                     this.drawSprite(g, glyphIdx, 1, penX, y + ascent);
                  }

                  // Chars outside charIndex, and those that read 0 there (which includes the char
                  // at position 0 of text), take the width of U+0410 instead.
                  if (ch >= this.charIndex.length || this.charIndex[ch] == 0) {
                     ch = '\u0410';
                  }
                  // safeCharWidth falls back to glyphWidths[0] for an out-of-range position. The +
                  // 1 is the gap between glyphs, matching measureText and wrapText.
                  penX += safeCharWidth(this.charIndex[ch]) + 1;
               }
            }
         }

      }
   }

   /**
    * Sizes the table to the largest char code in s plus one and stores each char's position. For a
    * char that appears twice the later position wins, and every other slot stays 0. An empty s
    * gives a one-slot table.
    */
   private void buildCharIndex(String s) {
      char maxChar = 0;
      for (int i = 0; i < s.length(); i++) {
         if (s.charAt(i) > maxChar) maxChar = s.charAt(i);
      }
      charIndex = new short[maxChar + 1];
      for (int i = 0; i < s.length(); i++) {
         charIndex[s.charAt(i)] = (short)i;
      }
   }

   /**
    * Greedily breaks source into lines no wider than targWidth. It alternates between runs of
    * non-space chars and runs of spaces or tabs, and adds a whole run only if it still fits. Each
    * char costs its glyphWidths entry, found by its position in text, plus one. A '\n' ends a
    * line, lines are trimmed, and an empty source gives null rather than an empty array.
    */
   public static final String[] wrapText(String source, int targWidth) {
      int srcLen = source.length();
      if (0 == srcLen) {
         return null;
      } else {
         Vector v = new Vector();
         StringBuffer tempLine = new StringBuffer();
         StringBuffer srcBuf = new StringBuffer();
         // startPtr is where the next line begins in source.
         int startPtr = 0;

         while(startPtr != srcLen) {
            int srcPtr = startPtr;
            boolean lineDone = false;
            int widthSum = 0;
            // lastValidPtr marks the end of the last run that was kept, so a run that overflows is
            // put back and starts the next line.
            int lastValidPtr = startPtr;

            tempLine.delete(0, tempLine.length());

            while(!lineDone && srcPtr != srcLen) {
               int wordWidth = 0;
               srcBuf.delete(0, srcBuf.length());
               // A char that is neither space nor tab starts a word run, which stops at a space,
               // tab or '\n'. A '\n' itself gives an empty run of width 0.
               if (source.charAt(srcPtr) != ' ' && source.charAt(srcPtr) != '\t') {
                  while(srcPtr != srcLen && source.charAt(srcPtr) != ' ' && source.charAt(srcPtr) != '\n' && source.charAt(srcPtr) != '\t') {
                     srcBuf.append(source.charAt(srcPtr));
                     // text.indexOf gives -1 for a char not in text, and safeCharWidth turns that
                     // into the width at position 0.
                     wordWidth += safeCharWidth(text.indexOf(source.charAt(srcPtr))) + 1;
                     ++srcPtr;
                  }
               } else {
                  while(srcPtr != srcLen && (source.charAt(srcPtr) == ' ' || source.charAt(srcPtr) == '\t')) {
                     // Tabs are copied as spaces, but their width is still looked up for the tab
                     // char.
                     srcBuf.append(' ');
                     wordWidth += safeCharWidth(text.indexOf(source.charAt(srcPtr))) + 1;
                     ++srcPtr;
                  }
               }

               if (widthSum + wordWidth <= targWidth) {
                  // leading whitespace of a line is skipped; an empty run, at a blank line, adds nothing
                  if (tempLine.length() != 0 || srcBuf.length() == 0 || srcBuf.charAt(0) != ' ' && srcBuf.charAt(0) != '\t') {
                     tempLine.append(srcBuf);
                     widthSum += wordWidth;
                     lastValidPtr = srcPtr;
                  }

                  // The '\n' is consumed only when the run before it fits. It ends the line and is
                  // not kept in it.
                  if (srcPtr != srcLen && source.charAt(srcPtr) == '\n') {
                     ++srcPtr;
                     lineDone = true;
                  }
               } else if (tempLine.length() == 0 && wordWidth > targWidth) {
                  // a single word wider than the line takes the rest of the text
                  tempLine.append(srcBuf.toString());
                  lineDone = true;
                  srcPtr = srcLen;
               } else {
                  lineDone = true;
                  // Example with every char costing 6 and targWidth 30: "ab cd ef" keeps ab (12),
                  // the space (18) and cd (30). The next space would make 36, so the line is "ab
                  // cd". The next line starts at that space, which the skip rule above drops,
                  // giving "ef".
                  srcPtr = lastValidPtr;
               }
            }

            // The next line starts where this one stopped: after a consumed '\n', at the put-back
            // run, or at the end of source.
            startPtr = srcPtr;
            // trim also drops a trailing space run that fit, so no line ends in whitespace.
            v.addElement(tempLine.toString().trim());
         }

         String[] lines = new String[v.size()];

         for(int i = 0; i < v.size(); ++i) {
            lines[i] = (String)v.elementAt(i);
         }

         return lines;
      }
   }

   /**
    * Sums each char's width plus one, then takes one off so there is no gap after the last char:
    * widths 4 and 5 give 5 + 6 - 1 = 10. Chars not in text use the width at position 0, and an
    * empty string gives -1.
    */
   public final int measureText(String s) {
      int width = 0;

      for(int i = 0; i < s.length(); ++i) {
         int idx = text.indexOf(s.charAt(i));

         if (idx < 0 || idx >= glyphWidths.length) {
            idx = 0;
         }

         width += safeCharWidth(idx) + 1;
      }

      --width;
      return width;
   }

   /**
    * Maps a char to a glyph slot. Each Cyrillic capital and small letter pair (U+0410 to U+042F
    * with U+0430 to U+044F) shares one slot from 43 to 74, and U+0401 and U+0451 share slot 48
    * with U+0415. Digits use slots 98 to 107 when digitAlt is true and 88 to 97 otherwise, some
    * punctuation and Latin letters have fixed slots, and anything else gives -1.
    */
   public final int charToGlyphIndex(char ch, boolean digitAlt) {
      if (ch != 1072 && ch != 1040) {
         if (ch != 1073 && ch != 1041) {
            if (ch != 1074 && ch != 1042) {
               if (ch != 1075 && ch != 1043) {
                  if (ch != 1076 && ch != 1044) {
                     if (ch != 1077 && ch != 1045) {
                        if (ch != 1105 && ch != 1025) {
                           if (ch != 1078 && ch != 1046) {
                              if (ch != 1079 && ch != 1047) {
                                 if (ch != 1080 && ch != 1048) {
                                    if (ch != 1081 && ch != 1049) {
                                       if (ch != 1082 && ch != 1050) {
                                          if (ch != 1083 && ch != 1051) {
                                             if (ch != 1084 && ch != 1052) {
                                                if (ch != 1085 && ch != 1053) {
                                                   if (ch != 1086 && ch != 1054) {
                                                      if (ch != 1087 && ch != 1055) {
                                                         if (ch != 1088 && ch != 1056) {
                                                            if (ch != 1089 && ch != 1057) {
                                                               if (ch != 1090 && ch != 1058) {
                                                                  if (ch != 1091 && ch != 1059) {
                                                                     if (ch != 1092 && ch != 1060) {
                                                                        if (ch != 1093 && ch != 1061) {
                                                                           if (ch != 1094 && ch != 1062) {
                                                                              if (ch != 1095 && ch != 1063) {
                                                                                 if (ch != 1096 && ch != 1064) {
                                                                                    if (ch != 1097 && ch != 1065) {
                                                                                       if (ch != 1099 && ch != 1067) {
                                                                                          if (ch != 1098 && ch != 1066) {
                                                                                             if (ch != 1100 && ch != 1068) {
                                                                                                if (ch != 1101 && ch != 1069) {
                                                                                                   if (ch != 1102 && ch != 1070) {
                                                                                                      if (ch != 1103 && ch != 1071) {
                                                                                                         if (ch == 40) {
                                                                                                            return 86;
                                                                                                         } else if (ch == 41) {
                                                                                                            return 87;
                                                                                                         } else if (ch == 58) {
                                                                                                            return 77;
                                                                                                         } else if (digitAlt && ch == 46) {
                                                                                                            return 79;
                                                                                                         } else if (ch == 46) {
                                                                                                            return 79;
                                                                                                         } else if (ch == 63) {
                                                                                                            return 75;
                                                                                                         } else if (ch == 33) {
                                                                                                            return 84;
                                                                                                         } else if (ch == 35) {
                                                                                                            return 82;
                                                                                                         } else if (ch == 42) {
                                                                                                            return 83;
                                                                                                         } else if (ch == 44) {
                                                                                                            return 80;
                                                                                                         } else if (ch == 47) {
                                                                                                            return 76;
                                                                                                         } else if (ch == 39) {
                                                                                                            return 126;
                                                                                                         } else if (ch == 36) {
                                                                                                            return 85;
                                                                                                         } else if (ch == 45) {
                                                                                                            return 81;
                                                                                                         } else if (digitAlt && ch == 49) {
                                                                                                            return 98;
                                                                                                         } else if (digitAlt && ch == 50) {
                                                                                                            return 99;
                                                                                                         } else if (digitAlt && ch == 51) {
                                                                                                            return 100;
                                                                                                         } else if (digitAlt && ch == 52) {
                                                                                                            return 101;
                                                                                                         } else if (digitAlt && ch == 53) {
                                                                                                            return 102;
                                                                                                         } else if (digitAlt && ch == 54) {
                                                                                                            return 103;
                                                                                                         } else if (digitAlt && ch == 55) {
                                                                                                            return 104;
                                                                                                         } else if (digitAlt && ch == 56) {
                                                                                                            return 105;
                                                                                                         } else if (digitAlt && ch == 57) {
                                                                                                            return 106;
                                                                                                         } else if (digitAlt && ch == 48) {
                                                                                                            return 107;
                                                                                                         } else if (ch == 49) {
                                                                                                            return 88;
                                                                                                         } else if (ch == 50) {
                                                                                                            return 89;
                                                                                                         } else if (ch == 51) {
                                                                                                            return 90;
                                                                                                         } else if (ch == 52) {
                                                                                                            return 91;
                                                                                                         } else if (ch == 53) {
                                                                                                            return 92;
                                                                                                         } else if (ch == 54) {
                                                                                                            return 93;
                                                                                                         } else if (ch == 55) {
                                                                                                            return 94;
                                                                                                         } else if (ch == 56) {
                                                                                                            return 95;
                                                                                                         } else if (ch == 57) {
                                                                                                            return 96;
                                                                                                         } else if (ch == 48) {
                                                                                                            return 97;
                                                                                                         } else if (ch == 60) {
                                                                                                            return 113;
                                                                                                         } else if (ch == 62) {
                                                                                                            return 114;
                                                                                                         } else if (ch != 97 && ch != 65) {
                                                                                                            if (ch != 103 && ch != 71) {
                                                                                                               if (ch != 99 && ch != 67) {
                                                                                                                  if (ch != 100 && ch != 68) {
                                                                                                                     if (ch != 101 && ch != 69) {
                                                                                                                        if (ch != 105 && ch != 73) {
                                                                                                                           if (ch != 108 && ch != 76) {
                                                                                                                              if (ch != 109 && ch != 77) {
                                                                                                                                 if (ch != 110 && ch != 78) {
                                                                                                                                    if (ch != 114 && ch != 82) {
                                                                                                                                       if (ch != 115 && ch != 83) {
                                                                                                                                          if (ch != 116 && ch != 84) {
                                                                                                                                             if (ch != 118 && ch != 86) {
                                                                                                                                                return ch != 104 && ch != 72 ? -1 : 56;
                                                                                                                                             } else {
                                                                                                                                                return 144;
                                                                                                                                             }
                                                                                                                                          } else {
                                                                                                                                             return 61;
                                                                                                                                          }
                                                                                                                                       } else {
                                                                                                                                          return 143;
                                                                                                                                       }
                                                                                                                                    } else {
                                                                                                                                       return 140;
                                                                                                                                    }
                                                                                                                                 } else {
                                                                                                                                    return 146;
                                                                                                                                 }
                                                                                                                              } else {
                                                                                                                                 return 55;
                                                                                                                              }
                                                                                                                           } else {
                                                                                                                              return 139;
                                                                                                                           }
                                                                                                                        } else {
                                                                                                                           return 141;
                                                                                                                        }
                                                                                                                     } else {
                                                                                                                        return 48;
                                                                                                                     }
                                                                                                                  } else {
                                                                                                                     return 145;
                                                                                                                  }
                                                                                                               } else {
                                                                                                                  return 60;
                                                                                                               }
                                                                                                            } else {
                                                                                                               return 142;
                                                                                                            }
                                                                                                         } else {
                                                                                                            return 43;
                                                                                                         }
                                                                                                      } else {
                                                                                                         return 74;
                                                                                                      }
                                                                                                   } else {
                                                                                                      return 73;
                                                                                                   }
                                                                                                } else {
                                                                                                   return 72;
                                                                                                }
                                                                                             } else {
                                                                                                return 71;
                                                                                             }
                                                                                          } else {
                                                                                             return 69;
                                                                                          }
                                                                                       } else {
                                                                                          return 70;
                                                                                       }
                                                                                    } else {
                                                                                       return 68;
                                                                                    }
                                                                                 } else {
                                                                                    return 67;
                                                                                 }
                                                                              } else {
                                                                                 return 66;
                                                                              }
                                                                           } else {
                                                                              return 65;
                                                                           }
                                                                        } else {
                                                                           return 64;
                                                                        }
                                                                     } else {
                                                                        return 63;
                                                                     }
                                                                  } else {
                                                                     return 62;
                                                                  }
                                                               } else {
                                                                  return 61;
                                                               }
                                                            } else {
                                                               return 60;
                                                            }
                                                         } else {
                                                            return 59;
                                                         }
                                                      } else {
                                                         return 58;
                                                      }
                                                   } else {
                                                      return 57;
                                                   }
                                                } else {
                                                   return 56;
                                                }
                                             } else {
                                                return 55;
                                             }
                                          } else {
                                             return 54;
                                          }
                                       } else {
                                          return 53;
                                       }
                                    } else {
                                       return 52;
                                    }
                                 } else {
                                    return 51;
                                 }
                              } else {
                                 return 50;
                              }
                           } else {
                              return 49;
                           }
                        } else {
                           return 48;
                        }
                     } else {
                        return 48;
                     }
                  } else {
                     return 47;
                  }
               } else {
                  return 46;
               }
            } else {
               return 45;
            }
         } else {
            return 44;
         }
      } else {
         return 43;
      }
   }

   /**
    * Returns the width stored at position ch. On any exception, such as the -1 that indexOf gives
    * or an index past the end, it returns the width at position 0 instead.
    */
   private static int safeCharWidth(int ch) {
      try {
         return glyphWidths[ch];
      } catch (Exception e) {
         return glyphWidths[0];
      }
   }

   /**
    * Loads resource name, decodes it with the named charset, splits it into sections and returns
    * how many were stored. The charset is compared by reference with == against the literals
    * "UTF-16LE" and "windows-1251", so callers pass those constants. Any failure while reading or
    * parsing closes the stream and surfaces as the same IOException naming the file.
    */
   public static final int loadResourceFile(String name, String charset) throws IOException {
      // sections is replaced before reading, so a second load drops every section of the first.
      sections = new Hashtable();
      InputStream in = null;
      char[] chars = null;

      int count;
      try {
         in = Object.class.getResourceAsStream(name);
         if (charset == "UTF-16LE") {
            chars = readUtf16Chars(in);
         } else if (charset == "windows-1251") {
            chars = readCp1251Chars(in);
         }

         // parseSections fills the static sections table and reports the count.
         count = parseSections(chars);
      } catch (Exception e) {
         if (in != null) {
            in.close();
         }

         throw new IOException("File " + name + " not found ");
      }

      in.close();
      return count;
   }

   /**
    * Reads bytes in little-endian pairs, low byte first: 0x10 then 0x04 give U+0410. Stops when
    * read returns -1 for a low byte.
    */
   private static char[] readUtf16Chars(InputStream in) throws IOException {
      int b = 0;
      StringBuffer buf = new StringBuffer();

      while((b = in.read()) != -1) {
         buf.append((char)(b | in.read() << 8));
      }

      return buf.toString().toCharArray();
   }

   /**
    * Decodes windows-1251 one byte at a time. Bytes below 128 pass straight through, as do bytes
    * 128 to 144 and 152 to 159, which no table entry covers.
    */
   public static final char[] readCp1251Chars(InputStream in) throws IOException {
      int b = 0;
      StringBuffer buf = new StringBuffer();

      while((b = in.read()) != -1) {
         char ch;
         // 0xC0..0xFF map straight onto the Cyrillic block, the rest of the upper half goes through a table
         if (b >= 192) {
            // Example: byte 0xE0 (224) gives 224 - 192 + 1040 = 1072, U+0430.
            ch = (char)(b - 192 + 1040);
         } else if (b >= 160) {
            // Bytes 160 to 191 index the first 32 chars of CP1251_UPPER.
            ch = CP1251_UPPER.charAt(b - 160);
         } else if (b >= 145 && b <= 151) {
            // Bytes 145 to 151 index the 7 chars after those, so byte 145 reads index 32.
            ch = CP1251_UPPER.charAt(b - 145 + 32);
         } else {
            ch = (char)b;
         }

         buf.append(ch);
      }

      return buf.toString().toCharArray();
   }

   // splits "[id]" header lines and the text under each into the sections table; "[[" is an escaped bracket
   private static int parseSections(char[] data) throws IllegalArgumentException {
      // count is the number of sections stored, including the last one, which is put after the
      // loop.
      int count = 0;
      Integer key = null;
      StringBuffer buf = new StringBuffer();

      try {
         for(int i = 0; i < data.length; ++i) {
            // A '[' not followed by another '[' opens a header. The text gathered so far is stored
            // under the previous id before the new id is read.
            if (data[i] == '[' && data[i + 1] != '[') {
               if (key != null) {
                  sections.put(key, buf.toString().toCharArray());
                  key = null;
                  buf = new StringBuffer();
                  ++count;
               }

               for(int j = i + 1; j < data.length; ++j) {
                  if (data[j] == ']') {
                     // The id is the text between the brackets, parsed as a decimal integer. A
                     // non-numeric id throws NumberFormatException, which is reported below as
                     // Wrong format.
                     key = Integer.valueOf(new String(data, i + 1, j - i - 1));
                     // Jumps to the char after the "]", normally the line break that ends the
                     // header, and the loop steps past it.
                     i = j + 1;
                     break;
                  }
               }

               // After a header the loop resumes past its line break. If no ']' was found, key
               // stays null and the '[' is kept as text.
               if (key != null) {
                  continue;
               }
            } else if (data[i] == '[' && data[i + 1] == '[') {
               // "[[" steps onto the second '[', which is appended below, so "a[[b" reads as
               // "a[b".
               ++i;
            }

            // '\r' is always dropped, and a '\n' directly before a '[' is dropped too, so the
            // break before a header does not end up in the previous section. The last char is kept
            // unless it is '\n'.
            if (data[i] != '\r') {
               if (i + 1 < data.length) {
                  if (data[i + 1] != '[' || data[i] != '\n') {
                     buf.append(data[i]);
                  }
               } else if (data[i] != '\n') {
                  buf.append(data[i]);
               }
            }
         }

         // The text after the last header is stored here. Example: "[1]\nHi\n[2]\nYo" stores "Hi"
         // under 1 and "Yo" under 2 and returns 2.
         sections.put(key, buf.toString().toCharArray());
         ++count;
         return count;
      } catch (Exception e) {
         // Any exception during parsing becomes IllegalArgumentException, which loadResourceFile
         // turns into its IOException.
         throw new IllegalArgumentException("Wrong format");
      }
   }

   /**
    * Looks up a section by numeric id and returns a new String of its chars, or null if that id
    * was not loaded.
    */
   public static final String getSection(int id) {
      char[] chars = (char[])sections.get(new Integer(id));
      return chars == null ? null : new String(chars);
   }
}
