/*
 * Part of the stand-in for the app's backend server (not to be had): the home endpoints (banners and
 * the files under /download/), notes (announcements and messages), feedback and the payment-sound
 * setting.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

final class HomeApi {

    static void register(Api api, State state) {
        Path files = Paths.get(System.getProperty("standin.dir", "."), "files");

        // {} -> {list: [{image, url}]}: image is a name under /download/, url the page it links to here.
        api.on("POST", "/home/banner", req -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < state.list("banners").size(); i++) {
                JSONObject banner = state.list("banners").getJSONObject(i);
                JSONObject row = new JSONObject(true);
                row.put("image", banner.getString("image"));
                row.put("url", "http://" + req.host + "/download/" + banner.getString("page"));
                list.add(row);
            }
            return listOf(list);
        });

        // A file of stubs/server/files (banner images and pages).
        api.raw("GET", "/download/*", req -> {
            String name = req.path.substring("/download/".length());
            Path file = files.resolve(name);
            if (name.isEmpty() || name.contains("/") || name.startsWith(".") || !Files.isRegularFile(file)) {
                return null;
            }
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8"
                    : "application/octet-stream";
            return new Api.Raw(type, Files.readAllBytes(file));
        });

        // msgType "1" -> the logged-in agent's announcements, "0" -> its messages; newest first.
        api.on("GET", "/account/note", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject note : state.where("notes", "msgType", req.param("msgType"))) {
                if (note.getString("agentId").equals(req.agent.getString("agentId"))) {
                    JSONObject row = new JSONObject(true);
                    row.put("dateTime", note.getString("date") + " " + note.getString("time"));
                    row.put("title", note.getString("title"));
                    row.put("content", note.getString("content"));
                    list.add(row);
                }
            }
            list.sort((a, b) -> ((JSONObject) b).getString("dateTime").compareTo(((JSONObject) a).getString("dateTime")));
            return listOf(list);
        });

        // {content, files:[{fileName, fileContent}]} -> stored; {msg} tells what was received.
        api.on("POST", "/account/advise", req -> {
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Api.Failure("400201", "请输入您的建议");
            }
            JSONArray images = req.body.getJSONArray("files");
            JSONObject advice = new JSONObject(true);
            advice.put("agentId", req.agent.getString("agentId"));
            advice.put("content", content);
            advice.put("files", images == null ? new JSONArray() : images);
            advice.put("date", java.time.LocalDate.now().toString());
            state.list("advices").add(advice);
            int count = advice.getJSONArray("files").size();
            JSONObject answer = new JSONObject();
            answer.put("msg", count == 0 ? "反馈已提交" : "反馈已提交（图片" + count + "张）");
            return answer;
        });

        // {ext:"1"} -> {paysound} as stored ("0" on, the default); {} flips it first.
        api.on("POST", "/account/sound", req -> {
            String sound = req.agent.getString("paysound") == null ? "0" : req.agent.getString("paysound");
            if (!"1".equals(req.param("ext"))) {
                sound = "0".equals(sound) ? "1" : "0";
                req.agent.put("paysound", sound);
            }
            JSONObject answer = new JSONObject();
            answer.put("paysound", sound);
            return answer;
        });
    }

    private static JSONObject listOf(List<?> list) {
        JSONObject answer = new JSONObject();
        answer.put("list", list);
        return answer;
    }
}
