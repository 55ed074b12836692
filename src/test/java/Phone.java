import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts Worldcw in MicroEmulator once per test JVM and sends the phone's keys, taps
 * and menu choices through the host's DisplayAccess.
 */
final class Phone {
    static Worldcw midlet;
    static GameState state;
    static DisplayAccess display;

    interface Condition {
        boolean holds();
    }

    static synchronized void start() {
        if (midlet == null) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "400", "Worldcw"});
            midlet = (Worldcw) MIDletBridge.getCurrentMIDlet();
            state = midlet.gameState;
            display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        }
    }

    static void waitFor(String what, Condition condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            pause(1);
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static void key(int code) {
        display.keyPressed(code);
        display.keyReleased(code);
    }

    /**
     * Holds a key down until what it does has happened.
     */
    static void hold(int code, String what, Condition condition) {
        display.keyPressed(code);
        waitFor(what, condition);
        display.keyReleased(code);
    }

    static void tap(int x, int y) {
        display.pointerPressed(x, y);
        display.pointerReleased(x, y);
    }

    /**
     * Keeps a finger on (x, y) until what the touch does has happened.
     */
    static void touch(int x, int y, String what, Condition condition) {
        display.pointerPressed(x, y);
        waitFor(what, condition);
        display.pointerReleased(x, y);
    }

    static Displayable current() {
        return display.getCurrent();
    }

    /**
     * Waits for the menu, shown once the game thread has parked.
     */
    static List menu() {
        waitFor("the menu", () -> current() instanceof List && canvasField("pendingPause").equals(Boolean.FALSE));
        return (List) current();
    }

    static String entries() {
        List menu = menu();
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < menu.size(); i++) {
            text.append(i == 0 ? "" : ", ").append(menu.getString(i));
        }
        return text.toString();
    }

    static void choose(String entry) {
        List menu = menu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getString(i).equals(entry)) {
                menu.setSelectedIndex(i, true);
                display.commandAction(List.SELECT_COMMAND, menu);
                return;
            }
        }
        throw new AssertionError(entry + " is not in the menu: " + entries());
    }

    /**
     * Leaves whatever is shown for the menu and starts a new game on team select.
     */
    static void newGame() {
        if (current() instanceof CricketCanvas) {
            if (state.inningsOver) {
                key(-6);
                waitFor("the next innings", () -> !state.inningsOver);
            }
            if (!state.matchOver) {
                key(-7);
            }
        }
        choose("New Game");
        waitFor("team select", () -> current() instanceof CricketCanvas && state.phase == 0 && !state.matchOver);
    }

    /**
     * Confirms team select and settings, hides the team sheet and calls the toss.
     */
    static void toss() {
        confirmTo(1);
        waitFor("the settings paint", () -> canvasField("startOfInnings").equals(Boolean.TRUE));
        confirmTo(2);
        key(-6);
        waitFor("the toss call", () -> canvasField("startOfInnings").equals(Boolean.FALSE));
        confirmTo(4);
    }

    /**
     * Plays new games up to the toss until one starts with the player batting (bat true) or
     * bowling.
     */
    static void startMatch(final boolean bat) {
        do {
            newGame();
            toss();
            if (state.tossResult == 0) {
                key(bat ? -3 : -4);
                waitFor("the choice", () -> state.choice == (bat ? 0 : 1));
                key(-6);
            }
            waitFor("the match", () -> state.phase == 10 && state.inMatch && state.recolored);
        } while (state.batting != bat);
    }

    /**
     * Presses confirm and waits for the phase it leads to.
     */
    static void confirmTo(final int phase) {
        key(-6);
        waitFor("phase " + phase, () -> state.phase == phase);
    }

    /**
     * Balls bowled in the innings so far.
     */
    static int balls() {
        return state.oversDone * 6 + state.ballsInOver;
    }

    /**
     * Waits for the computer's delivery to reach the hit window, presses shotKey there (none for
     * 0) and waits until the ball is scored.
     */
    static void bat(int shotKey) {
        final int before = balls();
        waitFor("the hit window", () -> state.inHitZone);
        if (shotKey != 0) {
            key(shotKey);
        }
        waitForScore(before);
    }

    /**
     * Bowls one ball with two presses of fire and waits until it is scored.
     */
    static void bowl() {
        final int before = balls();
        waitFor("the bowler", () -> state.phase == 10 && !state.charging && !state.ballLaunched);
        key(-5);
        waitFor("the power meter", () -> state.powerMeter > 0);
        key(-5);
        waitForScore(before);
    }

    static void waitForScore(final int before) {
        waitFor("the ball to be scored", () -> balls() != before || state.inningsOver || state.matchOver);
    }

    static Object canvasField(String name) {
        return field(field(midlet, "canvas"), name);
    }

    static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
