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

    static void waitFor(String what, long millis, Condition condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            pause(1);
        }
    }

    static void waitFor(String what, Condition condition) {
        waitFor(what, 20000, condition);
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

    static void tap(int x, int y) {
        display.pointerPressed(x, y);
        display.pointerReleased(x, y);
    }

    static Displayable current() {
        return display.getCurrent();
    }

    static List menu() {
        waitFor("the menu", new Condition() {
            public boolean holds() {
                return current() instanceof List && canvasField("pendingResume").equals(Boolean.FALSE);
            }
        });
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

    static Object canvasField(String name) {
        try {
            Field canvasField = Worldcw.class.getDeclaredField("canvas");
            canvasField.setAccessible(true);
            Object canvas = canvasField.get(midlet);
            Field field = CricketCanvas.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(canvas);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
