/*
 * Works the MIDlet's menu through Phone: the menu at launch, pausing and resuming, a Form taking
 * the display from the canvas, and how a finished match's runs are ranked and saved. It shares the
 * running MIDlet with CricketCanvasTest through Phone.start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MIDlet's menu, pause and resume, the host hiding the game, and the high scores.
 */
public class WorldcwTest {
    private static GameState state;
    private static String firstMenu;

    @BeforeClass
    public static void startPhone() {
        Phone.start();
        state = Phone.state;
        // Read once before any test of this class starts a game.
        firstMenu = Phone.entries();
    }

    @Test
    public void startShowsTheMenuAndNewGameOpensTeamSelect() {
        assertEquals("New Game, High Scores, Exit", firstMenu);
        Phone.newGame();
        assertEquals(0, state.teamA);
        assertEquals(1, state.teamB);
    }

    @Test
    public void pauseOffersResumeWhichGoesOnWithTheSameMatch() {
        Phone.startMatch(true);
        // The runs are set by hand so resuming can be checked to keep the same match.
        state.runsA = 7;
        Phone.key(-7);
        assertEquals("Resume, New Game, High Scores, Exit", Phone.entries());
        Phone.choose("Resume");
        Phone.bat(0);
        assertEquals(1, Phone.balls());
        // An unplayed ball adds nothing, so 7 remaining shows the match went on rather than
        // restarting.
        assertTrue(state.runsA == 7);
        // A tap near the bottom-right corner also brings back the menu, which choose waits for.
        Phone.tap(220, 385);
        Phone.choose("New Game");
        Phone.waitFor("a fresh game", () -> state.phase == 0 && state.runsA == 0 && !state.inMatch);
    }

    @Test
    public void hiddenGamePausesDropsItsImagesAndReloadsThemOnResume() {
        Phone.startMatch(true);
        // Putting a Form on the display hides the canvas, which is expected to pause and drop its
        // background image.
        Phone.display.setCurrent(new Form("Incoming call"));
        assertEquals("Resume, New Game, High Scores, Exit", Phone.entries());
        assertNull(Phone.canvasField("backgroundImage"));
        assertTrue(state.pauseRequested);
        Phone.choose("Resume");
        Phone.waitFor("the images", () -> Phone.canvasField("backgroundImage") != null);
        Phone.bat(0);
        assertEquals(1, Phone.balls());
    }

    @Test
    public void onlyTheEndedMatchIsRankedIntoTheSavedHighScores() {
        Phone.startMatch(true);
        state.bestRuns = 50;
        state.secondBest = 30;
        state.thirdBest = 20;
        state.innings = 1;
        state.runsB = 60;
        state.runsA = 40;
        // Two pause and resume rounds, each waiting for tickCount to change so the match has run
        // again before the next pause.
        for (int pause = 0; pause < 2; pause++) {
            Phone.key(-7);
            Phone.choose("Resume");
            final Object ticks = Phone.canvasField("tickCount");
            Phone.waitFor("the match", () -> !Phone.canvasField("tickCount").equals(ticks));
        }
        state.oversDone = state.maxOvers - 1;
        state.ballsInOver = 5;
        Phone.bat(0);
        assertTrue(state.matchOver);
        Phone.choose("High Scores");
        Phone.waitFor("the high scores", () -> Phone.current() instanceof Form);
        Form scores = (Form) Phone.current();
        // 40 fits between 50 and 30, pushing 30 to third and dropping 20; each score appears once,
        // so pausing ranked nothing.
        assertEquals("1. 50\n", ((StringItem) scores.get(0)).getText());
        assertEquals("2. 40\n", ((StringItem) scores.get(1)).getText());
        assertEquals("3. 30", ((StringItem) scores.get(2)).getText());
        // A fresh GameState reads the record store, showing the ranking was saved when the match
        // ended.
        GameState restarted = new GameState();
        assertEquals(50, restarted.bestRuns);
        assertEquals(40, restarted.secondBest);
        assertEquals(30, restarted.thirdBest);
        Phone.display.commandAction((Command) Phone.field(Phone.midlet, "backCommand"), scores);
        assertNotNull(Phone.menu());
    }
}
