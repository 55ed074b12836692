/*
 * Sets a best score, chooses Exit, and checks the MIDlet is no longer current and a new GameState
 * reads 33 back from the record store.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Exit saves the records and ends the MIDlet.
 */
public class ExitTest {

    @Test
    public void exitSavesAndEndsTheMidlet() {
        Phone.start();
        Phone.state.bestRuns = 33;
        Phone.choose("Exit");
        assertNotSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
        assertEquals(33, new GameState().bestRuns);
    }
}
