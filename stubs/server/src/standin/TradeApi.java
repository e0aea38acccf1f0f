/*
 * Part of the stand-in for the app's backend server (not to be had): the trade endpoints. Every answer
 * is worked out from the "orders" list: the orders of the logged-in agent's merchants and of the
 * merchants of the agents below it (each merchant row names its agent); only SUCCESS orders count in
 * the sums and counts.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class TradeApi {

    static void register(Api api, State state) {
        // {today, trmType?, mercId?, pageNo, pageSize} -> that day's totals and one row per merchant (a page).
        api.on("POST", "/order/result", req -> {
            String mercId = req.param("mercId");
            Map<String, List<JSONObject>> byMerchant = new TreeMap<>();
            for (JSONObject order : orders(state, req, "date", req.param("today"))) {
                if (mercId == null || order.getString("mercId").contains(mercId)) {
                    byMerchant.computeIfAbsent(order.getString("mercId"), k -> new ArrayList<>()).add(order);
                }
            }
            JSONArray rows = new JSONArray();
            List<JSONObject> all = new ArrayList<>();
            for (List<JSONObject> list : byMerchant.values()) {
                JSONObject agent = state.find("agents", "agentId", list.get(0).getString("agentId"));
                JSONObject row = new JSONObject(true);
                row.put("merchantSn", list.get(0).getString("mercId"));
                row.put("merchantName", list.get(0).getString("mercName"));
                row.put("orgName", agent == null ? "" : agent.getString("agentName"));
                row.put("totalAmt", sum(list));
                row.put("txnCnt", String.valueOf(count(list)));
                row.put("pageTotal", pages(list.size(), 10));
                rows.add(row);
                all.addAll(list);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("totalCnt", String.valueOf(count(all)));
            answer.put("sumAmt", sum(all));
            answer.put("pageTotal", pages(rows.size(), size(req)));
            answer.put("merchantTotalResp", page(rows, req));
            return answer;
        });

        // {today, mercId?, pageNo, pageSize} -> {orderDetailResps: that day's orders, newest first (a page)}.
        api.on("POST", "/order/merchantDetail", req -> {
            String mercId = req.param("mercId");
            JSONArray rows = new JSONArray();
            for (JSONObject order : orders(state, req, "date", req.param("today"))) {
                if (mercId == null || mercId.equals(order.getString("mercId"))) {
                    JSONObject row = new JSONObject(true);
                    for (String field : new String[]{"tradeNo", "mercId", "tradeAmt", "txnFee", "bizType", "crdFlag",
                            "bnkAbb", "bnkName", "cardNo", "txnType", "tradeState", "stlOac"}) {
                        row.put(field, order.getString(field));
                    }
                    row.put("tradeTime", order.getString("date") + " " + order.getString("time"));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> ((JSONObject) b).getString("tradeTime").compareTo(((JSONObject) a).getString("tradeTime")));
            JSONObject answer = new JSONObject();
            answer.put("orderDetailResps", page(rows, req));
            return answer;
        });

        // {orderMonth (yyyy-MM), trmType?, pageNo, pageSize} -> the month's totals and one row per day, newest first.
        api.on("POST", "/order/monthTotal", req -> {
            Map<String, List<JSONObject>> byDay = new TreeMap<>();
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject order : orders(state, req, null, null)) {
                if (order.getString("date").startsWith(req.param("orderMonth") + "-") && "SUCCESS".equals(order.getString("tradeState"))) {
                    byDay.computeIfAbsent(order.getString("date"), k -> new ArrayList<>()).add(order);
                    all.add(order);
                }
            }
            JSONArray rows = new JSONArray();
            for (Map.Entry<String, List<JSONObject>> day : byDay.entrySet()) {
                JSONObject row = new JSONObject(true);
                row.put("txnDate", day.getKey());
                row.put("sumAmt", sum(day.getValue()));
                row.put("totalCnt", String.valueOf(day.getValue().size()));
                rows.add(0, row);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("totalCnt", String.valueOf(all.size()));
            answer.put("sumAmt", sum(all));
            answer.put("orderDayTotalResp", page(rows, req));
            return answer;
        });
    }

    // The orders of the agent's and its sub-agents' merchants, of the asked trmType (if any), whose field equals value (if given).
    private static List<JSONObject> orders(State state, Api.Req req, String field, String value) {
        Set<String> agents = new HashSet<>();
        List<String> todo = new ArrayList<>();
        todo.add(req.agent.getString("agentId"));
        while (!todo.isEmpty()) {
            String id = todo.remove(0);
            if (agents.add(id)) {
                for (JSONObject sub : state.where("agents", "parentId", id)) {
                    todo.add(sub.getString("agentId"));
                }
            }
        }
        String trmType = req.param("trmType");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < state.list("orders").size(); i++) {
            JSONObject order = state.list("orders").getJSONObject(i);
            if (agents.contains(order.getString("agentId"))
                    && (trmType == null || trmType.equals(order.getString("trmType")))
                    && (field == null || String.valueOf(value).equals(order.getString(field)))) {
                found.add(order);
            }
        }
        return found;
    }

    private static int count(List<JSONObject> orders) {
        int n = 0;
        for (JSONObject order : orders) {
            n += "SUCCESS".equals(order.getString("tradeState")) ? 1 : 0;
        }
        return n;
    }

    // The SUCCESS orders' tradeAmt added up, as "0.00".
    private static String sum(List<JSONObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject order : orders) {
            if ("SUCCESS".equals(order.getString("tradeState"))) {
                total = total.add(new BigDecimal(order.getString("tradeAmt")));
            }
        }
        return total.setScale(2).toPlainString();
    }

    private static int size(Api.Req req) {
        String size = req.param("pageSize");
        return size == null ? 10 : Integer.parseInt(size);
    }

    private static int pages(int rows, int size) {
        return (rows + size - 1) / size;
    }

    // Page pageNo (from 1) of the rows.
    private static JSONArray page(JSONArray rows, Api.Req req) {
        String no = req.param("pageNo");
        int from = ((no == null ? 1 : Integer.parseInt(no)) - 1) * size(req);
        JSONArray out = new JSONArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + size(req); i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
