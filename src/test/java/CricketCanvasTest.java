/*
 * Drives the one running Worldcw through Phone's keys and taps and checks the GameState fields the
 * canvas changes: team select, settings, the toss, batting, bowling, the change of innings and the
 * end of a match. Each test first returns to a new game through Phone.newGame or Phone.startMatch,
 * because every test shares the same MIDlet and state. The canvas updates the state on its own
 * thread, so each step that needs a result waits for it. Some tests write overs, balls or runs
 * straight into the state to reach the last ball or a chase without playing every delivery.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The game's screens and match rules, played through the phone's keys and taps.
 */
public class CricketCanvasTest {
    /**
     * The same object the midlet holds, so a write here changes the live match.
     */
    private static GameState state;

    /**
     * Phone.start launches the emulator only once per JVM, so this class and WorldcwTest share one
     * MIDlet.
     */
    @BeforeClass
    public static void startPhone() {
        Phone.start();
        state = Phone.state;
    }

    /**
     * Polls the condition every millisecond for up to 20 seconds, then fails naming what.
     */
    private static void waitFor(String what, Phone.Condition condition) {
        Phone.waitFor(what, condition);
    }

    /**
     * The colour the canvas's private sprite shows at its top-left pixel, without alpha.
     */
    private static int spriteColor(String name) {
        // Read by reflection; for an image array such as batterImages only the first frame is
        // checked.
        Object sprite = Phone.canvasField(name);
        Image image = (Image) (sprite instanceof Image[] ? ((Image[]) sprite)[0] : sprite);
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        // Alpha is masked off so the value compares with the 24-bit kit colour.
        return rgb[0] & 0xffffff;
    }

    private static int kitColor(int team) {
        // The first two characters of a team's entry are skipped and the rest is read as base 16,
        // giving the same form of value as spriteColor.
        String[] colors = (String[]) Phone.canvasField("colorHexes");
        return Integer.parseInt(colors[team].substring(2), 16);
    }

    @Test
    public void teamSelectChangesTeamsAndOpensSettings() {
        Phone.newGame();
        Phone.key(-4);
        // Teams start at 0 and 1, so one step forward takes team A from 0 past team B's 1 to 2.
        waitFor("team A to skip team B", () -> state.teamA == 2);
        Phone.key(-2);
        Phone.key(-4);
        // Team A now holds 2, so team B steps from 1 past it to 3.
        waitFor("team B to skip team A", () -> state.teamB == 3);
        Phone.tap(110, 130);
        waitFor("a tap on team A's flag", () -> state.menuItem == 0);
        Phone.tap(195, 112);
        // Team B holds 3, so the next arrow takes team A from 2 past it to 4.
        waitFor("a tap on team A's next arrow", () -> state.teamA == 4);
        Phone.tap(45, 287);
        // Team B goes back from 3 to 2 unhindered, since team A now holds 4.
        waitFor("a tap on team B's previous arrow", () -> state.teamB == 2);
        Phone.confirmTo(1);
        assertTrue(state.leftPanelOffset > 1);
    }

    @Test
    public void teamSelectSkipsTheOtherTeamAtBothEnds() {
        Phone.newGame();
        // Stepping team A back from 0 must leave it at 0; the wait for team B's row comes later,
        // so this step has been handled by the time of the check.
        Phone.key(-3);
        Phone.key(-2);
        waitFor("team B's row", () -> state.menuItem == 1);
        assertEquals(0, state.teamA);
        // Team B's only lower team is 0, held by team A, so stepping back must leave it at 1.
        Phone.key(-3);
        Phone.tap(195, 112);
        waitFor("team A to skip team B", () -> state.teamA == 2);
        assertEquals(1, state.teamB);
        // The value is captured before each press so each wait sees that press's own move.
        while (state.teamB != 9) {
            final int teamB = state.teamB;
            Phone.key(-4);
            waitFor("team B to move", () -> state.teamB != teamB);
        }
        while (state.teamA != 8) {
            final int teamA = state.teamA;
            Phone.tap(195, 112);
            waitFor("team A to move", () -> state.teamA != teamA);
        }
        // With team A on 8 and team B on 9 at the top end, these presses leave both in place, and
        // only the last tap moves team B from 9 past 8 to 7.
        Phone.tap(195, 112);
        Phone.tap(110, 130);
        Phone.key(-4);
        Phone.tap(195, 287);
        Phone.tap(45, 287);
        waitFor("team B to skip team A", () -> state.teamB == 7);
        assertEquals(8, state.teamA);
    }

