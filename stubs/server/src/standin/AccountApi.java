/*
 * Part of the stand-in for the app's backend server (not to be had): the account endpoints (push
 * device binding, password reset and change, the agent's own info and contact details).
 */
package standin;

import com.alibaba.fastjson.JSONObject;

final class AccountApi {

    private AccountApi() {
    }

    static void register(Api api, State state) {
        // {deviceToken, osplatform} -> {msg}; the token is kept on the agent.
        api.on("POST", "/device", req -> {
            req.agent.put("deviceToken", req.param("deviceToken"));
            return SessionApi.msg("设备绑定成功");
        });

        // {mobile, passcode, newPassword} -> {msg}; the code must be the last one sent to mobile.
        api.open("PUT", "/account/password", req -> {
            String mobile = req.param("mobile");
            JSONObject agent = state.find("agents", "mobile", mobile);
            String code = state.smsCodes.get(mobile);
            if (agent == null || code == null || !code.equals(req.param("passcode"))) {
                throw new Api.Failure("100103", "验证码错误");
            }
            state.smsCodes.remove(mobile);
            agent.put("password", req.param("newPassword"));
            return SessionApi.msg("密码重置成功");
        });

        // {newPassword, oldPassword} -> {msg}
        api.on("PUT", "/account/upd_password", req -> {
            if (!req.agent.getString("password").equals(req.param("oldPassword"))) {
                throw new Api.Failure("100104", "原始密码错误");
            }
            req.agent.put("password", req.param("newPassword"));
            return SessionApi.msg("修改密码成功");
        });

        // -> AgentBasicInfo of the logged-in agent
        api.on("GET", "/account/agentinfo", req -> {
            JSONObject info = new JSONObject(true);
            for (String field : new String[]{"agentName", "agentId", "levelNo", "linkman", "linkPhone",
                    "goodsAddress", "profitDaySett", "accessDateTime", "rebateDaySett", "settleFlag",
                    "isAuthorization", "authorizerName", "settleCardId", "settleName"}) {
                info.put(field, req.agent.getString(field));
            }
            return info;
        });

        // {linkMan, linkPhone, goodsAddress} -> {msg}
        api.on("POST", "/account/upd_linkinfo", req -> {
            req.agent.put("linkman", req.param("linkMan"));
            req.agent.put("linkPhone", req.param("linkPhone"));
            req.agent.put("goodsAddress", req.param("goodsAddress"));
            return SessionApi.msg("修改成功");
        });
    }
}
