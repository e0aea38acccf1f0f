/*
 * Part of the stand-in for the app's backend server (not to be had): the merchant endpoints, and
 * the real-person (ID card) check that the merchant registration starts with.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class MerchantApi {

    // The fees the two modify screens edit.
    private static final String[] FEES = {"isD0", "transFee", "secondsCost", "applyPayFee", "unionpayQrCodeFee",
            "t1CreditFee", "t1DebitFee", "t1DebitTop", "d0FixedFee", "d0CreditFee", "d0DebitFee"};
    // Fields of a registration (POST /merchant/merchantIn) kept as they come.
    private static final String[] KEPT = {"printName", "legalPersonName", "legalPersonIdCardNo", "idCardPeriod",
            "merchantContactPerson", "businessAddress", "merchantLocationAddress", "idCardFrontImg", "idCardBackImg",
            "isD0", "transFee", "secondsCost", "applyPayFee", "unionpayQrCodeFee", "settlementType", "bankCardNo",
            "bankName", "bankBranchNo", "bankBranchName"};

    static void register(Api api, State state) {
        // {page, pageSize, mercId?, mercMold?} -> {ext: {hasNextPage, pages, list}}: the agent's own merchants,
        // newest first; page 0 counts as the first page.
        api.on("POST", "/merchant/getMerchantList", req -> {
            String id = req.param("mercId");
            String mold = req.param("mercMold");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject merchant : state.where("merchants", "agentId", req.agent.getString("agentId"))) {
                if ((id == null || merchant.getString("mercId").contains(id))
                        && (mold == null || mold.equals(merchant.getString("mercMold")))) {
                    found.add(merchant);
                }
            }
            found.sort((a, b) -> (b.getString("date") + b.getString("mercId")).compareTo(a.getString("date") + a.getString("mercId")));
            int size = req.body.getIntValue("pageSize") > 0 ? req.body.getIntValue("pageSize") : 10;
            int page = Math.max(1, req.body.getIntValue("page"));
            int pages = (found.size() + size - 1) / size;
            JSONArray list = new JSONArray();
            for (JSONObject merchant : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
                JSONObject row = new JSONObject(true);
                row.put("mercId", merchant.getString("mercId"));
                row.put("mercName", merchant.getString("mercName"));
                row.put("mercMold", merchant.getString("mercMold"));
                row.put("timeStamp", merchant.getString("date"));
                list.add(row);
            }
            JSONObject ext = new JSONObject(true);
            ext.put("hasNextPage", page < pages);
            ext.put("pages", pages);
            ext.put("list", list);
            return ext("ext", ext);
        });

        // {mercId} -> {ext: MerchantQueryDetail}
        api.on("POST", "/merchant/getMerchantDetails", req -> {
            JSONObject merchant = own(state, req, req.param("mercId"));
            JSONObject detail = new JSONObject(true);
            detail.put("mercId", merchant.getString("mercId"));
            detail.put("merchantName", merchant.getString("mercName"));
            detail.put("merchantInType", merchant.getString("mercMold"));
            detail.putAll(state.find("merchantDetails", "mercId", merchant.getString("mercId")));
            return ext("ext", detail);
        });

        // The whole MerchantQueryDetail (POST_STRING) -> {msg}; its fees replace the stored ones.
        api.on("POST", "/merchant/modifyMerchantInfo", req -> {
            JSONObject detail = state.find("merchantDetails", "mercId", own(state, req, req.param("mercId")).getString("mercId"));
            for (String fee : FEES) {
                if (req.body.containsKey(fee)) {
                    detail.put(fee, req.body.getString(fee));
                }
            }
            return SessionApi.msg("修改成功");
        });

        // A micro merchant's basic info, fees and settlement card -> {msg, mercId}: a new merchant of the agent.
        api.on("POST", "/merchant/merchantIn", req -> {
            if (isEmpty(req.param("merchantName")) || isEmpty(req.param("legalPersonIdCardNo")) || isEmpty(req.param("bankCardNo"))) {
                throw new Api.Failure("300002", "商户信息不完整");
            }
            int last = 0;
            for (int i = 0; i < state.list("merchants").size(); i++) {
                last = Math.max(last, Integer.parseInt(state.list("merchants").getJSONObject(i).getString("mercId").substring(1)));
            }
            String mercId = "M" + (last + 1);
            JSONObject merchant = new JSONObject(true);
            merchant.put("mercId", mercId);
            merchant.put("mercName", req.param("merchantName"));
            merchant.put("mercMold", req.param("merchantInType"));
            merchant.put("agentId", req.agent.getString("agentId"));
            merchant.put("date", LocalDate.now().toString());
            state.list("merchants").add(merchant);
            JSONObject detail = new JSONObject(true);
            detail.put("mercId", mercId);
            for (String field : KEPT) {
                detail.put(field, req.param(field));
            }
            // The form's phone comes as merchantContactPerson.
            detail.put("merchantContactPersonMobileNo", req.param("merchantContactPerson"));
            detail.put("merchantLocationAddressName", regionName(req.param("merchantLocationAddress")));
            detail.put("settlementAddressName", req.param("settleAddr"));
            state.list("merchantDetails").add(detail);
            JSONObject answer = SessionApi.msg("入网申请已提交");
            answer.put("mercId", mercId);
            return answer;
        });

        // {} -> {ext: {token, bizId}}: a check of a real person, to be done with the OCR SDK; it reads the
        // next ID card of the seed list "idCards".
        api.on("GET", "/auth/getRealPersonalAuthToken", req -> {
            JSONArray auths = state.list("personalAuths");
            JSONObject auth = new JSONObject(true);
            auth.put("bizId", "BIZ" + (100001 + auths.size()));
            auth.put("token", UUID.randomUUID().toString().replace("-", ""));
            auth.put("idCard", state.list("idCards").getJSONObject(auths.size() % state.list("idCards").size()));
            auths.add(auth);
            JSONObject ext = new JSONObject(true);
            ext.put("token", auth.getString("token"));
            ext.put("bizId", auth.getString("bizId"));
            return ext("ext", ext);
        });

        // bizId -> {key, msg, ext: {material: {idCardInfo}}}; the app reads the outcome from "key".
        api.on("GET", "/auth/getRealPersonalAuthResult", req -> {
            JSONObject auth = state.find("personalAuths", "bizId", req.param("bizId"));
            JSONObject answer = new JSONObject(true);
            if (auth == null) {
                answer.put("key", "300101");
                answer.put("msg", "未找到认证记录");
                return answer;
            }
            JSONObject idCardInfo = new JSONObject(true);
            idCardInfo.putAll(auth.getJSONObject("idCard"));
            String images = "http://" + req.host + "/auth/idcard/" + auth.getString("bizId");
            idCardInfo.put("frontImageUrl", images + "/front.png");
            idCardInfo.put("backImageUrl", images + "/back.png");
            answer.put("key", Api.OK);
            answer.put("msg", "认证通过");
            answer.put("ext", ext("material", ext("idCardInfo", idCardInfo)));
            return answer;
        });

        // The photos of the checked ID card: a plain card-sized PNG, blue for the front, green for the back.
        api.raw("GET", "/auth/idcard/*", req -> {
            BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(req.path.endsWith("front.png") ? new Color(0x90CAF9) : new Color(0xA5D6A7));
            g.fillRect(0, 0, 320, 200);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Api.Raw("image/png", png.toByteArray());
        });
    }

    // The logged-in agent's merchant with that id.
    private static JSONObject own(State state, Api.Req req, String mercId) throws Api.Failure {
        JSONObject merchant = state.find("merchants", "mercId", mercId);
        if (merchant == null || !merchant.getString("agentId").equals(req.agent.getString("agentId"))) {
            throw new Api.Failure("300001", "商户不存在");
        }
        return merchant;
    }

    // "provCode|cityCode|areaCode" -> the names joined, from the region list the app ships (cityList.json).
    private static String regionName(String codes) throws Exception {
        Path file = Paths.get(System.getProperty("standin.dir", "."), "../../src/main/assets/cityList.json");
        if (codes == null || !Files.exists(file)) {
            return "";
        }
        StringBuilder name = new StringBuilder();
        JSONArray level = JSON.parseArray(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        for (String code : codes.split("\\|")) {
            JSONObject region = null;
            for (int i = 0; level != null && i < level.size(); i++) {
                if (code.equals(level.getJSONObject(i).getString("code"))) {
                    region = level.getJSONObject(i);
                }
            }
            if (region == null) {
                break;
            }
            name.append(region.getString("name"));
            level = region.containsKey("cities") ? region.getJSONArray("cities") : region.getJSONArray("districts");
        }
        return name.toString();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static JSONObject ext(String name, Object value) {
        JSONObject answer = new JSONObject(true);
        answer.put(name, value);
        return answer;
    }
}
