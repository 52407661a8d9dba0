/*
 * Checks the confirm window with fixed millisecond times instead of the clock.
 */
package dev.welvotra.deathlogplus.client.ui.deathlog;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DeathLogDeleteStateTest {
    private final DeathLogDeleteState state = new DeathLogDeleteState();

    @Test
    void secondPressWithinTheWindowConfirms() {
        assertFalse(state.armOrConfirmDelete(1_000));
        assertTrue(state.isArmed(3_999));
        // 2999 ms after arming, so this press confirms; confirming also disarms.
        assertTrue(state.armOrConfirmDelete(3_999));
        assertFalse(state.isArmed(4_000));
    }

    @Test
    void pressAfterTheWindowOrAfterDisarmOnlyArmsAgain() {
        state.armOrConfirmDelete(1_000);
        // Exactly 3000 ms later the window has closed, so this press arms again at 4000.
        assertFalse(state.isArmed(4_000));
        assertFalse(state.armOrConfirmDelete(4_000));

        // Disarming clears the new arming, so the press at 4001 arms instead of confirming.
        state.disarmDelete();
        assertFalse(state.isArmed(4_001));
        assertFalse(state.armOrConfirmDelete(4_001));
    }
}
