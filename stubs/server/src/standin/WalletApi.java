/*
 * Part of the stand-in for the app's backend server (not to be had): the wallet endpoints (balance and
 * flows, withdrawals, settlement cards, banks and branches, card OCR). Amounts: balances, flows and card
 * quotas in yuan, withdrawal records and minLimit in fen.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

final class WalletApi {

    static void register(Api api, State state) {
        // acDt yyyyMM -> the agent's balance, frozen amount, that month's income/spending and flows (newest first)
        api.on("GET", "/wallet/getOrgWallet", req -> {
            JSONObject wallet = wallet(state, req);
            String month = month(req.param("acDt"));
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal spending = BigDecimal.ZERO;
            JSONArray flows = new JSONArray();
            for (JSONObject flow : state.where("walletFlows", "agentId", req.agent.getString("agentId"))) {
                if (month == null || flow.getString("date").startsWith(month)) {
                    JSONObject row = new JSONObject(true);
                    row.put("abstracts", flow.getString("abstracts"));
                    row.put("imgType", flow.getString("imgType"));
                    row.put("txnAmt", flow.getString("txnAmt"));
                    row.put("actDirection", flow.getString("actDirection"));
                    row.put("actTime", LocalDateTime.of(LocalDate.parse(flow.getString("date")), LocalTime.parse(flow.getString("time")))
                            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    flows.add(row);
                    if ("1".equals(flow.getString("actDirection"))) {
                        income = income.add(flow.getBigDecimal("txnAmt"));
                    } else {
                        spending = spending.add(flow.getBigDecimal("txnAmt"));
                    }
                }
            }
            flows.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("actTime"), ((JSONObject) a).getLongValue("actTime")));
            JSONObject answer = new JSONObject(true);
            answer.put("currentBalance", wallet.getString("currentBalance"));
            answer.put("frozenAmount", wallet.getString("frozenAmount"));
            answer.put("totalIncome", yuan(income));
            answer.put("totalSpending", yuan(spending));
            answer.put("orgActFlows", flows);
            return answer;
        });

        // Withdrawing needs daily settlement of profit or rebate; otherwise status "1" with the reason.
        api.on("GET", "/org/getOrgStatus", req -> {
            JSONObject answer = new JSONObject(true);
            boolean daily = "0".equals(req.agent.getString("profitDaySett")) || "0".equals(req.agent.getString("rebateDaySett"));
            answer.put("status", daily ? "0" : "1");
            answer.put("msg", daily ? "正常" : "当前代理商结算模式为月结,不可提现");
            return answer;
        });

        api.on("GET", "/wallet/getSettInfo", req -> {
            JSONObject settings = state.list("settSettings").getJSONObject(0);
            JSONObject answer = new JSONObject(true);
            for (String key : new String[]{"feeRate", "minLimit", "startTime", "endTime"}) {
                answer.put(key, settings.getString(key));
            }
            return answer;
        });

        api.on("GET", "/wallet/getSettleBankList", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject card : state.where("settleCards", "agentId", req.agent.getString("agentId"))) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"settlementAccount", "settlementAccountName", "settlementBankName",
                        "bankAbbreviation", "settCardType", "balance"}) {
                    row.put(key, card.get(key));
                }
                list.add(row);
            }
            JSONObject answer = new JSONObject();
            answer.put("list", list);
            return answer;
        });

        // {txnAmt yuan, accNo}: takes the amount off the balance and the card's quota, records the
        // withdrawal (fee = amount * r / (1 + r), r = feeRate %) and its flow.
        api.on("POST", "/wallet/orgWithDraw", req -> {
            JSONObject wallet = wallet(state, req);
            JSONObject settings = state.list("settSettings").getJSONObject(0);
            BigDecimal amount = new BigDecimal(req.param("txnAmt"));
            JSONObject card = null;
            for (JSONObject c : state.where("settleCards", "agentId", req.agent.getString("agentId"))) {
                if (c.getString("settlementAccount").equals(req.param("accNo"))) {
                    card = c;
                }
            }
            if (card == null) {
                throw new Api.Failure("300101", "结算卡不存在");
            }
            if (fen(amount) < settings.getLongValue("minLimit")) {
                throw new Api.Failure("300102", "提现金额小于最低限额");
            }
            if (amount.compareTo(wallet.getBigDecimal("currentBalance")) > 0) {
                throw new Api.Failure("300103", "可提现余额不足");
            }
            if (amount.compareTo(card.getBigDecimal("balance")) > 0) {
                throw new Api.Failure("300104", "提现金额大于当前结算卡月可提现额度");
            }
            wallet.put("currentBalance", yuan(wallet.getBigDecimal("currentBalance").subtract(amount)));
            card.put("balance", card.getBigDecimal("balance").subtract(amount));
            BigDecimal rate = settings.getBigDecimal("feeRate").divide(new BigDecimal(100));
            BigDecimal fee = amount.multiply(rate).divide(BigDecimal.ONE.add(rate), 2, RoundingMode.HALF_UP);
            String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
            JSONObject record = new JSONObject(true);
            record.put("agentId", req.agent.getString("agentId"));
            record.put("date", LocalDate.now().toString());
            record.put("time", now);
            record.put("payName", card.getString("settlementAccountName"));
            record.put("txnAmt", String.valueOf(fen(amount)));
            record.put("feeAmt", String.valueOf(fen(fee)));
            record.put("cashAmt", String.valueOf(fen(amount.subtract(fee))));
            record.put("accNo", card.getString("settlementAccount"));
            record.put("trade_state", "PROCESSING");
            record.put("describe", "");
            state.list("withdrawals").add(record);
            JSONObject flow = new JSONObject(true);
            flow.put("agentId", req.agent.getString("agentId"));
            flow.put("abstracts", "提现");
            flow.put("imgType", "3");
            flow.put("txnAmt", yuan(amount));
            flow.put("actDirection", "2");
            flow.put("date", LocalDate.now().toString());
            flow.put("time", now);
            state.list("walletFlows").add(flow);
            JSONObject answer = new JSONObject();
            answer.put("msg", "提现受理成功");
            return answer;
        });

        // queryDate yyyyMM (all months when absent) -> {list: the agent's withdrawals, newest first}
        api.on("GET", "/wallet/getOrgWithDrawDetail", req -> {
            String month = month(req.param("queryDate"));
            JSONArray list = new JSONArray();
            for (JSONObject w : state.where("withdrawals", "agentId", req.agent.getString("agentId"))) {
                if (month == null || w.getString("date").startsWith(month)) {
                    JSONObject row = w.clone();
                    row.remove("agentId");
                    row.remove("daysAgo");
                    row.put("ch_date", row.remove("date") + " " + row.remove("time"));
                    list.add(row);
                }
            }
            list.sort((a, b) -> ((JSONObject) b).getString("ch_date").compareTo(((JSONObject) a).getString("ch_date")));
            JSONObject answer = new JSONObject();
            answer.put("list", list);
            return answer;
        });

        // A new settlement card of the agent, with the quota new cards get.
        api.on("POST", "/wallet/addSettleBank", req -> {
            String account = req.param("settlementAccount");
            if (!state.where("settleCards", "settlementAccount", account).isEmpty()) {
                throw new Api.Failure("300201", "该结算卡已添加");
            }
            JSONObject card = new JSONObject(true);
            card.put("agentId", req.agent.getString("agentId"));
            for (String key : new String[]{"settlementAccount", "settlementAccountName", "settlementBankName", "bankAbbreviation",
                    "settleAddr", "settleBankBranch", "settlementBank"}) {
                card.put(key, req.param(key));
            }
            card.put("settCardType", "0");
            card.put("balance", state.list("settSettings").getJSONObject(0).getBigDecimal("cardQuota"));
            state.list("settleCards").add(card);
            JSONObject answer = new JSONObject();
            answer.put("msg", "结算卡添加成功");
            return answer;
        });

        api.on("GET", "/bas/banks", req -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < state.list("banks").size(); i++) {
                JSONObject bank = state.list("banks").getJSONObject(i);
                JSONObject row = new JSONObject(true);
                row.put("id", bank.getIntValue("id"));
                row.put("bankName", bank.getString("bankName"));
                list.add(row);
            }
            return list.toJSONString();
        });

        // The branches of a bank (by id, or by name when id is 0) in a province and city, optionally by part of the name.
        api.on("GET", "/bas/sub_branches", req -> {
            String id = req.param("id");
            if (id == null || "0".equals(id)) {
                JSONObject bank = state.find("banks", "bankName", req.param("bankName"));
                id = bank == null ? null : bank.getString("id");
            }
            JSONArray list = new JSONArray();
            for (JSONObject branch : state.where("subBranches", "bankId", id)) {
                if (matches(branch, "provCode", req.param("provCode")) && matches(branch, "cityCode", req.param("cityCode"))
                        && (req.param("subBranchName") == null || branch.getString("subBranchName").contains(req.param("subBranchName")))) {
                    JSONObject row = new JSONObject(true);
                    row.put("subBranchName", branch.getString("subBranchName"));
                    row.put("unitedBankNo", branch.getString("unitedBankNo"));
                    list.add(row);
                }
            }
            return list.toJSONString();
        });

        // Card recognition is a service nothing here offers: it recognises nothing, and the user types the number.
        api.on("POST", "/auth/ocr", req -> {
            JSONObject answer = new JSONObject();
            answer.put("ext", new JSONObject());
            return answer;
        });
    }

    private static JSONObject wallet(State state, Api.Req req) throws Api.Failure {
        JSONObject wallet = state.find("wallets", "agentId", req.agent.getString("agentId"));
        if (wallet == null) {
            throw new Api.Failure("300001", "钱包不存在");
        }
        return wallet;
    }

    // yyyyMM -> yyyy-MM (the start of the dates of that month), null when absent.
    private static String month(String yyyyMM) {
        return yyyyMM == null || yyyyMM.length() != 6 ? null : yyyyMM.substring(0, 4) + "-" + yyyyMM.substring(4);
    }

    private static boolean matches(JSONObject item, String field, String value) {
        return value == null || value.equals(item.getString(field));
    }

    private static String yuan(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long fen(BigDecimal yuan) {
        return yuan.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
    }
}
