/**
 * Loads a table-driven state machine from two classpath text resources, then steps it by rewriting
 * an array of per-slot flags. A sectioned resource fills entries, a map from numeric id to text,
 * only while that map is empty. A compactly encoded resource is split into groups, and one enabled
 * group supplies the rule, action, guard and candidate tables; it is chosen at random when
 * groupIndex is -1. After each load and each step, rebuildCandidates and findMatchingGuard
 * recompute which candidates and which guard fit the current flags, so candidates and matchedGuard
 * are meaningful only after one of those calls. applyCandidate and applyEdge run an action that
 * rewrites flags, sets nextState and adds to cost.
 */
public final class StateMachine {
  private java.util.Random random;
  private java.util.Hashtable entries;
  /**
   * -1 asks parseTables to pick a random enabled group; any other value selects that group's
   * record range directly.
   */
  public int groupIndex = -1;
  /**
   * Scratch result of readNumber: holds the last decoded value, and parseTables reads it right
   * after each call.
   */
  private int parsed = 0;
  public int inputCount;
  public int outputCount;
  public int stateCount;
  public int flagCount;
  /**
   * One entry per slot, holding 0, 1 or 2 as decoded from '#', '$' or '%'; slots elsewhere are
   * numbered from 1, so slot s is stateFlags[s - 1].
   */
  private int[] stateFlags;
  private int[] ruleFlags;
  public boolean[] ruleHasFlag;
  public int[] ruleTargets;
  /**
   * Maps consecutive keys 0, 1, 2 and so on to the indices of candidates whose slot conditions
   * hold for the current flags.
   */
  public java.util.Hashtable candidates;
  /**
   * Set from an action's next value minus one, so a stored 1 gives 0.
   */
  public int nextState;
  public int matchedGuard = -1;
  public int lastCandidate;
  /**
   * Running sum of action costs, reset to 0 each time parseTables runs.
   */
  public int cost;
  private int[][] actionKinds;
  private int[][] actionSlots;
  private int[] actionNext;
  public int[] actionOutput;
  private int[] actionCost;
  private int guardCount;
  private int[][] guardKinds;
  private int[][] guardSlots;
  /**
   * Each edge array holds three numbers per guard, indexed by matchedGuard; applyEdge uses the
   * middle one as a 1-based action number. Rows of edgeFourth may be empty.
   */
  public int[][] edgeFirst; 
  public int[][] edgeSecond; 
  public int[][] edgeThird; 
  public int[][] edgeFourth; 
  private int candidateCount;
  public int[] candidateIds;
  private int[][] candidateKinds;
  private int[][] candidateSlots;
  /**
   * Two numbers per candidate; the first is the 1-based action that applyCandidate runs and
   * findAlternateGuard compares against.
   */
  public int[][] candidateRange; 
  private int[] candidateWeights; 
  public int[] ruleFrom;
  public int[] ruleTo;
  public int[] ruleEvent;
  public int ruleCount;
  public int[] ruleOffsets;
  /**
   * Start positions of each group's records in the code data; entry groupCount marks the end of
   * the last group.
   */
  private int groupStart[];
  public int groupCount=0;
  public boolean[] ruleEnabled;
  /**
   * Per-group switch read only when a group is picked at random; all start true.
   */
  public boolean[] enabled;

  public final void load()
  {
    // The generator must exist before loadTables, since parseTables uses it to pick a group when
    // groupIndex is -1.
    random = new java.util.Random();
    try
    {
      loadTables("/sm.jtxt", "/sm.jprs");
    }
    catch(Exception e)
    {
      // Load failures are only printed, so the tables stay unset or as they were before.
      System.out.println(e.toString());
    }
  }

  public final int loadTables(String txtName,String code) throws java.io.IOException
  {
    // Entries persist across calls and are parsed only while empty, whereas candidates is replaced
    // on every call.
    if(entries==null) entries = new java.util.Hashtable();
    candidates = new java.util.Hashtable();
    java.io.InputStream is = null;
    int idx = 0;

    if(entries.size() == 0)
    {
      try
      {
        is = Object.class.getResourceAsStream(txtName);
        parseSections(TextRenderer.readCp1251Chars(is));
        is.close();
      }
      catch(Exception e)
      {
        if(is != null)
          is.close();
        // Any failure while reading or parsing the text resource is reported as a missing file.
        throw new java.io.IOException("File "+txtName+" not found ");
      }
    }

    int numGroups = 0;
    try
    {
      is = Object.class.getResourceAsStream(code);
      numGroups = parseTables(TextRenderer.readCp1251Chars(is));
    }
    catch(Exception e)
    {
      if(is != null)
        is.close();
      throw new java.io.IOException("File "+code+" not found ");
    }
    is.close();
    // parseTables returns 0 whenever it succeeds, so a successful load returns 0.
    return numGroups;
  }

