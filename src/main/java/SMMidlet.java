/*
 * Starts the application: it loads the text sections, then creates, initializes and starts a
 * MainCanvas and shows it. On destroy it requests garbage collection, waits 200 ms and tells the
 * platform it has finished.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class SMMidlet extends MIDlet {
   private MainCanvas canvas;
   private static SMMidlet instance;

   public SMMidlet() {
      instance = this;
   }

   protected final void startApp() throws MIDletStateChangeException {
      try {
         // A failed load is only printed, so the canvas still starts.
         TextRenderer.loadResourceFile("/sm_text.txt", "windows-1251");
      } catch (Exception e) {
         System.out.println(e.toString());
      }

      this.canvas = new MainCanvas();
      this.canvas.init();
      this.canvas.start();
      Display.getDisplay(this).setCurrent(this.canvas);
   }

   protected final void pauseApp() {
   }

   protected final synchronized void destroyApp(boolean unconditional) throws MIDletStateChangeException {
      System.gc();

      try {
         Thread.sleep(200L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      this.notifyDestroyed();
   }

   public static final SMMidlet getInstance() {
      return instance;
   }
}
