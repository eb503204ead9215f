package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersianReshapeTest {

    /**
     * The space is not in the table, so it breaks the join and the last gaf stands isolated.
     */
    @Test
    public void dualJoiningLettersTakeAllFourForms() {
        // پ گ ک ی: initial peh, medial gaf, medial keheh, final yeh; then an isolated گ.
        assertEquals("\uFB58\uFB95\uFB91\uFBFD \uFB92",
                PersianReshape.reshape("\u067E\u06AF\u06A9\u06CC \u06AF"));
    }

    @Test
    public void rightJoiningLetterJoinsBeforeButNotAfter() {
        // پدر: initial peh, final dal, then reh starts afresh isolated; after ژ peh starts afresh.
        assertEquals("\uFB8A\uFB58\uFEAE", PersianReshape.reshape("\u0698\u067E\u0631"));
    }

    @Test
    public void lamFollowedByAlefBecomesTheLigature() {
        // سلام: initial seen, final lam-alef, isolated meem; لا alone is the isolated ligature.
        assertEquals("\uFEB3\uFEFC\uFEE1", PersianReshape.reshape("\u0633\u0644\u0627\u0645"));
        // With nothing before it, lam takes the isolated ligature, and the alef is consumed into
        // it.
        assertEquals("\uFEFB", PersianReshape.reshape("\u0644\u0627"));
    }

    @Test
    public void otherCharactersPassThroughAndBreakTheJoin() {
        // Latin letters, digits and punctuation are copied unchanged, and each peh next to them
        // takes its isolated form.
        assertEquals("\uFB56a1!\uFB56", PersianReshape.reshape("\u067Ea1!\u067E"));
    }
}
