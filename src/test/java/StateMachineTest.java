/*
 * Builds StateMachine objects straight from small test resources through loadTables, with
 * groupIndex set first, and checks what it parses and what each move does to nextState, cost,
 * matchedGuard and the candidate listing. The listing is a Hashtable from list position to
 * candidate index, and listed builds the expected table in that form. Further cases cover the
 * random choice among enabled groups, the messages for missing or mismatched files, name lookup,
 * and a failed reload.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;

import org.junit.Test;

/** The rules StateMachine carries out, on small tables in the tests' resources. */
public class StateMachineTest {
   static StateMachine load(String tables) throws IOException {
      StateMachine sm = new StateMachine();
      // A group set here is kept; the group test shows that -1 makes loadTables choose one itself.
      sm.groupIndex = 0;
      sm.loadTables("/t.jtxt", "/" + tables + ".jprs");
      return sm;
   }

   // Position in the list to candidate index, as rebuilt after each move.
   static Hashtable listed(int[] candidates) {
      Hashtable t = new Hashtable();
      // Positions run 0..n-1 in array order, the form MainCanvas.candidateAt reads back.
      for (int i = 0; i < candidates.length; i++) {
         t.put(new Integer(i), new Integer(candidates[i]));
      }
      return t;
   }

   @Test
   public void readsNumberFormsFlagsAndRules() throws IOException {
      StateMachine sm = load("play");
      assertArrayEquals(new int[] {-7, 5, 38, 273}, sm.ruleTargets);
      assertArrayEquals(new boolean[] {false, true}, sm.ruleHasFlag);
      assertArrayEquals(new int[] {1, 4}, sm.ruleFrom);
      assertArrayEquals(new int[] {2, 5}, sm.ruleTo);
      assertArrayEquals(new int[] {-3, 6}, sm.ruleEvent);
      // Candidate 0 asks for flags #, % and $ with an 'x' skipped between them.
      assertEquals(listed(new int[] {0}), sm.candidates);
   }

   @Test
   public void applyCandidateTogglesPercentSlotsAndAddsCost() throws IOException {
      StateMachine sm = load("play");
      // Candidate 2 is not listed at the start, and applying it leaves state and cost at 0.
      sm.applyCandidate(2);
      assertEquals(0, sm.nextState);
      assertEquals(0, sm.cost);
      // The action's '%' slot is the second one: flag 3 goes from 0 to 1, flag 1 stays 0.
      sm.applyCandidate(0);
      assertEquals(3, sm.nextState);
      assertEquals(3, sm.cost);
      assertEquals(listed(new int[] {0, 1}), sm.candidates);
      // Applying candidate 0 again toggles flag 3 back to 0 and adds its cost of 3 once more, so
      // cost reaches 6 and only candidate 0 is listed again.
      sm.applyCandidate(0);
      assertEquals(6, sm.cost);
      assertEquals(listed(new int[] {0}), sm.candidates);
   }

   @Test
   public void applyEdgeTakesTheEdgeActionAndFindsTheGuardAgain() throws IOException {
      StateMachine sm = load("edges");
      assertEquals(0, sm.matchedGuard);
      // Each row is {edge, nextState, cost, matchedGuard}; cost accumulates 2, 6, 14, 15, so the
      // four edges add 2, 4, 8 and 1, and -1 in the last row means no guard matched.
      int[][] expected = {{1, 2, 2, 0}, {2, 3, 6, 0}, {3, 4, 14, 1}, {0, 1, 15, -1}};
      for (int i = 0; i < expected.length; i++) {
         sm.applyEdge(expected[i][0]);
         assertEquals(expected[i][1], sm.nextState);
         assertEquals(expected[i][2], sm.cost);
         assertEquals(expected[i][3], sm.matchedGuard);
      }
   }

   @Test
   public void findAlternateGuardNeedsTheSameSlotAnotherKindAndTheOtherSlots() throws IOException {
      StateMachine sm = load("alt");
      assertEquals(1, sm.matchedGuard);
      // Guard 0 is passed over: its second slot asks for '%'.
      sm.findAlternateGuard(0);
      assertEquals(3, sm.matchedGuard);
      // Searching from candidate 1 leads back to guard 1.
      sm.findAlternateGuard(1);
      assertEquals(1, sm.matchedGuard);
   }

   @Test
   public void keepsAPresetGroupAndChoosesOnlyEnabledOnes() throws IOException {
      StateMachine sm = new StateMachine();
      sm.groupIndex = 1;
      sm.loadTables("/t.jtxt", "/group.jprs");
      assertEquals(1, sm.groupIndex);
      assertEquals(2, sm.candidateIds[0]);
      // Group 1 is disabled before load gives the machine its random source; twenty draws with -1
      // then all land on group 0, so an accidental pass is unlikely.
      sm.enabled[1] = false;
      // load() gives the machine its random source.
      sm.load();
      for (int i = 0; i < 20; i++) {
         sm.groupIndex = -1;
         sm.loadTables("/t.jtxt", "/group.jprs");
         assertEquals(0, sm.groupIndex);
         assertEquals(1, sm.candidateIds[0]);
      }
   }

   @Test
   public void reportsBadResourcesAndReadsSections() throws IOException {
      // Each row is {text file, table file, file named in the message}: a missing text file, a
      // text file given as tables, and tables given as text; each message ends in a space.
      String[][] bad = {{"/none.jtxt", "/play.jprs", "/none.jtxt"}, {"/t.jtxt", "/t.jtxt", "/t.jtxt"},
         {"/edges.jprs", "/play.jprs", "/edges.jprs"}};
      for (int i = 0; i < bad.length; i++) {
         try {
            StateMachine m = new StateMachine();
            m.groupIndex = 0;
            m.loadTables(bad[i][0], bad[i][1]);
            fail(bad[i][0]);
         } catch (IOException e) {
            assertEquals("File " + bad[i][2] + " not found ", e.getMessage());
         }
      }

      StateMachine sm = load("play");
      assertEquals("a[b", sm.lookupName(2));
      assertEquals("\u0410\u044f", sm.lookupName(3));
      // Id 9 has no section in /t.jtxt, so its name is null.
      assertNull(sm.lookupName(9));

      sm = new StateMachine();
      sm.load();
      int[] ids = sm.candidateIds;
      sm.groupIndex = 5;
      PrintStream out = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      System.setOut(new PrintStream(printed));
      try {
         // With group 5, load prints the IOException instead of throwing and leaves the
         // candidateIds array from the earlier load in place.
         sm.load();
      } finally {
         System.setOut(out);
      }
      assertEquals("java.io.IOException: File /sm.jprs not found", printed.toString().trim());
      assertSame(ids, sm.candidateIds);
   }
}
