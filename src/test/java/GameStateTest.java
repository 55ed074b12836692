/*
 * A 60 x 43 box at (90, 108) with margin 0.05 grows by 3 across and 2.15 down, so hits run from x
 * 87 to 153 and y 105.85 to 153.15.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameStateTest {

    @Test
    public void touchCountsTheBoxEdgesAndItsMargin() {
        assertTrue(GameState.isTouched(90.0f, 108.0f, 60, 43, 90, 108, 0.05f));
        assertTrue(GameState.isTouched(90.0f, 108.0f, 60, 43, 150, 151, 0.05f));
        assertTrue(GameState.isTouched(90.0f, 108.0f, 60, 43, 87, 106, 0.05f));
        assertTrue(GameState.isTouched(90.0f, 108.0f, 60, 43, 153, 110, 0.05f));
        // 86 is left of 87, 154 is below 153.15 and 104 is above 105.85, so these three miss.
        assertFalse(GameState.isTouched(90.0f, 108.0f, 60, 43, 86, 120, 0.05f));
        assertFalse(GameState.isTouched(90.0f, 108.0f, 60, 43, 120, 154, 0.05f));
        assertFalse(GameState.isTouched(90.0f, 108.0f, 60, 43, 120, 104, 0.05f));
    }
}