    @Test
    public void settingsSetOversAndSound() {
        Phone.newGame();
        Phone.confirmTo(1);
        // One step forward from the overs the new game starts with must give 5.
        Phone.key(-4);
        waitFor("5 overs", () -> state.maxOvers == 5);
        Phone.key(-2);
        waitFor("the sound row", () -> state.subMenu == 1);
        final boolean soundOff = state.soundOff;
        Phone.key(-4);
        waitFor("the sound switched", () -> state.soundOff != soundOff);
        // The sound is switched back so the test leaves the setting as it found it.
        Phone.key(-3);
        waitFor("the sound switched back", () -> state.soundOff == soundOff);
        Phone.key(-1);
        Phone.key(-3);
        // One step back from 5 gives 2.
        waitFor("2 overs", () -> state.maxOvers == 2);
        Phone.confirmTo(2);
    }

    @Test
    public void oversStopAtBothEnds() {
        Phone.newGame();
        Phone.confirmTo(1);
        // Three steps forward (one tap on the right arrow, two keys) must stop at 7.
        Phone.tap(195, 200);
        Phone.key(-4);
        Phone.key(-4);
        Phone.key(-2);
        waitFor("the sound row", () -> state.subMenu == 1);
        // Read only after the wait for the sound row, which follows the overs presses.
        assertEquals(7, state.maxOvers);
        Phone.key(-1);
        waitFor("the overs row", () -> state.subMenu == 0);
        Phone.key(-3);
        Phone.tap(45, 200);
        Phone.key(-3);
        Phone.key(-2);
        waitFor("the sound row", () -> state.subMenu == 1);
        assertEquals(2, state.maxOvers);
    }

    @Test
    public void tossShowsTheSheetThenFlipsTheCalledCoin() {
        Phone.newGame();
        Phone.confirmTo(1);
        waitFor("the settings paint", () -> Phone.canvasField("startOfInnings").equals(Boolean.TRUE));
        Phone.confirmTo(2);
        assertEquals(Boolean.TRUE, Phone.canvasField("startOfInnings"));
        // While the team sheet is shown this step key must not change the call, so tossChoice is
        // still 0 after confirm hides the sheet.
        Phone.key(-4);
        Phone.key(-6);
        waitFor("the sheet to hide", () -> Phone.canvasField("startOfInnings").equals(Boolean.FALSE));
        assertEquals(0, state.tossChoice);
        Phone.key(-4);
        waitFor("tail", () -> state.tossChoice == 1);
        Phone.tap(87, 180);
        waitFor("a tap on head", () -> state.tossChoice == 0);
        // Phase 3 is the flip and phase 4 the bat-or-bowl step, which is reached whoever wins.
        Phone.confirmTo(3);
        Phone.waitFor("bat or bowl", () -> state.phase == 4);
        assertTrue(state.tossResult == 0 || state.tossResult == 1);
        assertEquals(0, state.tossChoice);
    }

    @Test
    public void wonTossLetsThePlayerChooseAndTintsTheKits() {
        // The whole game up to the toss is repeated until tossResult is 0, the case where the
        // player is offered the choice.
        do {
            Phone.newGame();
            Phone.key(-4);
            waitFor("team A 2", () -> state.teamA == 2);
            Phone.toss();
        } while (state.tossResult != 0);
        Phone.tap(165, 180);
        waitFor("a tap on bowl", () -> state.choice == 1);
        Phone.key(-6);
        waitFor("the match", () -> state.phase == 10 && state.inMatch && state.recolored);
        assertFalse(state.batting);
        // Bowling first, the player's team 2 fields, so keeper and bowler take its colour and the
        // batter takes team B's, still 1.
        assertEquals(kitColor(2), spriteColor("keeperImage"));
        assertEquals(kitColor(2), spriteColor("bowlerImage"));
        assertEquals(kitColor(1), spriteColor("batterImages"));
    }

    @Test
    public void lostTossLeavesTheChoiceToTheComputer() {
        do {
            Phone.newGame();
            Phone.toss();
        } while (state.tossResult != 1);
        waitFor("the match", () -> state.phase == 10 && state.inMatch);
        waitFor("the kits", () -> state.recolored);
        // After a lost toss the computer's pick is stored in choice, and 0 means the player bats.
        assertEquals(state.choice == 0, state.batting);
    }

    @Test
    public void battingScoresTheShotToThePlayer() {
        Phone.startMatch(true);
        // Key 49 is Canvas.KEY_NUM1; the shot counts one ball and gives team A runs or its first
        // wicket, never anything to team B.
        Phone.bat(49);
        assertEquals(1, state.ballsInOver);
        assertTrue(state.runsA > 0 || state.wicketsA == 1);
        assertEquals(0, state.runsB);
        assertEquals(0, state.wicketsB);
    }

    @Test
    public void unplayedBallHitsTheStumpsUnlessItIsWide() {
        Phone.startMatch(true);
        // Five balls already bowled make the next one the last of the over.
        state.ballsInOver = 5;
        Phone.bat(0);
        assertEquals(0, state.runsA);
        // An unplayed ball adds no runs and takes a wicket unless it lands in x zone 1 or 5.
        assertEquals(state.xZone == 1 || state.xZone == 5 ? 0 : 1, state.wicketsA);
        assertEquals(1, state.oversDone);
        assertEquals(0, state.ballsInOver);
        assertTrue(state.overEnded);
    }

