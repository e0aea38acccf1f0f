/*
 * Part of the stand-in for the app's backend server (not to be had): everything it knows, in
 * memory. seed.json (and seed/*.json) hold one list per kind of thing (agents, ...); answers are worked out from
 * these lists and change them.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class State {
    // Top-level key of seed.json -> its list of objects.
    private final JSONObject data;
    // Live sessions: authToken -> userId of the agent.
    public final Map<String, String> sessions = new HashMap<>();
    // Last SMS code sent to each mobile.
    public final Map<String, String> smsCodes = new HashMap<>();

    // seed.json, then each area's seed/*.json, whose lists are added to those of the same name.
    // An object with "daysAgo" gets "date" (yyyy-MM-dd), that many days before today.
    State(Path seedFile) throws Exception {
        data = read(seedFile);
        Path dir = seedFile.resolveSibling("seed");
        if (Files.isDirectory(dir)) {
            try (java.util.stream.Stream<Path> files = Files.list(dir)) {
                for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                    JSONObject more = read(file);
                    for (String name : more.keySet()) {
                        list(name).addAll(more.getJSONArray(name));
                    }
                }
            }
        }
        for (String name : data.keySet()) {
            for (int i = 0; i < list(name).size(); i++) {
                JSONObject item = list(name).getJSONObject(i);
                if (item.containsKey("daysAgo")) {
                    item.put("date", java.time.LocalDate.now().minusDays(item.getIntValue("daysAgo")).toString());
                }
            }
        }
    }

    private static JSONObject read(Path file) throws Exception {
        return JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Feature.OrderedField);
    }

    // The list under name (made empty when the seed has none).
    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    // Objects of the list whose field, as text, equals value.
    public List<JSONObject> where(String name, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < list(name).size(); i++) {
            JSONObject item = list(name).getJSONObject(i);
            if (Objects.equals(item.getString(field), value == null ? null : String.valueOf(value))) {
                found.add(item);
            }
        }
        return found;
    }

    // The first object of the list whose field equals value, or null.
    public JSONObject find(String name, String field, Object value) {
        List<JSONObject> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }
}
