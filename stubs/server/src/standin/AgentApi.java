/*
 * Part of the stand-in for the app's backend server (not to be had): the sub-agent (org) endpoints.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class AgentApi {

    static void register(Api api, State state) {
        // none, queryOrgId or queryName -> {list: the logged-in agent's sub-agents that match}
        api.on("GET", "/org/orgQuery", req -> {
            String id = req.param("queryOrgId");
            String name = req.param("queryName");
            JSONArray list = new JSONArray();
            for (JSONObject org : state.where("agents", "parentId", req.agent.getString("agentId"))) {
                if ((id == null || org.getString("agentId").contains(id))
                        && (name == null || org.getString("agentName").contains(name))) {
                    JSONObject row = new JSONObject(true);
                    row.put("orgId", org.getString("agentId"));
                    row.put("orgName", org.getString("agentName"));
                    row.put("phone", org.getString("mobile"));
                    row.put("legalId", org.getString("legalId"));
                    row.put("createDate", org.getString("accessDateTime"));
                    row.put("profitModel", org.getString("profitDaySett"));
                    row.put("returnSettleMod", org.getString("rebateDaySett"));
                    list.add(row);
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("list", list);
            return answer;
        });

        // {} -> {list: the activities}; the terminal purchase screen sends it as POST.
        Api.Handler activities = req -> {
            JSONObject answer = new JSONObject();
            answer.put("list", state.list("activities"));
            return answer;
        };
        api.on("GET", "/org/getAllActivity", activities);
        api.on("POST", "/org/getAllActivity", activities);
    }
}
