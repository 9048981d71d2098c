package backend;

import java.util.HashMap;

/** For tests only: the stand-in never marks a membership paid, so tests that need a member open one here. */
public final class Memberships {

    private Memberships() {
    }

    /** Opens a one-year membership of a module for a user. */
    public static void grant(BackendServer server, String userId, int module) {
        synchronized (server.api) {
            long now = System.currentTimeMillis();
            server.api.members.computeIfAbsent(userId, k -> new HashMap<>()).put(module, new long[]{now, now + 365L * 86400000});
        }
    }
}