  public final String lookupName(int id) {
    // Builds a new String over the stored chars, or returns null when no section has this id.
    char[] chars = (char[])entries.get(new Integer(id));
    if(chars == null) return null;
    return new String(chars);
  }

  /**
   * Splits text into sections headed by [number] and stores each section's text under that number.
   * It drops '\r', turns '[[' into a single '[', and drops a newline directly before '['. The
   * return value is the count of sections stored.
   */
  private int parseSections(char[] data) throws IllegalArgumentException
  {
    int count = 0;
    Integer key = null;
    StringBuffer sb = new StringBuffer();
    try
    {
      for (int i=0; i<data.length; i++)
      {
        if(data[i] == '[' && data[i + 1] != '[')
        {
          if(key != null)
          {
            entries.put(key, sb.toString().toCharArray());
            key = null;
            sb = new StringBuffer();
            count++;
          }
          for (int j=i + 1; j<data.length; j++)
            if(data[j] == ']')
            {
              // A non-numeric header throws here, which surfaces as Wrong format.
              key = Integer.valueOf(new String(data, i + 1, j - i - 1));
              // Setting i past ']' and then continuing lets the loop's own increment skip one more
              // char, so the single character right after a header is not stored.
              i = j + 1;
              break;
            }
          if(key != null)
            continue;
        }
        else if(data[i] == '[' && data[i + 1] == '[')
          i++;
        if(data[i] == '\r')
          continue;
        if(i + 1 < data.length)
        {
          if(data[i + 1] != '[' || data[i] != '\n')
            sb.append(data[i]);
        }
        else if(data[i] != '\n')
          sb.append(data[i]);
      }
      // The last section is stored after the loop; if no header was seen the key is null,
      // Hashtable rejects it and the call ends in Wrong format.
      entries.put(key, sb.toString().toCharArray());
      count++;
    }
    catch(Exception e)
    {
      throw new IllegalArgumentException("Wrong format");
    }
    return count;
  }

