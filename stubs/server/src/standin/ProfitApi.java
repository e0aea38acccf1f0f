/*
 * Part of the stand-in for the app's backend server (not to be had): the profit and cash-back
 * endpoints, and the home statistics (which total trades, profits and activations by the same rules).
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class ProfitApi {

    /*
     * The rules, seen from the logged-in agent:
     * - "Own" (proType "1") = the agent itself; "subordinates" (proType "2") = the agents whose parentId is its
     *   agentId (one level down). Others' merchants and terminals earn it nothing.
     * - Profit: on each SUCCESS order (FAIL earns nothing) of its own merchants tradeAmt x OWN_RATE, of its
     *   subordinates' merchants tradeAmt x SUB_RATE, rounded half-up to fen per order. The order's bizType
     *   "2" is D0 (秒到), anything else T+1.
     * - Cash-back: per activated terminal (validStatus SUCCESS) on its activation date (its "date"):
     *   OWN_REBATE for its own terminals, SUB_REBATE for its subordinates'.
     * - Dates of a query (acDtStart, acDtEnd: yyyyMMdd) are inclusive; a missing end is open.
     */
    static final BigDecimal OWN_RATE = new BigDecimal("0.001");
    static final BigDecimal SUB_RATE = new BigDecimal("0.0005");
    static final BigDecimal OWN_REBATE = new BigDecimal("100.00");
    static final BigDecimal SUB_REBATE = new BigDecimal("50.00");

    // "1" when the agency is the agent itself, "2" when it is one of its subordinates, else null.
    static String role(State state, JSONObject agent, String agencyId) {
        if (agent.getString("agentId").equals(agencyId)) {
            return "1";
        }
        JSONObject agency = state.find("agents", "agentId", agencyId);
        return agency != null && agent.getString("agentId").equals(agency.getString("parentId")) ? "2" : null;
    }

    // What the agent earns on the order (0 when none).
    static BigDecimal profit(State state, JSONObject agent, JSONObject order) {
        String role = role(state, agent, order.getString("agentId"));
        if (role == null || !"SUCCESS".equals(order.getString("tradeState"))) {
            return BigDecimal.ZERO;
        }
        BigDecimal rate = "1".equals(role) ? OWN_RATE : SUB_RATE;
        return new BigDecimal(order.getString("tradeAmt")).multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    // The agent's cash-back for the terminal (0 when none).
    static BigDecimal rebate(State state, JSONObject agent, JSONObject terminal) {
        String role = role(state, agent, terminal.getString("agentId"));
        if (role == null || !"SUCCESS".equals(terminal.getString("validStatus"))) {
            return BigDecimal.ZERO;
        }
        return "1".equals(role) ? OWN_REBATE : SUB_REBATE;
    }

    // Whether an item's date (yyyy-MM-dd) lies in [start, end] (yyyyMMdd; empty = open).
    static boolean inRange(JSONObject item, String start, String end) {
        String date = item.getString("date");
        if (date == null) {
            return false;
        }
        date = date.replace("-", "");
        return (empty(start) || date.compareTo(start) >= 0) && (empty(end) || date.compareTo(end) <= 0);
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    // The agencies a proType covers, those whose name contains orgNm when one is given.
    private static List<JSONObject> agencies(State state, JSONObject agent, String proType, String orgNm) {
        List<JSONObject> all = "1".equals(proType) ? java.util.Collections.singletonList(agent)
                : state.where("agents", "parentId", agent.getString("agentId"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject agency : all) {
            if (empty(orgNm) || agency.getString("agentName").contains(orgNm)) {
                found.add(agency);
            }
        }
        return found;
    }

    // SUCCESS orders of the agency's merchants in the range.
    private static List<JSONObject> orders(State state, String agencyId, String start, String end) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : state.where("orders", "agentId", agencyId)) {
            if ("SUCCESS".equals(order.getString("tradeState")) && inRange(order, start, end)) {
                found.add(order);
            }
        }
        return found;
    }

    // Terminals of the agency activated in the range.
    private static List<JSONObject> activations(State state, String agencyId, String start, String end) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject terminal : state.where("terminals", "agentId", agencyId)) {
            if ("SUCCESS".equals(terminal.getString("validStatus")) && inRange(terminal, start, end)) {
                found.add(terminal);
            }
        }
        return found;
    }

    private static JSONObject agencyOf(State state, JSONObject agent, String orgId) throws Api.Failure {
        if (orgId == null || role(state, agent, orgId) == null) {
            throw new Api.Failure("400400", "机构不存在");
        }
        return state.find("agents", "agentId", orgId);
    }

    private static JSONObject listOf(JSONArray list) {
        JSONObject answer = new JSONObject(true);
        answer.put("list", list);
        return answer;
    }

    static void register(Api api, State state) {
        // {orgNm?, acDtStart, acDtEnd, proType} -> {list: per agency with trades in the range: orgId, orgNm,
        // txnAmtSum, profitCount (orders), profitAmtSum (the agent's profit)}
        api.on("POST", "/profit/query", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject agency : agencies(state, req.agent, req.param("proType"), req.param("orgNm"))) {
                List<JSONObject> orders = orders(state, agency.getString("agentId"), req.param("acDtStart"), req.param("acDtEnd"));
                if (orders.isEmpty()) {
                    continue;
                }
                BigDecimal txnAmt = BigDecimal.ZERO;
                BigDecimal profit = BigDecimal.ZERO;
                for (JSONObject order : orders) {
                    txnAmt = txnAmt.add(new BigDecimal(order.getString("tradeAmt")));
                    profit = profit.add(profit(state, req.agent, order));
                }
                JSONObject row = new JSONObject(true);
                row.put("orgId", agency.getString("agentId"));
                row.put("orgNm", agency.getString("agentName"));
                row.put("txnAmtSum", txnAmt);
                row.put("profitCount", orders.size());
                row.put("profitAmtSum", profit);
                list.add(row);
            }
            return listOf(list);
        });

        // {orgId, acDtStart, acDtEnd, proType} -> AgencyProfitInfo: the agency's totals, split T+1 / D0
        api.on("POST", "/profit/query/agent", req -> {
            JSONObject agency = agencyOf(state, req.agent, req.param("orgId"));
            BigDecimal[] txn = {BigDecimal.ZERO, BigDecimal.ZERO};
            BigDecimal[] profit = {BigDecimal.ZERO, BigDecimal.ZERO};
            int[] count = {0, 0};
            for (JSONObject order : orders(state, agency.getString("agentId"), req.param("acDtStart"), req.param("acDtEnd"))) {
                int d0 = "2".equals(order.getString("bizType")) ? 1 : 0;
                txn[d0] = txn[d0].add(new BigDecimal(order.getString("tradeAmt")));
                profit[d0] = profit[d0].add(profit(state, req.agent, order));
                count[d0]++;
            }
            JSONObject answer = new JSONObject(true);
            answer.put("orgId", agency.getString("agentId"));
            answer.put("orgNm", agency.getString("agentName"));
            answer.put("txnAmtAllSum", txn[0].add(txn[1]));
            answer.put("profitAmtAllSum", profit[0].add(profit[1]));
            answer.put("txnAmtT1Sum", txn[0]);
            answer.put("t1Count", count[0]);
            answer.put("profitAmtT1Sum", profit[0]);
            answer.put("txnAmtD0Sum", txn[1]);
            answer.put("d0Count", count[1]);
            answer.put("profitAmtD0Sum", profit[1]);
            return answer;
        });

        // {mercId, acDtStart, acDtEnd} -> {list: the agent's profit on each SUCCESS order of that merchant (of its
        // own or its subordinates') in the range}
        api.on("POST", "/profit/query/detail", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject order : state.where("orders", "mercId", req.param("mercId"))) {
                if (role(state, req.agent, order.getString("agentId")) == null
                        || !"SUCCESS".equals(order.getString("tradeState"))
                        || !inRange(order, req.param("acDtStart"), req.param("acDtEnd"))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("mercId", order.getString("mercId"));
                row.put("mercNm", order.getString("mercName"));
                row.put("crdFlag", order.getString("crdFlag"));
                row.put("txnType", "2".equals(order.getString("bizType")) ? "2" : "1");
                row.put("profitAmt", profit(state, req.agent, order));
                row.put("txnAmt", new BigDecimal(order.getString("tradeAmt")));
                row.put("txnFee", new BigDecimal(order.getString("txnFee")));
                row.put("acDt", order.getString("date"));
                list.add(row);
            }
            return listOf(list);
        });

        // {orgNm?, acDtStart, acDtEnd, proType} -> {list: per agency with activations in the range: orgId, orgNm,
        // marketAmt (the agent's cash-back), sumCount (activations)}
        api.on("POST", "/profit/query/returnMoney", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject agency : agencies(state, req.agent, req.param("proType"), req.param("orgNm"))) {
                List<JSONObject> terminals = activations(state, agency.getString("agentId"), req.param("acDtStart"), req.param("acDtEnd"));
                if (terminals.isEmpty()) {
                    continue;
                }
                BigDecimal amount = BigDecimal.ZERO;
                for (JSONObject terminal : terminals) {
                    amount = amount.add(rebate(state, req.agent, terminal));
                }
                JSONObject row = new JSONObject(true);
                row.put("orgId", agency.getString("agentId"));
                row.put("orgNm", agency.getString("agentName"));
                row.put("marketAmt", amount);
                row.put("sumCount", terminals.size());
                list.add(row);
            }
            return listOf(list);
        });

        // {orgId, acDtStart, acDtEnd, proType} -> {list: the agency's activations in the range with their cash-back,
        // marketAmt, sumCount, orgNm, orgId}
        api.on("POST", "/profit/query/returnMoney/detail", req -> {
            JSONObject agency = agencyOf(state, req.agent, req.param("orgId"));
            JSONArray list = new JSONArray();
            BigDecimal amount = BigDecimal.ZERO;
            for (JSONObject terminal : activations(state, agency.getString("agentId"), req.param("acDtStart"), req.param("acDtEnd"))) {
                JSONObject merchant = state.find("merchants", "mercId", terminal.getString("mercId"));
                JSONObject row = new JSONObject(true);
                row.put("mercId", terminal.getString("mercId"));
                row.put("mercNm", merchant == null ? "" : merchant.getString("mercName"));
                row.put("activityName", terminal.getString("activityName"));
                row.put("depositTime", terminal.getString("date"));
                row.put("rebateAmt", rebate(state, req.agent, terminal));
                row.put("trmSn", terminal.getString("trmSn"));
                amount = amount.add(row.getBigDecimal("rebateAmt"));
                list.add(row);
            }
            JSONObject answer = listOf(list);
            answer.put("marketAmt", amount);
            answer.put("sumCount", list.size());
            answer.put("orgNm", agency.getString("agentName"));
            answer.put("orgId", agency.getString("agentId"));
            return answer;
        });

        // {} -> {list: [trades, profits, activations]} of the agent and its subordinates: totals of yesterday,
        // this month (to today), last month and all time; activations also inventoryTotal = the agent's own
        // terminals not yet activated.
        api.on("POST", "/home/statistics", req -> {
            List<JSONObject> scope = agencies(state, req.agent, "2", null);
            scope.add(0, req.agent);
            LocalDate today = LocalDate.now();
            String[][] periods = {
                    {day(today.minusDays(1)), day(today.minusDays(1))},
                    {day(today.withDayOfMonth(1)), day(today)},
                    {day(today.minusMonths(1).withDayOfMonth(1)), day(today.withDayOfMonth(1).minusDays(1))},
                    {null, null}};
            BigDecimal[][] totals = new BigDecimal[3][periods.length];
            for (int p = 0; p < periods.length; p++) {
                BigDecimal trade = BigDecimal.ZERO;
                BigDecimal profit = BigDecimal.ZERO;
                int activated = 0;
                for (JSONObject agency : scope) {
                    for (JSONObject order : orders(state, agency.getString("agentId"), periods[p][0], periods[p][1])) {
                        trade = trade.add(new BigDecimal(order.getString("tradeAmt")));
                        profit = profit.add(profit(state, req.agent, order));
                    }
                    activated += activations(state, agency.getString("agentId"), periods[p][0], periods[p][1]).size();
                }
                totals[0][p] = trade;
                totals[1][p] = profit;
                totals[2][p] = new BigDecimal(activated);
            }
            int inventory = 0;
            for (JSONObject terminal : state.where("terminals", "agentId", req.agent.getString("agentId"))) {
                if (!"SUCCESS".equals(terminal.getString("validStatus"))) {
                    inventory++;
                }
            }
            JSONArray list = new JSONArray();
            for (int kind = 0; kind < 3; kind++) {
                JSONObject row = new JSONObject(true);
                row.put("lastDayTotal", totals[kind][0]);
                row.put("monthTotal", totals[kind][1]);
                row.put("lastMonthTotal", totals[kind][2]);
                row.put("allTotal", totals[kind][3]);
                if (kind == 2) {
                    row.put("inventoryTotal", String.valueOf(inventory));
                }
                list.add(row);
            }
            return listOf(list);
        });
    }

    private static String day(LocalDate date) {
        return date.toString().replace("-", "");
    }
}
