/*
 * Keeps two presses apart by the time of the first one; the caller passes the current time in
 * milliseconds.
 */
package dev.welvotra.deathlogplus.client.ui.deathlog;

/**
 * Delete needs two presses: the first arms it, and a second within the confirm window deletes.
 */
public final class DeathLogDeleteState {
    static final long CONFIRM_WINDOW_MS = 3_000L;

    private boolean armed;
    private long armedAtMs;

    /** Arms and returns false on a first press; returns true on a second press while armed. */
    public boolean armOrConfirmDelete(long nowMs) {
        if (isArmed(nowMs)) {
            disarmDelete();
            return true;
        }
        // A press after the window has run out arms again, starting a new window.
        armed = true;
        armedAtMs = nowMs;
        return false;
    }

    public boolean isArmed(long nowMs) {
        // The window is exclusive: armed at 1000, a press at 3999 confirms and one at 4000 only
        // arms.
        return armed && nowMs - armedAtMs < CONFIRM_WINDOW_MS;
    }

    public void disarmDelete() {
        armed = false;
    }
}