  private int parseTables(char[] data) throws IllegalArgumentException
  {
    int next;
    int pos = 0;
    this.cost = 0;
    try {
      // The group header is read only on the first call; later calls reuse groupStart and the
      // enabled flags.
      if (groupStart == null) {
        pos = readNumber(data, pos);
        groupCount = this.parsed;
        groupStart = new int[groupCount + 1];
        groupStart[0] = 0;
        for (int j = 1; j < groupCount + 1; j++) {
          pos = readNumber(data, pos);
          // Each number is a group length, summed into a running start; for example, lengths 5 and
          // 8 give starts 0, 5 and 13.
          groupStart[j] = this.parsed + groupStart[j - 1];
        }
        pos = readNumber(data, pos);
        pos = readNumber(data, pos);
        for (int j = 0; j < groupCount + 1; j++) {
          // The position after the header, less one, shifts every start to an absolute index in
          // data.
          groupStart[j] = groupStart[j] + pos - 1;
        }
        enabled = new boolean[groupCount];
        for (int i = 0; i < groupCount; i++)
          enabled[i] = true;
      }

      if (this.groupIndex == -1) {
        do {
          // Math.abs keeps the remainder non-negative, and the loop retries until it lands on an
          // enabled group, so at least one group must be enabled.
          this.groupIndex = Math.abs(this.random.nextInt() % groupCount);
        } while (!enabled[this.groupIndex]);
      }

      // the loop index is moved to the end of the parsed record by the candidate section
      for (int i = groupStart[this.groupIndex]; i < groupStart[this.groupIndex + 1]; i++) {
        // Each record read overwrites the previous tables, so only the last record read within the
        // group's range remains.
        pos = readNumber(data, i);
        inputCount = this.parsed;

        pos = readNumber(data, pos);
        outputCount = this.parsed;

        pos = readNumber(data, pos);
        this.stateCount = this.parsed;

        pos = readNumber(data, pos);
        flagCount = this.parsed;

        next = readNumber(data, pos);
        stateFlags = new int[this.parsed];
        int j = 0;

        // Rows end with a newline, and readNumber steps over a newline that directly follows a
        // number, so data[next - 1] being '\n' marks the row's end. Characters other than '#', '$'
        // and '%' are skipped without filling a slot.
        while (data[next - 1] != '\n') {
          char c;
          if ((c = data[next++]) == '#')
            stateFlags[j++] = 0;
          else if (c == '$')
            stateFlags[j++] = 1;
          else if (c == '%')
            stateFlags[j++] = 2;
        }
        pos = readNumber(data, next);
        ruleFlags = new int[this.parsed];
        ruleHasFlag = new boolean[this.parsed];
        j = 0;
        // Rule flags come in pairs: a value, then a number whose nonzero value sets ruleHasFlag.
        while (data[pos - 1] != '\n') {
          next = readNumber(data, pos);
          this.ruleFlags[j] = this.parsed;
          pos = readNumber(data, next);
          this.ruleHasFlag[j++] = this.parsed != 0;

        }
        next = readNumber(data, pos);
        ruleTargets = new int[this.parsed];
        j = 0;
        while (data[next - 1] != '\n') {
          next = readNumber(data, next);
          this.ruleTargets[j++] = this.parsed;
        }
        pos = readNumber(data, next);
        ruleEnabled = new boolean[this.parsed];
        ruleFrom = new int[this.parsed];
        ruleTo = new int[this.parsed];
        ruleEvent = new int[this.parsed];
        j = 0;

        // This row is checked on data[pos] rather than data[pos - 1] because each rule ends with
        // one extra marker char; the pos++ after the loop then steps over the newline.
        while (data[pos] != '\n') {
          this.ruleEnabled[j] = true;

          pos = readNumber(data, pos);
          this.ruleFrom[j] = this.parsed;

          pos = readNumber(data, pos);
          this.ruleTo[j] = this.parsed;

          pos = readNumber(data, pos);
          ruleEvent[j] = this.parsed;

          this.parsed = data[pos++];
          // A '-' after a rule makes its event negative.
          if (this.parsed == '-') {
            ruleEvent[j] = -ruleEvent[j];
          }
          j++;
        }
        pos++;
        pos = readNumber(data, pos);
        ruleCount = this.parsed;
        ruleOffsets = new int[this.parsed];
        j = 0;
        while (data[pos - 1] != '\n') {
          pos = readNumber(data, pos);
          ruleOffsets[j++] = this.parsed;
        }
        pos = readNumber(data, pos);
        actionKinds = new int[this.parsed][];
        actionSlots = new int[this.parsed][];
        this.actionNext = new int[this.parsed];
        this.actionOutput = new int[this.parsed];
        actionCost = new int[this.parsed];
        j = 0;
        while (data[pos - 1] != '\n') {
          this.parsed = data[pos];
          // A leading '0' means no slots, and '#', '$' or '%' means one slot. Otherwise
          // a count comes first, followed by that many kind and slot pairs.
          if (this.parsed == '0') {
            actionKinds[j] = new int[0];
            actionSlots[j] = new int[0];
            pos = readNumber(data, pos);
            this.actionNext[j] = this.parsed;
            pos = readNumber(data, pos);
            this.actionOutput[j] = this.parsed;
            pos = readNumber(data, pos);
            actionCost[j] = this.parsed;
          } else if (this.parsed == '#' || this.parsed == '$' || this.parsed == '%') {
            actionKinds[j] = new int[1];
            actionSlots[j] = new int[1];
            char c;
            if ((c = data[pos++]) == '#')
              actionKinds[j][0] = 0;
            else if (c == '$')
              actionKinds[j][0] = 1;
            else if (c == '%')
              actionKinds[j][0] = 2;
            pos = readNumber(data, pos);
            actionSlots[j][0] = this.parsed;
            pos = readNumber(data, pos);
            this.actionNext[j] = this.parsed;
            pos = readNumber(data, pos);
            this.actionOutput[j] = this.parsed;
            pos = readNumber(data, pos);
            actionCost[j] = this.parsed;
          } else {
            pos = readNumber(data, pos);
            actionKinds[j] = new int[this.parsed];
            actionSlots[j] = new int[this.parsed];
            for (int k = 0; k < actionKinds[j].length; k++) {
              char c;
              if ((c = data[pos++]) == '#')
                actionKinds[j][k] = 0;
              else if (c == '$')
                actionKinds[j][k] = 1;
              else if (c == '%')
                actionKinds[j][k] = 2;
              pos = readNumber(data, pos);
              actionSlots[j][k] = this.parsed;
            }
            pos = readNumber(data, pos);
            this.actionNext[j] = this.parsed;
            pos = readNumber(data, pos);
            this.actionOutput[j] = this.parsed;
            pos = readNumber(data, pos);
            actionCost[j] = this.parsed;
          }
          j++;
        }

        pos = readNumber(data, pos);
        guardCount = this.parsed;
        guardKinds = new int[this.parsed][];
        guardSlots = new int[this.parsed][];
        this.edgeFirst = new int[this.parsed][3];
        this.edgeSecond = new int[this.parsed][3];
        this.edgeThird = new int[this.parsed][3];
        this.edgeFourth = new int[this.parsed][3];
        j = 0;

        while (data[pos - 1] != '\n') {
          this.parsed = data[pos];
          if (this.parsed == '0') {
            guardKinds[j] = new int[0];
            guardSlots[j] = new int[0];
          } else if (this.parsed == '#' || this.parsed == '$' || this.parsed == '%') {
            guardKinds[j] = new int[1];
            guardSlots[j] = new int[1];
            char c;
            if ((c = data[pos++]) == '#')
              guardKinds[j][0] = 0;
            else if (c == '$')
              guardKinds[j][0] = 1;
            else if (c == '%')
              guardKinds[j][0] = 2;
            pos = readNumber(data, pos);
            guardSlots[j][0] = this.parsed;
          } else {
            pos = readNumber(data, pos);
            guardKinds[j] = new int[this.parsed];
            guardSlots[j] = new int[this.parsed];
            for (int k = 0; k < guardKinds[j].length; k++) {
              char c;
              if ((c = data[pos++]) == '#')
                guardKinds[j][k] = 0;
              else if (c == '$')
                guardKinds[j][k] = 1;
              else if (c == '%')
                guardKinds[j][k] = 2;
              pos = readNumber(data, pos);
              guardSlots[j][k] = this.parsed;
            }
          }

          pos = readNumber(data, pos);
          this.edgeFirst[j][0] = this.parsed;
          pos = readNumber(data, pos);
          this.edgeFirst[j][1] = this.parsed;
          pos = readNumber(data, pos);
          this.edgeFirst[j][2] = this.parsed;

          pos = readNumber(data, pos);
          this.edgeSecond[j][0] = this.parsed;
          pos = readNumber(data, pos);
          this.edgeSecond[j][1] = this.parsed;
          pos = readNumber(data, pos);
          this.edgeSecond[j][2] = this.parsed;

          pos = readNumber(data, pos);
          this.edgeThird[j][0] = this.parsed;
          pos = readNumber(data, pos);
          this.edgeThird[j][1] = this.parsed;
          pos = readNumber(data, pos);
          this.edgeThird[j][2] = this.parsed;
          pos = readNumber(data, pos);
          // A leading 0 leaves edgeFourth empty for this guard; any other value is the first of
          // its three numbers.
          if (this.parsed == 0) {
            edgeFourth[j] = new int[0];
          } else {
            edgeFourth[j] = new int[3];
            this.edgeFourth[j][0] = this.parsed;
            pos = readNumber(data, pos);
            this.edgeFourth[j][1] = this.parsed;
            pos = readNumber(data, pos);
            this.edgeFourth[j][2] = this.parsed;
          }

          j++;
        }

        i = readNumber(data, pos);
        this.candidateCount = this.parsed;
        this.candidateIds = new int[this.parsed];
        this.candidateKinds = new int[this.parsed][];
        this.candidateSlots = new int[this.parsed][];
        this.candidateRange = new int[this.parsed][2];
        this.candidateWeights = new int[this.parsed];
        j = 0;

        while (data[i - 1] != '\n') {
          pos = readNumber(data, i);
          this.candidateIds[j] = this.parsed;

          this.parsed = data[pos];
          if (this.parsed == '0') {
            candidateKinds[j] = new int[0];
            candidateSlots[j] = new int[0];
          } else if (this.parsed == '#' || this.parsed == '$' || this.parsed == '%') {
            candidateKinds[j] = new int[1];
            candidateSlots[j] = new int[1];
            char c;
            if ((c = data[pos++]) == '#')
              candidateKinds[j][0] = 0;
            else if (c == '$')
              candidateKinds[j][0] = 1;
            else if (c == '%')
              candidateKinds[j][0] = 2;
            pos = readNumber(data, pos);
            candidateSlots[j][0] = this.parsed;
          } else {
            pos = readNumber(data, pos);
            candidateKinds[j] = new int[this.parsed];
            candidateSlots[j] = new int[this.parsed];
            for (int k = 0; k < candidateKinds[j].length; k++) {
              char c;
              if ((c = data[pos++]) == '#')
                candidateKinds[j][k] = 0;
              else if (c == '$')
                candidateKinds[j][k] = 1;
              else if (c == '%')
                candidateKinds[j][k] = 2;
              pos = readNumber(data, pos);
              candidateSlots[j][k] = this.parsed;
            }
          }

          pos = readNumber(data, pos);
          this.candidateRange[j][0] = this.parsed;

          pos = readNumber(data, pos);
          this.candidateRange[j][1] = this.parsed;

          // Reading the weight into i lets the row check on data[i - 1] see the newline that ends
          // the candidate section.
          i = readNumber(data, pos);
          this.candidateWeights[j] = this.parsed;

          j++;
        }
      }
    }
    catch(Exception e)
    {
      throw new IllegalArgumentException("Wrong format");
    }
    // With the tables in place, the candidate map and matched guard are computed for the initial
    // flags.
    rebuildCandidates();
    findMatchingGuard();
    return 0;
  }

