/*
 * Part of the stand-in for the app's backend server (not to be had): login, logout and the SMS
 * code of a password reset (written to the log, not sent).
 */
package standin;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

final class SessionApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SessionApi() {
    }

    static void register(Api api, State state) {
        // {mobile, password, osPlatform, deviceName} -> {authToken, userId}
        api.open("POST", "/sessions", req -> {
            JSONObject agent = state.find("agents", "mobile", req.param("mobile"));
            if (agent == null || !agent.getString("password").equals(req.param("password"))) {
                throw new Api.Failure("100101", "用户名或密码错误");
            }
            String authToken = UUID.randomUUID().toString().replace("-", "");
            state.sessions.put(authToken, agent.getString("userId"));
            JSONObject answer = new JSONObject(true);
            answer.put("authToken", authToken);
            answer.put("userId", agent.getString("userId"));
            return answer;
        });

        // Ends the session the TOKEN names.
        api.on("DELETE", "/session", req -> {
            state.sessions.remove(req.token);
            return msg("已退出登录");
        });

        // mobile -> {msg}; the code is written to the log.
        api.open("GET", "/account/reset_passcode", req -> {
            String mobile = req.param("mobile");
            if (state.find("agents", "mobile", mobile) == null) {
                throw new Api.Failure("100102", "该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            state.smsCodes.put(mobile, code);
            System.out.println("SMS to " + mobile + ": 验证码 " + code);
            return msg("验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
        });
    }

    static JSONObject msg(String text) {
        JSONObject answer = new JSONObject();
        answer.put("msg", text);
        return answer;
    }
}