    @Test
    public void bowlingAimsAndScoresTheComputersShot() {
        Phone.startMatch(false);
        // The key is held down until the aim has moved, then released.
        Phone.hold(-3, "the aim to move left", () -> state.aimX == 109);
        Phone.touch(47, 312, "the aim to move up", () -> state.aimY == 99);
        Phone.key(53);
        waitFor("the power meter", () -> state.powerMeter > 0);
        Phone.tap(48, 349);
        // No ball has yet been bowled in a fresh match, so 0 is the count to move away from.
        Phone.waitForScore(0);
        assertEquals(2, state.xZone);
        assertTrue(state.runsB > 0 || state.wicketsB == 1);
        assertEquals(0, state.runsA);
        assertEquals(0, state.wicketsA);
    }

    @Test
    public void inningsEndsAtTheOversAndTheChaseSwapsSides() {
        Phone.startMatch(true);
        state.oversDone = state.maxOvers - 1;
        state.ballsInOver = 5;
        Phone.bat(0);
        assertTrue(state.inningsOver);
        // oversA holds overs times ten, so with maxOvers 2 a full innings reads 20.
        assertEquals(state.maxOvers * 10, state.oversA);
        Phone.key(-6);
        waitFor("the chase", () -> state.innings == 1 && !state.inningsOver && state.recolored);
        assertFalse(state.batting);
        assertEquals(0, Phone.balls());
        // In the chase the sides swap: team A's colour goes to the keeper and team B's to the
        // batter.
        assertEquals(kitColor(state.teamA), spriteColor("keeperImage"));
        assertEquals(kitColor(state.teamB), spriteColor("batterImages"));
    }

    @Test
    public void chaseEndsInALossThenTheMenuReturnsWithoutResume() {
        Phone.startMatch(false);
        state.oversDone = state.maxOvers - 1;
        state.ballsInOver = 5;
        Phone.bowl();
        assertTrue(state.inningsOver);
        Phone.key(-6);
        waitFor("the chase", () -> state.innings == 1 && state.batting && !state.inningsOver);
        // Five extra runs keep team B's total out of reach for an unplayed last ball.
        state.runsB += 5;
        state.oversDone = state.maxOvers - 1;
        state.ballsInOver = 5;
        Phone.bat(0);
        assertTrue(state.matchOver);
        assertEquals(1, state.winsB);
        assertEquals(0, state.winsA);
        assertEquals(state.maxOvers * 10, state.oversA);
        // Once the match is over the menu comes back without Resume.
        assertEquals("New Game, High Scores, Exit", Phone.entries());
    }

    @Test
    public void chaseEndsAsSoonAsTheTotalIsPassed() {
        Phone.startMatch(true);
        // Setting innings to 1 makes this the chase with team B on 0, so the first run scored
        // passes the total.
        state.innings = 1;
        while (!state.matchOver) {
            Phone.bat(49);
        }
        assertEquals(1, state.winsA);
        assertTrue(state.runsA > 0);
        assertTrue(state.oversDone < state.maxOvers);
    }

    @Test
    public void equalTotalsAfterTheLastBallTie() {
        Phone.startMatch(true);
        state.innings = 1;
        // Equal totals with no shot on the last ball leave the score level, so neither side gets a
        // win.
        state.runsB = 12;
        state.runsA = 12;
        state.oversDone = state.maxOvers - 1;
        state.ballsInOver = 5;
        Phone.bat(0);
        assertTrue(state.matchOver);
        assertEquals(0, state.winsA);
        assertEquals(0, state.winsB);
    }

    @Test
    public void soundSwitchSilencesAndRestoresTheCoin() {
        // Run off first, then on, so the sound is left on for later tests.
        assertFalse(coinSounded(false));
        assertTrue(coinSounded(true));
    }

    /**
     * Sets the sound on or off in settings and reports whether the coin's player ran during
     * the toss.
     */
    private static boolean coinSounded(final boolean on) {
        Phone.newGame();
        Phone.confirmTo(1);
        Phone.key(-2);
        waitFor("the sound row", () -> state.subMenu == 1);
        // soundOff equal to on means the setting is the opposite of the one wanted, so one press
        // switches it.
        if (state.soundOff == on) {
            Phone.key(-4);
            waitFor("the sound switch", () -> state.soundOff != on);
        }
        waitFor("the settings paint", () -> Phone.canvasField("startOfInnings").equals(Boolean.TRUE));
        Phone.confirmTo(2);
        Phone.key(-6);
        waitFor("the toss call", () -> Phone.canvasField("startOfInnings").equals(Boolean.FALSE));
        Phone.confirmTo(3);
        boolean sounded = false;
        // Samples sound slot 5 throughout the flip; playSound fills it only while that sound plays
        // and never while soundOff is true.
        while (state.phase == 3) {
            sounded |= Phone.midlet.players[5] != null;
            Phone.pause(1);
        }
        return sounded;
    }
}