  // Decodes a compactly encoded number at index into parsed and returns the position after it.
  private int readNumber(char[] data, int index)
  {
    // The first char minus 48 sets the width: 0 to 15 is the value itself, 16 to 23 uses one more
    // char, and 24 to 27 uses two more. Any other lead char yields 0 after consuming just that
    // char.
    int k = data[index++] - 48;
    int m = 0;
    if (k >= 0 && k <= 32)
    {
      if (k < 16) {
        m = k;
        if (data[index] != '\n') {
          int tmp;
          // A following char whose code is 48+43 negates the value, and one whose code is 48+45 is
          // consumed with no change. A following newline is consumed in the else branch, which is
          // how rows signal their end.
          if ((tmp = data[index] - 48) == 43 || tmp == 45) {
            if (data[index] != '\n')
              index++;
            if (tmp == 43)
              m = -m;
          }
        } else {
          index++;
        }
      }
      else if (k < 24) {
        // Two chars cover 16 to 271; for example, lead code 48+17 and next code 48+5 give 1*32 + 5
        // + 16 = 53.
        m = (k - 16) * 32 + (data[index++] - 48) + 16;

        if (data[index] != '\n') {
          int tmp;
          if ((tmp = data[index] - 48) == 43 || tmp == 45) {
            if (data[index] != '\n')
              index++;

            if (tmp == 43)
              m = -m;
          }
        } else {
          index++;
        }
      }
      else if (k < 28) {
        int n = data[index++] - 48;
        int last = data[index++] - 48;
        // Three chars cover 272 to 4367; for example, lead code 48+25, then 48+2 and 48+3, give
        // 1024 + 64 + 3 + 272 = 1363.
        m = (k - 24) * 1024 + n * 32 + last + 272;

        if (data[index] != '\n') {
          int tmp;
          if ((tmp = data[index] - 48) == 43 || tmp == 45) {
            if (data[index] != '\n')
              index++;
            if (tmp == 43)
              m = -m;
          }
        } else {
          index++;
        }
      }
    }
    this.parsed = m;
    return index;
  }

