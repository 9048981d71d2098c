package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** For tests only: the seed's industry lists fit one page, so tests that page through one add copies here. */
public final class Rows {

    private Rows() {
    }

    /** Adds n copies of the list's first row, collected by the user; returns what takes them away again. */
    public static Runnable copies(BackendServer server, String list, int n, String userId) {
        synchronized (server.api) {
            List<JSONObject> rows = server.api.db(list), added = new ArrayList<>();
            List<String> marks = new ArrayList<>();
            for (int i = 1; i <= n; i++) {
                JSONObject o = (JSONObject) rows.get(0).clone();
                o.put("id", o.getString("id") + "-" + i);
                added.add(o);
                marks.add(list + "|" + userId + "|" + o.getString("id"));
            }
            rows.addAll(added);
            server.api.collects.addAll(marks);
            return () -> {
                synchronized (server.api) {
                    rows.removeAll(added);
                    server.api.collects.removeAll(marks);
                }
            };
        }
    }
}
