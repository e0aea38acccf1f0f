/*
 * Part of the stand-in for the app's backend server (not to be had): the sub-agent (org) endpoints.
 * A sub-agent is an object of "agents" (parentId = its creator's agentId) that also carries the org
 * fields orgBaseInfo, baseFee (personal, enterprise, micro), activityFee and orgSettInfo; "nextCost"
 * is the cost table an agent sets for its next-level agents (seed/agent.json "agentOrgs" adds these
 * fields to the seeded agents).
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class AgentApi {

    // baseFee index -> mercMold, fee block, and its fields "orgField=costTableField".
    private static final String[][] FEE_MAP = {
            {"0", "orgFeePersonInfo", "personD0Fixed=fixedFee", "personFeeRate=feeRat", "personYunFeeRate=unionFee",
                    "personUnionFeeRate=unionCodeFee"},
            {"1", "orgFeeEnInfo", "enD0FixedFee=fixedFee", "enDebitT1FeeRate=feeRat", "enYunFeeRate=unionFee",
                    "enUnionFeeRate=unionCodeFee", "enCreditT1FeeRate=t1CreditFee", "enDebitFeeTop=maxFeeAmt",
                    "enCreditD0FeeRate=d0CreditFee", "enDebitD0FeeRate=d0DebitFee"},
            {"3", "orgFeeMicroInfo", "microD0FixedFee=fixedFee", "microFeeRate=feeRat", "microYunFeeRate=unionFee",
                    "microUnionFeeRate=unionCodeFee"}};

    static void register(Api api, State state) {
        for (Object o : state.list("agentOrgs")) {
            JSONObject org = (JSONObject) o;
            JSONObject agent = state.find("agents", "agentId", org.getString("agentId"));
            if (agent != null) {
                agent.putAll(org);
            }
        }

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

        // queryOrgId -> the sub-agent as AgentMerchantReq (region names added to the codes)
        api.on("GET", "/org/orgQueryDetail", req -> {
            JSONObject agent = subAgent(state, req, req.param("queryOrgId"));
            JSONObject base = agent.getJSONObject("orgBaseInfo").clone();
            base.put("orgId", agent.getString("agentId"));
            base.put("orgProvName", region(state, base.getString("orgProv")));
            base.put("orgCityName", region(state, base.getString("orgCity")));
            JSONObject sett = agent.getJSONObject("orgSettInfo").clone();
            sett.put("bankProvName", region(state, sett.getString("bankProv")));
            sett.put("bankCityName", region(state, sett.getString("bankCity")));
            JSONObject answer = new JSONObject(true);
            answer.put("orgBaseInfo", base);
            answer.put("baseFee", agent.getJSONArray("baseFee"));
            answer.put("activityFee", agent.getJSONArray("activityFee"));
            answer.put("orgSettInfo", sett);
            return answer;
        });

        // A new agent's phone and legal ID must not be registered yet; passed -> the values checked.
        api.on("POST", "/org/orgBaseInfoChk", req -> {
            String phone = req.param("phone");
            String legalId = req.param("legalPersonId");
            if (phone != null && !state.where("agents", "mobile", phone).isEmpty()) {
                throw new Api.Failure("400210", "该手机号已注册代理商");
            }
            if (legalId != null && !state.where("agents", "legalId", legalId).isEmpty()) {
                throw new Api.Failure("400211", "该法人身份证已注册代理商");
            }
            return req.body;
        });

        // Base costs (feeType "0": fee[] personal, enterprise, micro) or activity costs (feeType "1": fee[] by mercMold)
        // may not be below the logged-in agent's own base cost.
        api.on("POST", "/org/verificationFee", req -> {
            JSONArray fee = req.body.getJSONArray("fee");
            for (int i = 0; fee != null && i < fee.size(); i++) {
                JSONObject entry = fee.getJSONObject(i);
                String mold = "0".equals(req.body.getString("feeType")) ? FEE_MAP[i][0] : entry.getString("mercMold");
                for (int k = 0; k < FEE_MAP.length; k++) {
                    if (FEE_MAP[k][0].equals(mold)) {
                        checkNotBelow(req.agent, k, entry.getJSONObject(FEE_MAP[k][1]));
                    }
                }
            }
            return null;
        });

        // reqJSON = AgentMerchantReq (baseFee: personal, enterprise, micro; an entry not sent is taken from
        // the creator's next-level costs) -> a new sub-agent of the logged-in agent.
        api.on("POST", "/org/insert", req -> {
            int agentId = 0;
            int userId = 0;
            for (Object o : state.list("agents")) {
                agentId = Math.max(agentId, ((JSONObject) o).getIntValue("agentId"));
                userId = Math.max(userId, ((JSONObject) o).getIntValue("userId"));
            }
            JSONObject agent = new JSONObject(true);
            agent.put("userId", String.valueOf(userId + 1));
            agent.put("agentId", String.valueOf(agentId + 1));
            agent.put("parentId", req.agent.getString("agentId"));
            agent.put("levelNo", String.valueOf(req.agent.getIntValue("levelNo") + 1));
            agent.put("accessDateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            agent.put("settleFlag", "1");
            JSONArray baseFee = req.body.getJSONArray("baseFee");
            JSONArray next = req.agent.getJSONArray("nextCost");
            for (int k = baseFee.size(); k < FEE_MAP.length; k++) {
                JSONObject block = new JSONObject(true);
                for (int i = 0; next != null && i < next.size(); i++) {
                    if (FEE_MAP[k][0].equals(next.getJSONObject(i).getString("mercMold"))) {
                        for (int f = 2; f < FEE_MAP[k].length; f++) {
                            String[] pair = FEE_MAP[k][f].split("=");
                            block.put(pair[0], next.getJSONObject(i).get(pair[1]));
                        }
                    }
                }
                JSONObject entry = new JSONObject();
                entry.put(FEE_MAP[k][1], block);
                baseFee.add(entry);
            }
            agent.put("nextCost", new JSONArray());
            store(agent, req.body);
            state.list("agents").add(agent);
            return orgId(agent);
        });

        // reqJSON = AgentMerchantReq with orgBaseInfo.orgId -> the sub-agent updated; the base-cost
        // entries not sent are kept.
        api.on("POST", "/org/orgUpdate", req -> {
            JSONObject agent = subAgent(state, req, req.body.getJSONObject("orgBaseInfo").getString("orgId"));
            JSONArray baseFee = req.body.getJSONArray("baseFee");
            JSONArray old = agent.getJSONArray("baseFee");
            for (int k = baseFee.size(); k < old.size(); k++) {
                baseFee.add(old.get(k));
            }
            store(agent, req.body);
            return orgId(agent);
        });

        // {} -> {agentCostResp: the costs the logged-in agent set for its next-level agents}
        api.on("POST", "/agent/selectCostFee", req -> costResp(req.agent.getJSONArray("nextCost")));

        // {} -> {agentCostResp: the logged-in agent's own base cost, one row per mercMold}
        api.on("POST", "/agent/resultCostFee", req -> {
            JSONArray rows = new JSONArray();
            JSONArray baseFee = req.agent.getJSONArray("baseFee");
            for (int k = 0; baseFee != null && k < baseFee.size(); k++) {
                JSONObject block = baseFee.getJSONObject(k).getJSONObject(FEE_MAP[k][1]);
                JSONObject row = new JSONObject(true);
                row.put("mercMold", FEE_MAP[k][0]);
                for (int f = 2; f < FEE_MAP[k].length; f++) {
                    String[] pair = FEE_MAP[k][f].split("=");
                    row.put(pair[1], block.get(pair[0]));
                }
                rows.add(row);
            }
            return costResp(rows);
        });

        // {orgFeeMoldList: rows (costFlag UPDATE|INSERT)} -> the rows replace those of the same
        // mercMold in the next-level costs; none may be below the agent's own cost.
        api.on("POST", "/agent/costAgentFee", req -> {
            JSONArray rows = req.body.getJSONArray("orgFeeMoldList");
            JSONArray next = req.agent.getJSONArray("nextCost");
            if (next == null) {
                next = new JSONArray();
                req.agent.put("nextCost", next);
            }
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                for (int k = 0; k < FEE_MAP.length; k++) {
                    if (FEE_MAP[k][0].equals(row.getString("mercMold"))) {
                        JSONObject block = new JSONObject();
                        for (int f = 2; f < FEE_MAP[k].length; f++) {
                            String[] pair = FEE_MAP[k][f].split("=");
                            block.put(pair[0], row.get(pair[1]));
                        }
                        checkNotBelow(req.agent, k, block);
                    }
                }
                row.remove("costFlag");
                for (int j = next.size() - 1; j >= 0; j--) {
                    if (row.getString("mercMold").equals(next.getJSONObject(j).getString("mercMold"))) {
                        next.remove(j);
                    }
                }
                next.add(row);
            }
            return costResp(next);
        });
    }

    // The logged-in agent's sub-agent with this orgId.
    private static JSONObject subAgent(State state, Api.Req req, String orgId) throws Api.Failure {
        JSONObject agent = state.find("agents", "agentId", orgId);
        if (agent == null || !req.agent.getString("agentId").equals(agent.getString("parentId"))
                || agent.getJSONObject("orgBaseInfo") == null) {
            throw new Api.Failure("400404", "代理商不存在");
        }
        return agent;
    }

    // Keeps the request's org fields on the agent and the shared agent fields in step with them.
    private static void store(JSONObject agent, JSONObject req) {
        JSONObject base = req.getJSONObject("orgBaseInfo");
        JSONObject sett = req.getJSONObject("orgSettInfo");
        base.remove("orgId");
        agent.put("orgBaseInfo", base);
        agent.put("baseFee", req.getJSONArray("baseFee"));
        agent.put("activityFee", req.getJSONArray("activityFee") == null ? new JSONArray() : req.getJSONArray("activityFee"));
        agent.put("orgSettInfo", sett);
        agent.put("mobile", base.getString("phone"));
        agent.put("agentName", base.getString("orgName"));
        agent.put("legalId", base.getString("legalId"));
        agent.put("linkman", base.getString("legalPerson"));
        agent.put("linkPhone", base.getString("phone"));
        agent.put("goodsAddress", base.getString("regAddr"));
        agent.put("profitDaySett", base.getString("profitModel"));
        agent.put("rebateDaySett", base.getString("marketModel"));
        agent.put("isAuthorization", sett.getString("isAuthorization"));
        agent.put("authorizerName", sett.getString("authorizerName"));
        agent.put("settleCardId", sett.getString("acctNo"));
        agent.put("settleName", sett.getString("acctName"));
    }

    // Every fee of block must be at least the agent's own base cost of entry k.
    private static void checkNotBelow(JSONObject agent, int k, JSONObject block) throws Api.Failure {
        JSONArray own = agent.getJSONArray("baseFee");
        JSONObject min = own == null || own.size() <= k ? null : own.getJSONObject(k).getJSONObject(FEE_MAP[k][1]);
        for (int f = 2; min != null && block != null && f < FEE_MAP[k].length; f++) {
            String field = FEE_MAP[k][f].split("=")[0];
            BigDecimal value = block.getBigDecimal(field);
            BigDecimal floor = min.getBigDecimal(field);
            if (value != null && floor != null && value.compareTo(floor) < 0) {
                throw new Api.Failure("400220", "成本不能低于本级成本 " + floor.stripTrailingZeros().toPlainString());
            }
        }
    }

    private static String region(State state, String code) {
        JSONObject region = state.find("regions", "code", code);
        return region == null ? "" : region.getString("name");
    }

    private static JSONObject orgId(JSONObject agent) {
        JSONObject answer = new JSONObject();
        answer.put("orgId", agent.getString("agentId"));
        return answer;
    }

    private static JSONObject costResp(JSONArray rows) {
        JSONObject answer = new JSONObject();
        answer.put("agentCostResp", rows == null ? new JSONArray() : rows);
        return answer;
    }
}