  /**
   * Keys run consecutively from 0 whatever the candidate indices: if only candidates 1 and 4 fit,
   * the map is {0: 1, 1: 4}. A candidate with no slots always fits.
   */
  private void rebuildCandidates() {
    int j = -1;
    candidates.clear();
    for (int i = 0; i < candidateCount; i++) {
      boolean mismatch = false;
      for (int k = 0; k < candidateSlots[i].length; k++) {
        if (stateFlags[candidateSlots[i][k] - 1] != candidateKinds[i][k]) {
          mismatch = true;
          break;
        }
      }
      if (!mismatch) {
        candidates.put(new Integer(++j), new Integer(i));
      }
    }
  }

  /**
   * Sets matchedGuard to the first guard whose slots all match, or to -1 if none does.
   */
  private void findMatchingGuard() {
    // With no guards the loop does not run and matchedGuard keeps its old value; a guard with no
    // slots matches at once.
    for (int i = 0; i < guardCount; i++) {
      boolean mismatch = false;
      for (int k = 0; k < guardSlots[i].length; k++) {
        if (stateFlags[guardSlots[i][k] - 1] != guardKinds[i][k]) {
          matchedGuard = -1;
          mismatch = true;
          break;
        }
      }
      if (!mismatch) {
        matchedGuard = i;
        // Setting i to guardCount ends the loop, so the first matching guard wins.
        i = guardCount;
      }
    }
  }

