/*
 * Part of the stand-in for the app's backend server (not to be had): the terminal endpoints.
 * Terminals (seed.json "terminals") belong to an agent; purchase orders ("purchases"), the
 * purchasable models ("manufacturers", "terminalModels") and the activities' prices
 * ("activityInfos") are in seed/terminal.json.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TerminalApi {
    private static final Pattern SN = Pattern.compile("^(.*?)(\\d+)$");
    private static final String ANY_MFR = "999999999";
    private static final long DAY = 24L * 3600 * 1000;

    static void register(Api api, State state) {
        // {trmSnBegin, trmSnEnd, orgNo} -> {msg}; the logged-in agent's terminals in the range go to
        // its sub-agent orgNo.
        api.on("POST", "/terminal/giveout", req -> {
            String me = req.agent.getString("agentId");
            JSONObject org = state.find("agents", "agentId", req.param("orgNo"));
            if (org == null || !me.equals(org.getString("parentId"))) {
                throw new Api.Failure("100401", "代理商不是您的下级");
            }
            Matcher begin = SN.matcher(String.valueOf(req.param("trmSnBegin")));
            Matcher end = SN.matcher(String.valueOf(req.param("trmSnEnd")));
            if (!begin.matches() || !end.matches() || !begin.group(1).equals(end.group(1))) {
                throw new Api.Failure("100402", "终端序列号规则不一致");
            }
            BigDecimal from = new BigDecimal(begin.group(2));
            BigDecimal to = new BigDecimal(end.group(2));
            List<JSONObject> range = new ArrayList<>();
            for (JSONObject t : all(state, "terminals")) {
                Matcher sn = SN.matcher(t.getString("trmSn"));
                if (sn.matches() && sn.group(1).equals(begin.group(1))
                        && new BigDecimal(sn.group(2)).compareTo(from) >= 0 && new BigDecimal(sn.group(2)).compareTo(to) <= 0) {
                    range.add(t);
                }
            }
            if (range.isEmpty()) {
                throw new Api.Failure("100403", "号段内没有终端");
            }
            for (JSONObject t : range) {
                if (!me.equals(t.getString("agentId"))) {
                    throw new Api.Failure("100404", "终端" + t.getString("trmSn") + "不属于您");
                }
            }
            for (JSONObject t : range) {
                t.put("agentId", org.getString("agentId"));
            }
            return SessionApi.msg("划拨成功，共" + range.size() + "台");
        });

        // {trmSn} -> {list: terminals of the agent and the agents below it whose SN contains trmSn}
        api.on("POST", "/terminal/query", req -> {
            Set<String> mine = tree(state, req.agent.getString("agentId"));
            String trmSn = req.param("trmSn");
            JSONArray list = new JSONArray();
            for (JSONObject t : all(state, "terminals")) {
                if (mine.contains(t.getString("agentId")) && t.getString("trmSn").contains(trmSn)) {
                    list.add(row(state, t));
                }
            }
            return listOf(list);
        });

        // {orgIdnm?, proType} -> {list: one row of counts per agent}: "1" the agent itself, "2" its
        // sub-agents; orgIdnm matches a part of the id or the name.
        api.on("POST", "/terminal/query/count", req -> {
            String me = req.agent.getString("agentId");
            List<JSONObject> orgs = "1".equals(req.param("proType"))
                    ? java.util.Collections.singletonList(req.agent) : state.where("agents", "parentId", me);
            String key = req.param("orgIdnm");
            JSONArray list = new JSONArray();
            for (JSONObject org : orgs) {
                if (key != null && !org.getString("agentId").contains(key) && !org.getString("agentName").contains(key)) {
                    continue;
                }
                int[] n = new int[6];
                for (JSONObject t : state.where("terminals", "agentId", org.getString("agentId"))) {
                    int base = "2".equals(t.getString("epType")) ? 0 : 3;
                    n[base]++;
                    n[base + ("SUCCESS".equals(t.getString("validStatus")) ? 1 : 2)]++;
                }
                JSONObject count = new JSONObject(true);
                count.put("orgName", org.getString("agentName"));
                count.put("orgId", org.getString("agentId"));
                count.put("mposTrmNum", n[0]);
                count.put("mposActTrmNum", n[1]);
                count.put("mposInaTrmNum", n[2]);
                count.put("posTrmNum", n[3]);
                count.put("posActTrmNum", n[4]);
                count.put("posInaTrmNum", n[5]);
                list.add(count);
            }
            return listOf(list);
        });

        // {orgNo, epType, validStatus (ALL|SUCCESS|INIT), proType, pageNo, pageSize} -> one page of
        // that agent's terminals, with hasNextPage, pages and total.
        api.on("POST", "/terminal/query/count/detail", req -> {
            String orgNo = req.param("orgNo");
            if (!tree(state, req.agent.getString("agentId")).contains(orgNo)) {
                throw new Api.Failure("100405", "无权查看该代理商的终端");
            }
            String valid = req.param("validStatus");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject t : state.where("terminals", "agentId", orgNo)) {
                if (t.getString("epType").equals(req.param("epType"))
                        && ("ALL".equals(valid) || t.getString("validStatus").equals(valid))) {
                    found.add(t);
                }
            }
            found.sort(Comparator.comparing(t -> t.getString("trmSn")));
            int size = Integer.parseInt(req.param("pageSize"));
            int page = Integer.parseInt(req.param("pageNo"));
            int pages = (found.size() + size - 1) / size;
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) {
                JSONObject row = row(state, found.get(i));
                row.put("activityName", found.get(i).getString("activityName"));
                list.add(row);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("hasNextPage", page < pages);
            answer.put("pages", pages);
            answer.put("total", found.size());
            answer.put("list", list);
            return answer;
        });

        // type (1 MPOS, 0 POS) -> {list: manufacturers that make such a model}
        api.on("GET", "/terminal/giveout/mfrs", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject mfr : all(state, "manufacturers")) {
                if (!models(state, mfr.getString("mfrNo"), req.param("type")).isEmpty()) {
                    JSONObject row = new JSONObject(true);
                    row.put("mfrNm", mfr.getString("mfrNm"));
                    row.put("mfrNo", mfr.getString("mfrNo"));
                    list.add(row);
                }
            }
            return listOf(list);
        });

        // {mfrNo (999999999 = any), type} -> {list: the models}
        api.on("GET", "/terminal/giveout/mods", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject model : models(state, req.param("mfrNo"), req.param("type"))) {
                JSONObject row = new JSONObject(true);
                row.put("modNo", model.getString("modNo"));
                row.put("modNm", model.getString("modNm"));
                row.put("epTyp", model.getString("epTyp"));
                list.add(row);
            }
            return listOf(list);
        });

        // activityId -> {activityInfo: {trmType, trmPri, firPay, staNum, payDate}}
        api.on("GET", "/terminal/activityInfo", req -> {
            JSONObject info = state.find("activityInfos", "activityId", req.param("activityId"));
            if (info == null) {
                throw new Api.Failure("100406", "活动不存在");
            }
            JSONObject answer = new JSONObject();
            answer.put("activityInfo", info);
            return answer;
        });

        // {activityId, purchaseCount, hasStage, terminalModel?, mfrNo?, modelName?} -> {msg}; a new
        // order under review.
        api.on("POST", "/terminal/purchase", req -> {
            JSONObject activity = state.find("activities", "activityId", req.param("activityId"));
            JSONObject info = state.find("activityInfos", "activityId", req.param("activityId"));
            String countText = String.valueOf(req.param("purchaseCount"));
            if (activity == null || info == null) {
                throw new Api.Failure("100406", "活动不存在");
            }
            if (!countText.matches("[1-9]\\d{0,5}")) {
                throw new Api.Failure("100407", "采购数量有误");
            }
            int count = Integer.parseInt(countText);
            boolean any = req.param("mfrNo") == null || ANY_MFR.equals(req.param("mfrNo"));
            int cycles = "1".equals(req.param("hasStage")) ? info.getIntValue("staNum") : 0;
            BigDecimal price = info.getBigDecimal("trmPri");
            BigDecimal first = cycles > 0 ? info.getBigDecimal("firPay") : price;
            int id = 1;
            for (JSONObject p : all(state, "purchases")) {
                id = Math.max(id, p.getIntValue("purchaseId") + 1);
            }
            JSONObject p = new JSONObject(true);
            p.put("purchaseId", id);
            p.put("purchaseNo", "CG" + (100000 + id));
            p.put("agentId", req.agent.getString("agentId"));
            p.put("orderTime", System.currentTimeMillis());
            p.put("activityId", activity.getString("activityId"));
            p.put("activityName", activity.getString("activityName"));
            p.put("terminalType", info.getString("trmType"));
            p.put("purchaseCount", count);
            p.put("status", "0");
            p.put("cycleCount", cycles);
            p.put("downPayment", first.intValue());
            p.put("terminalPrice", price.intValue());
            p.put("repayAmount", cycles > 0 ? price.subtract(first).multiply(new BigDecimal(count))
                    .divide(new BigDecimal(cycles), 2, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO);
            p.put("repayDay", cycles > 0 ? info.getIntValue("payDate") : 0);
            p.put("lastStatus", cycles > 0 ? "0" : "");
            p.put("mfrNo", any ? ANY_MFR : req.param("mfrNo"));
            p.put("modelName", any ? "" : req.param("modelName"));
            p.put("terminalModel", any ? "" : req.param("terminalModel"));
            p.put("logisticsInfoList", new JSONArray());
            p.put("repayInfoList", new JSONArray());
            state.list("purchases").add(p);
            return SessionApi.msg("采购申请已提交");
        });

        // {orderAreaDate ("yyyy-MM" or ""), status?, purchaseNo?} -> {list: the agent's orders, newest first}
        api.on("POST", "/terminal/purchase/page", req -> {
            String month = req.param("orderAreaDate");
            String status = req.param("status");
            String no = req.param("purchaseNo");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : state.where("purchases", "agentId", req.agent.getString("agentId"))) {
                if ((month == null || month.isEmpty() || date(orderTime(p)).startsWith(month))
                        && (status == null || status.equals(p.getString("status")))
                        && (no == null || p.getString("purchaseNo").contains(no))) {
                    found.add(p);
                }
            }
            found.sort(Comparator.comparingLong(p -> -orderTime(p)));
            JSONArray list = new JSONArray();
            for (JSONObject p : found) {
                JSONObject row = new JSONObject(true);
                for (String field : new String[]{"purchaseId", "purchaseNo", "terminalType", "activityName", "purchaseCount", "status"}) {
                    row.put(field, p.get(field));
                }
                row.put("orderTime", orderTime(p));
                list.add(row);
            }
            return listOf(list);
        });

        // {purchaseId} -> {msg}; a shipped order ("3") becomes completed ("4").
        api.on("POST", "/terminal/purchase/receipt", req -> {
            JSONObject p = purchase(state, req);
            if (!"3".equals(p.getString("status"))) {
                throw new Api.Failure("100409", "该采购单未发货，不能确认收货");
            }
            p.put("status", "4");
            p.put("updateTime", System.currentTimeMillis());
            return SessionApi.msg("确认收货成功");
        });

        // {purchaseId} -> the order with its logistics and repayments.
        api.on("POST", "/terminal/purchase/detail", req -> {
            JSONObject p = purchase(state, req);
            long ordered = orderTime(p);
            JSONObject answer = new JSONObject(true);
            for (String field : new String[]{"purchaseId", "purchaseNo", "activityId", "activityName", "cycleCount",
                    "downPayment", "lastStatus", "mfrNo", "modelName", "purchaseCount", "repayAmount", "repayDay",
                    "status", "terminalModel", "terminalPrice", "terminalType"}) {
                answer.put(field, p.get(field));
            }
            answer.put("agentName", req.agent.getString("agentName"));
            answer.put("agentNo", req.agent.getString("agentId"));
            answer.put("orderTime", ordered);
            answer.put("updateTime", p.containsKey("updateTime") ? p.getLongValue("updateTime") : ordered);
            int out = 0;
            JSONArray logistics = new JSONArray();
            for (Object o : p.getJSONArray("logisticsInfoList")) {
                JSONObject l = ((JSONObject) o).clone();
                long when = ordered + l.getIntValue("outInDays") * DAY;
                l.remove("outInDays");
                l.put("outTime", String.valueOf(when));
                l.put("operTime", when);
                l.put("orgNo", p.getString("agentId"));
                l.put("purchaseNo", p.getString("purchaseNo"));
                out += l.getIntValue("trmCount");
                logistics.add(l);
            }
            answer.put("outStorage", out);
            answer.put("logisticsInfoList", logistics);
            long next = 0;
            JSONArray repays = new JSONArray();
            for (Object o : p.getJSONArray("repayInfoList")) {
                JSONObject r = ((JSONObject) o).clone();
                long due = ordered + r.getIntValue("dueInDays") * DAY;
                r.put("repayDate", due);
                r.put("realRepayDate", r.containsKey("paidInDays") ? ordered + r.getIntValue("paidInDays") * DAY : 0);
                r.remove("dueInDays");
                r.remove("paidInDays");
                r.put("purchaseId", p.getIntValue("purchaseId"));
                if (next == 0 && !"1".equals(r.getString("status"))) {
                    next = due;
                }
                repays.add(r);
            }
            answer.put("nextRepayDate", next);
            answer.put("repayInfoList", repays);
            return answer;
        });
    }

    private static List<JSONObject> all(State state, String name) {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < state.list(name).size(); i++) {
            items.add(state.list(name).getJSONObject(i));
        }
        return items;
    }

    // The agent and every agent below it.
    private static Set<String> tree(State state, String agentId) {
        Set<String> ids = new HashSet<>();
        List<String> todo = new ArrayList<>();
        todo.add(agentId);
        while (!todo.isEmpty()) {
            String id = todo.remove(0);
            if (ids.add(id)) {
                for (JSONObject sub : state.where("agents", "parentId", id)) {
                    todo.add(sub.getString("agentId"));
                }
            }
        }
        return ids;
    }

    private static JSONObject row(State state, JSONObject t) {
        JSONObject owner = state.find("agents", "agentId", t.getString("agentId"));
        JSONObject row = new JSONObject(true);
        row.put("mercId", t.getString("mercId"));
        row.put("mfrNm", t.getString("mfrNm"));
        row.put("modNm", t.getString("modNm"));
        row.put("orgNm", owner == null ? "" : owner.getString("agentName"));
        row.put("trmSn", t.getString("trmSn"));
        row.put("validStatus", t.getString("validStatus"));
        row.put("bindStatus", t.getString("bindStatus"));
        return row;
    }

    private static List<JSONObject> models(State state, String mfrNo, String type) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject model : all(state, "terminalModels")) {
            if ((ANY_MFR.equals(mfrNo) || model.getString("mfrNo").equals(mfrNo)) && model.getString("epTyp").equals(type)) {
                found.add(model);
            }
        }
        return found;
    }

    // The logged-in agent's order named by purchaseId.
    private static JSONObject purchase(State state, Api.Req req) throws Api.Failure {
        JSONObject p = state.find("purchases", "purchaseId", req.param("purchaseId"));
        if (p == null || !p.getString("agentId").equals(req.agent.getString("agentId"))) {
            throw new Api.Failure("100408", "采购单不存在");
        }
        return p;
    }

    // Seeded orders have date (from daysAgo) and time; new ones orderTime.
    private static long orderTime(JSONObject p) {
        if (p.containsKey("orderTime")) {
            return p.getLongValue("orderTime");
        }
        LocalDateTime at = LocalDate.parse(p.getString("date")).atTime(LocalTime.parse(p.getString("time")));
        return at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String date(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    private static JSONObject listOf(JSONArray list) {
        JSONObject answer = new JSONObject();
        answer.put("list", list);
        return answer;
    }
}
