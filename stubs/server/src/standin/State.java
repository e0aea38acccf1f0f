/*
 * Part of the stand-in for the app's backend server (not to be had): everything it knows, in
 * memory. seed.json holds one list per kind of thing (agents, ...); answers are worked out from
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

    State(Path seedFile) throws Exception {
        data = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8), Feature.OrderedField);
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
