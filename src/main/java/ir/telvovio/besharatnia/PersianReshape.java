/*
 * Maps each letter found in the FORMS table to one of its presentation forms, chosen by whether
 * its neighbours in the input can join it, and fuses lam followed by an alef listed in LAM_ALEF
 * into a single ligature character. The static block indexes both tables by their first entry, so
 * reshape and the two join tests share the same lookups. reshape walks the input once and reads
 * raw neighbours, not already shaped output. Any character outside FORMS is copied unchanged and
 * breaks the join on both sides.
 */
package ir.telvovio.besharatnia;

import java.util.HashMap;
import java.util.Map;

/**
 * Replaces each Arabic-script letter by its contextual presentation form, so that text shows
 * joined where the renderer does not shape it itself.
 */
public class PersianReshape {

    // letter, then its isolated, final, initial and medial forms; letters that join only the one
    // before have the first two, hamza joins neither side.
    private static final char[][] FORMS = {
            {'\u0621', '\uFE80'},
            {'\u0622', '\uFE81', '\uFE82'},
            {'\u0623', '\uFE83', '\uFE84'},
            {'\u0624', '\uFE85', '\uFE86'},
            {'\u0625', '\uFE87', '\uFE88'},
            {'\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C'},
            {'\u0627', '\uFE8D', '\uFE8E'},
            {'\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92'},
            {'\u0629', '\uFE93', '\uFE94'},
            {'\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98'},
            {'\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C'},
            {'\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0'},
            {'\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4'},
            {'\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8'},
            {'\u062F', '\uFEA9', '\uFEAA'},
            {'\u0630', '\uFEAB', '\uFEAC'},
            {'\u0631', '\uFEAD', '\uFEAE'},
            {'\u0632', '\uFEAF', '\uFEB0'},
            {'\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4'},
            {'\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8'},
            {'\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC'},
            {'\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0'},
            {'\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4'},
            {'\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8'},
            {'\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC'},
            {'\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0'},
            {'\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4'},
            {'\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8'},
            {'\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC'},
            {'\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0'},
            {'\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4'},
            {'\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8'},
            {'\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC'},
            {'\u0648', '\uFEED', '\uFEEE'},
            {'\u0649', '\uFEEF', '\uFEF0'},
            {'\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4'},
            {'\u067E', '\uFB56', '\uFB57', '\uFB58', '\uFB59'},
            {'\u0686', '\uFB7A', '\uFB7B', '\uFB7C', '\uFB7D'},
            {'\u0698', '\uFB8A', '\uFB8B'},
            {'\u06A9', '\uFB8E', '\uFB8F', '\uFB90', '\uFB91'},
            {'\u06AF', '\uFB92', '\uFB93', '\uFB94', '\uFB95'},
            {'\u06CC', '\uFBFC', '\uFBFD', '\uFBFE', '\uFBFF'},
    };

    // alef form after lam, then the isolated and final forms of the lam-alef ligature.
    private static final char[][] LAM_ALEF = {
            {'\u0622', '\uFEF5', '\uFEF6'},
            {'\u0623', '\uFEF7', '\uFEF8'},
            {'\u0625', '\uFEF9', '\uFEFA'},
            {'\u0627', '\uFEFB', '\uFEFC'},
    };

    private static final char LAM = '\u0644';

    /**
     * Keyed by the bare letter; the row length (2, 3 or 5) records which sides the letter can
     * join, and joinsNext and joinsPrevious rely on that.
     */
    private static final Map<Character, char[]> forms = new HashMap<Character, char[]>();
    /**
     * Keyed by the alef that follows lam; lookups return the whole LAM_ALEF row.
     */
    private static final Map<Character, char[]> ligatures = new HashMap<Character, char[]>();

    static {
        for (char[] row : FORMS) {
            forms.put(row[0], row);
        }
        for (char[] row : LAM_ALEF) {
            ligatures.put(row[0], row);
        }
    }

    /**
     * Output is one character per input character, except that each lam-alef pair becomes one; a
     * null text throws NullPointerException at text.length().
     */
    public static String reshape(String text) {
        StringBuilder shaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            char[] row = forms.get(c);
            if (row == null) {
                shaped.append(c);
                continue;
            }
            // A letter takes a right-joined form only if it has a final form and the raw previous
            // character has all four forms; after a lam-alef the previous character is the alef,
            // so the next letter starts afresh.
            boolean joinsBefore = row.length > 2 && i > 0 && joinsNext(text.charAt(i - 1));
            // Only lam with a following character is looked up; any next character that is not a
            // listed alef gives null, and lam is shaped normally below.
            char[] ligature = c == LAM && i + 1 < text.length() ? ligatures.get(text.charAt(i + 1)) : null;
            if (ligature != null) {
                shaped.append(ligature[joinsBefore ? 2 : 1]);
                // Skips the alef, which the ligature already stands for.
                i++;
                continue;
            }
            // Only 5-entry rows have initial and medial forms, and the next character must be a
            // letter with at least a final form.
            boolean joinsAfter = row.length == 5 && i + 1 < text.length() && joinsPrevious(text.charAt(i + 1));
            // Index 1 is isolated, 2 final, 3 initial and 4 medial; a 5-entry letter joined on
            // both sides gives 1 + 1 + 2 = 4, while a 3-entry letter never sets joinsAfter and
            // stays at 1 or 2.
            shaped.append(row[1 + (joinsBefore ? 1 : 0) + (joinsAfter ? 2 : 0)]);
        }
        return shaped.toString();
    }

    /**
     * True when c can join the letter after it, which only letters with all four forms do.
     */
    private static boolean joinsNext(char c) {
        char[] row = forms.get(c);
        return row != null && row.length == 5;
    }

    /**
     * True when c can join the letter before it; hamza's 2-entry row and any character outside
     * FORMS give false.
     */
    private static boolean joinsPrevious(char c) {
        char[] row = forms.get(c);
        return row != null && row.length > 2;
    }
}
