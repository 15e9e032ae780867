/*
 * Boots the MIDlet once in a windowless MicroEmulator and checks the game from outside, pressing
 * keys through the emulator's display and reading MainCanvas and StateMachine members by
 * reflection. Before each test, startApp runs again and whatever it makes current becomes the
 * canvas under test. Every key press is followed by settle, so the event queue has handled the
 * press before any field is read. The expected states, costs and names come from the game's own
 * resource tables.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** The game's jobs, run through SMMidlet and MainCanvas inside MicroEmulator. */
public class GameTest {
   static final String OPEN = "\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0434\u0432\u0435\u0440\u044c";
   static final String TAKE = "\u0412\u0437\u044f\u0442\u044c \u043a\u043b\u044e\u0447";
   static final String PUT = "\u041f\u043e\u043b\u043e\u0436\u0438\u0442\u044c \u043a\u043b\u044e\u0447";

   /**
    * TextRendererTest's setup calls startPhone too, so this flag keeps a run that holds both
    * classes from booting the emulator twice.
    */
   private static boolean started;
   private Object canvas;

   // Runs the MIDlet in MicroEmulator with no window, once for all the tests.
   @BeforeClass
   public static void startPhone() {
      if (!started) {
         Headless.main(new String[] {"SMMidlet"});
         started = true;
      }
   }

   // Every test starts from a fresh startApp, as on a resume.
   @Before
   public void restart() throws Exception {
      // Without settle, the current displayable could still be the one from before this startApp.
      MIDletBridge.getMIDletAccess().startApp();
      settle();
      this.canvas = display().getCurrent();
   }

   // Waits until the phone's event queue has handled everything put on it so far.
   static void settle() throws Exception {
      final CountDownLatch done = new CountDownLatch(1);
      // callSerially queues the Runnable behind every event already on the queue, so the latch
      // opens only once those are done.
      display().getDisplay().callSerially(new Runnable() {
         public void run() {
            done.countDown();
         }
      });
      // After five seconds this returns without failing, and a later assertion shows the stale
      // state instead.
      done.await(5, TimeUnit.SECONDS);
   }

   static DisplayAccess display() {
      return MIDletBridge.getMIDletAccess().getDisplayAccess();
   }

   static Object field(Object o, String name) throws Exception {
      // A Class argument stands for a static member, so the receiver passed on is null.
      Class c = o instanceof Class ? (Class)o : o.getClass();
      Field f = c.getDeclaredField(name);
      f.setAccessible(true);
      return f.get(o instanceof Class ? null : o);
   }

   static Object call(Object o, String name, Class[] types, Object[] args) throws Exception {
      Class c = o instanceof Class ? (Class)o : o.getClass();
      Method m = c.getDeclaredMethod(name, types);
      m.setAccessible(true);
      return m.invoke(o instanceof Class ? null : o, args);
   }

   private void press(int gameAction) throws Exception {
      // The emulator's display takes raw key codes, so the game action is turned into this
      // canvas's key code, which MainCanvas.keyPressed maps back with getGameAction.
      display().keyPressed(((Canvas)this.canvas).getKeyCode(gameAction));
      settle();
   }

   private Object machine(String name) throws Exception {
      return field(field(this.canvas, "machine"), name);
   }

   private Vector list() throws Exception {
      return (Vector)call(this.canvas, "listNames", new Class[0], new Object[0]);
   }

   private Object section() throws Exception {
      // getSection is static, so it is called on the class reached through the canvas's own class
      // loader.
      return call(this.canvas.getClass().getClassLoader().loadClass("TextRenderer"), "getSection",
         new Class[] {int.class}, new Object[] {machine("nextState")});
   }

   @Test
   public void startShowsStateZeroAndTheCandidates() throws Exception {
      assertEquals(new Integer(0), machine("nextState"));
      assertEquals(Arrays.asList(new String[] {OPEN, TAKE}), list());
      // The first text letter stands at the left edge one line down, the marker before the list.
      Image image = Image.createImage(((Canvas)this.canvas).getWidth(), ((Canvas)this.canvas).getHeight());
      // Paints into an offscreen image, then samples (1,9) for the first text letter and (1,36)
      // for the selection marker's colour.
      call(this.canvas, "paint", new Class[] {Graphics.class}, new Object[] {image.getGraphics()});
      int[] pixel = new int[1];
      image.getRGB(pixel, 0, 1, 1, 9, 1, 1);
      assertEquals(0x000000, pixel[0] & 0xFFFFFF);
      image.getRGB(pixel, 0, 1, 1, 36, 1, 1);
      assertEquals(0xC80000, pixel[0] & 0xFFFFFF);
   }

   @Test
   public void fireOnACandidateChangesTextCostAndList() throws Exception {
      Object before = section();
      // With two entries the selection is clamped to 0..1: UP stays at 0, the first DOWN reaches 1
      // and the second stays at 1, so FIRE takes the second candidate.
      press(Canvas.UP);
      press(Canvas.DOWN);
      press(Canvas.DOWN);
      press(Canvas.FIRE);
      assertEquals(new Integer(2), machine("nextState"));
      assertEquals(new Integer(2), machine("cost"));
      assertEquals(Arrays.asList(new String[] {OPEN, PUT}), list());
      assertEquals(false, before.equals(section()));
   }

   @Test
   public void fireOnAnEdgeAppliesIt() throws Exception {
      // FIRE on the first candidate matches guard 0, so the list shows its edges, four here
      // because its fourth edge list is not empty.
      press(Canvas.FIRE);
      assertEquals(new Integer(0), machine("matchedGuard"));
      assertEquals(4, list().size());
      // DOWN then FIRE takes edge 1, which moves to state 4 and clears the matched guard.
      press(Canvas.DOWN);
      press(Canvas.FIRE);
      assertEquals(new Integer(4), machine("nextState"));
      assertEquals(new Integer(3), machine("cost"));
      assertEquals(new Integer(-1), machine("matchedGuard"));
      assertEquals(Arrays.asList(new String[] {PUT}), list());
   }

   @Test
   public void gameAOnACandidateListsTheGuardFound() throws Exception {
      press(Canvas.GAME_A);
      assertEquals(new Integer(0), machine("matchedGuard"));
      // GAME_A only looks for a guard, so the state stays at 0.
      assertEquals(new Integer(0), machine("nextState"));
      assertEquals("\u0423\u0439\u0442\u0438", list().elementAt(3));
   }

   @Test
   public void resumeBuildsANewCanvasAndReloadsTheText() throws Exception {
      Class renderer = this.canvas.getClass().getClassLoader().loadClass("TextRenderer");
      // Loads the sections of /sm.jtxt before the restart; the new canvas must still show state 0
      // with its text.
      call(renderer, "loadResourceFile", new Class[] {String.class, String.class}, new Object[] {"/sm.jtxt", "windows-1251"});
      Object before = this.canvas;
      this.restart();
      assertNotSame(before, this.canvas);
      assertEquals(new Integer(0), machine("nextState"));
      assertEquals(true, ((String)section()).startsWith("\u0412\u044b "));
   }
}