  /**
   * Runs the candidate's action only if its slot conditions still hold for the current flags;
   * otherwise flags, nextState, lastCandidate and cost are left unchanged.
   */
  public final void applyCandidate(int candidateIdx) {
    boolean matches = true;
    for (int k = 0; k < candidateSlots[candidateIdx].length; k++) {
      if (stateFlags[candidateSlots[candidateIdx][k] - 1] != candidateKinds[candidateIdx][k]) {
        matches = false;
        break;
      }
    }
    if (matches) {
      int action = candidateRange[candidateIdx][0] - 1;
      for (int j = 0; j < actionSlots[action].length; j++) {
        int index = actionSlots[action][j] - 1;
        // Kind 2 toggles: a flag of 0 becomes 1, and a flag of 1 or 2 becomes 0. Kinds 0 and 1 are
        // written as they are.
        if (actionKinds[action][j] == 2) {

          if (stateFlags[index] == 0)
            stateFlags[index] = 1;
          else
            stateFlags[index] = 0;
        } else
          stateFlags[index] = actionKinds[action][j];
      }
      this.nextState = actionNext[action];
      this.nextState--;
      lastCandidate = candidateIdx;
      this.cost += actionCost[action];
    }
    // Candidates and the matched guard are always recomputed, even when the candidate did not match
    // and nothing changed.
    rebuildCandidates();
    findMatchingGuard();
  }

  /**
   * Edge 0, or any value other than 1 to 3, uses action 0. The call needs matchedGuard to be at
   * least 0, and for edge 3 a non-empty edgeFourth.
   */
  public final void applyEdge(int edge) {
    int action = 0;
    if (edge == 1)
      action = edgeSecond[matchedGuard][1] - 1;
    else if (edge == 2)
      action = edgeThird[matchedGuard][1] - 1;
    else if (edge == 3)
      action = edgeFourth[matchedGuard][1] - 1;

    // Unlike applyCandidate, this writes kind 2 as the value 2 rather than toggling, and no slot
    // condition is checked first.
    for (int idx = 0; idx < actionSlots[action].length; idx++)
      stateFlags[actionSlots[action][idx] - 1] = actionKinds[action][idx];
    nextState = actionNext[action];
    nextState--;
    this.cost += actionCost[action];
    // Clearing first leaves matchedGuard at -1 when there are no guards, because findMatchingGuard
    // then changes nothing.
    matchedGuard = -1;
    rebuildCandidates();
    findMatchingGuard();
  }

  /**
   * Looks for a guard whose slots after the first match, and whose first slot is the same slot as
   * the candidate's first action slot but expects a different kind. If one is found, it replaces
   * the matched guard. The guard and the action must each have at least one slot.
   */
  public final void findAlternateGuard(int candidateIdx) {
    // Recomputing first means matchedGuard reflects the current flags even when no alternate guard
    // is found.
    rebuildCandidates();
    findMatchingGuard();
    for (int guard = 0; guard < guardCount; guard++) {
      boolean mismatch = false;
      // Starting at 1 skips the first slot, which is compared against the action's first slot
      // below instead.
      for (int j = 1; j < guardSlots[guard].length; j++) {
        if (stateFlags[guardSlots[guard][j] - 1] != guardKinds[guard][j]) {
          mismatch = true;
          break;
        }
      }
      if ((!mismatch) && (guardSlots[guard][0] == actionSlots[(candidateRange[candidateIdx][0] - 1)][0]) &&
        (guardKinds[guard][0] != actionKinds[(candidateRange[candidateIdx][0] - 1)][0])) {
        matchedGuard = guard;
        return;
      }
    }
  }
}
