// 替身：应用后端的内存数据和各接口的处理逻辑（本机替代，只供开发和测试使用）。
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * 内存中的全部数据：账号、店铺、分类、商品、活动、订单、评价、账单、提现、消息等，启动时从种子文件读入。
 * 实体直接以 JSON 对象保存，键名与应用里模型类的字段名一致；password、seq、settled 等是仅服务端用的键。
 */
class State {
    /** 业务失败；errCode 403 表示登录失效（应用也用它表示“未注册/已注册”）。 */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final int TOKEN = 403;
    private static final int ERROR = 1;
    private static final long MINUTE = 60 * 1000L;
    private static final String FOREVER = "2100-06-30 00:00:00";

    private final String host;
    private final Random random = new Random();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Object[]> files = new HashMap<>();
    private final JsonArray users, shops, tags, banners, catalogs, wares, activities, orders, comments, receipts,
            withdraws, messages, feedbacks = new JsonArray();
    private final JsonObject version;
    private int nextId = 100000; // 新记录的编号，大于种子里的编号

    State(String seedText, String host) {
        this.host = host;
        JsonObject seed = new JsonParser().parse(seedText.replace("{host}", host)).getAsJsonObject();
        users = seed.getAsJsonArray("users");
        shops = seed.getAsJsonArray("shops");
        tags = seed.getAsJsonArray("shopTags");
        banners = seed.getAsJsonArray("banners");
        catalogs = seed.getAsJsonArray("catalogs");
        wares = seed.getAsJsonArray("wares");
        activities = seed.getAsJsonArray("activities");
        orders = seed.getAsJsonArray("orders");
        comments = seed.getAsJsonArray("comments");
        receipts = seed.getAsJsonArray("receipts");
        withdraws = seed.getAsJsonArray("withdraws");
        messages = seed.getAsJsonArray("messages");
        version = seed.getAsJsonObject("version");
        long now = System.currentTimeMillis();
        for (JsonObject u : each(users)) {
            if (u.has("token")) {
                tokens.put(str(u, "token"), str(u, "phone"));
            }
        }
        for (JsonObject w : each(wares)) {
            w.addProperty("createtime", fmt(now - 30 * 24 * 60 * MINUTE));
            w.addProperty("updatetime", str(w, "createtime"));
        }
        for (JsonObject a : each(activities)) {
            long t = now - num(a, "ago") * MINUTE;
            int days = (int) num(a, "days");
            times(a, t, t, days > 0 ? t + days * 24 * 60 * MINUTE : parse(FOREVER));
            for (JsonObject w : each(a.getAsJsonArray("waresInfos"))) {
                JsonObject full = ware(num(a, "shopid"), (int) num(w, "wareid")).deepCopy();
                for (Map.Entry<String, JsonElement> e : w.entrySet()) {
                    full.add(e.getKey(), e.getValue());
                }
                full.addProperty("activityid", num(a, "activityid"));
                copyInto(full, w);
            }
        }
        List<JsonObject> byAge = new ArrayList<>();
        for (JsonObject o : each(orders)) {
            byAge.add(o);
        }
        byAge.sort((a, b) -> Long.compare(num(b, "ago"), num(a, "ago")));
        for (JsonObject o : byAge) {
            o.addProperty("seq", ++nextId); // 列表游标，越新越大
        }
        for (JsonObject o : each(orders)) {
            long t = now - num(o, "ago") * MINUTE;
            o.addProperty("createtime", fmt(t));
            o.addProperty("autoexpiretime", (num(o, "statue") == 1 ? now : t) + 15 * MINUTE);
            o.addProperty("servicetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t + 45 * MINUTE)));
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject line : each(o.getAsJsonArray("activityTempInfos"))) {
                sum = sum.add(dec(line, "discount"));
            }
            for (JsonObject act : each(o.getAsJsonArray("activityInfos"))) {
                sum = sum.subtract(dec(act, "discount"));
            }
            o.addProperty("sellprice", sum.add(dec(o, "deliveryprice")));
            JsonArray infos = new JsonArray();
            o.add("deliverinfos", infos);
            o.add("refundinfo", new JsonArray());
            if (num(o, "statue") != 0) {
                infos.add(deliver(t, "支付成功"));
            }
        }
        for (JsonObject c : each(comments)) {
            c.addProperty("buyercommenttime", now - num(c, "ago") * MINUTE);
        }
        for (JsonObject r : each(receipts)) {
            r.addProperty("createtime", now - num(r, "ago") * MINUTE);
        }
        for (JsonObject w : each(withdraws)) {
            w.addProperty("createTime", now - num(w, "ago") * MINUTE);
        }
        for (JsonObject m : each(messages)) {
            m.addProperty("pushtime", now - num(m, "ago") * MINUTE);
        }
        for (JsonArray a : new JsonArray[]{activities, orders, comments, receipts, withdraws, messages}) {
            for (JsonObject o : each(a)) {
                o.remove("ago");
                o.remove("days");
            }
        }
    }

    /** 已上传或种子里的图片；种子图片（名字以 seed 开头）是按名字着色的纯色方块。 */
    Object[] file(String id) {
        Object[] f = files.get(id);
        if (f == null && id.startsWith("seed")) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
            for (int x = 0; x < 96; x++) {
                for (int y = 0; y < 96; y++) {
                    img.setRGB(x, y, c.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            f = new Object[]{"image/png", out.toByteArray()};
            files.put(id, f);
        }
        return f;
    }

    // ---------------------------------------------------------------- 接口

    JsonElement api(String name, Map<String, String> p, List<Object[]> uploads) {
        switch (name) {
            case "newLogin":
                return login(p);
            case "reqverifycode":
                return requestCode(p);
            case "newRegister":
                return register(p);
            case "findPassword":
                return findPassword(p);
            case "newuploadImgs":
                return upload(uploads);
            default:
                break;
        }
        JsonObject user = auth(p);
        String phone = str(user, "phone");
        switch (name) {
            case "RegDevice":
                user.addProperty("deviceid", param(p, "deviceid"));
                return yes();
            case "shopTags":
                return tags;
            case "homepagebanners":
                return filter(banners, b -> param(p, "type").isEmpty() || param(p, "type").equals(str(b, "type")));
            case "useraddress":
                return user.has("addresses") ? user.get("addresses") : new JsonArray();
            case "shops":
                return applyShop(user, p);
            case "whetherApplyShops": {
                JsonObject s = find(shops, "userid", phone);
                if (s == null) {
                    s = new JsonObject();
                    s.addProperty("bverify", 0);
                    s.addProperty("userid", phone);
                }
                return s;
            }
            case "userbalanceAndFreezebalance": {
                JsonObject b = new JsonObject();
                b.addProperty("balance", money(dec(user, "Balance")));
                b.addProperty("freezebalance", money(dec(user, "freezebalance")));
                return b;
            }
            case "receipts":
                return latest(filter(receipts, r -> phone.equals(str(r, "selleruserid"))), "createtime");
            case "withdraws":
                return latest(filter(withdraws, w -> phone.equals(str(w, "userid"))), "createTime");
            case "applywithdraw":
                return applyWithdraw(user, p);
            case "informationStatistics":
                return unread(phone);
            case "mymessages":
                return myMessages(phone, p);
            case "setmsgread":
                return readMessages(phone, p);
            case "readInformation":
                for (JsonObject m : each(messages)) {
                    if (phone.equals(str(m, "userid")) && (param(p, "type").isEmpty() || param(p, "type").equals(str(m, "type")))) {
                        m.addProperty("bread", 1);
                    }
                }
                return yes();
            case "checkVersion":
                return version;
            case "shopFeedback": {
                if (param(p, "problemdescribe").trim().isEmpty()) {
                    throw new Fail(ERROR, "请填写问题描述");
                }
                JsonObject f = new JsonObject();
                for (String k : new String[]{"shopid", "problemtype", "problemdescribe", "img1", "img2", "img3"}) {
                    f.addProperty(k, param(p, k));
                }
                f.addProperty("userid", phone);
                f.addProperty("createtime", fmt(System.currentTimeMillis()));
                feedbacks.add(f);
                return yes();
            }
            default:
                break;
        }
        JsonObject shop = shopOf(user, p);
        int shopid = (int) num(shop, "shopid");
        switch (name) {
            case "shopHomePage":
                return homePage(shop);
            case "businessRest": {
                String s = param(p, "newstatus");
                if (!s.equals("0") && !s.equals("1")) {
                    throw new Fail(ERROR, "营业状态有误");
                }
                shop.addProperty("newstatus", Integer.parseInt(s));
                return yes();
            }
            case "businessDetails":
                return business(shop, false);
            case "shopDetails":
                return business(shop, true);
            case "alterShops":
                return alterShop(shop, p);
            case "wareCatalog":
                return filter(catalogs, c -> num(c, "shopid") == shopid && num(c, "bdelete") == 0);
            case "insertWareCatalog":
                return insertCatalog(shopid, p);
            case "alterWareCatalog": {
                JsonObject c = catalog(shopid, p);
                String n = required(p, "name", "请填写分类名称");
                c.addProperty("name", n);
                for (JsonObject w : each(wares)) {
                    if (num(w, "warecatalogid") == num(c, "warecatalogid")) {
                        w.addProperty("classify", n);
                    }
                }
                return c;
            }
            case "delWareCatalog": {
                JsonObject c = catalog(shopid, p);
                for (JsonObject w : liveWares(shopid)) {
                    if (num(w, "warecatalogid") == num(c, "warecatalogid")) {
                        throw new Fail(ERROR, "该分类下有商品，不能删除");
                    }
                }
                c.addProperty("bdelete", 1);
                return yes();
            }
            case "shopsManage":
                return catalogsWithWares(shopid, false);
            case "queryWaresAll":
                return filter(liveWares(shopid), w -> num(w, "status") == 1);
            case "searchWares": {
                String key = param(p, "brandOrName").toLowerCase();
                return filter(liveWares(shopid), w -> str(w, "name").toLowerCase().contains(key)
                        || str(w, "brand").toLowerCase().contains(key));
            }
            case "addWares":
                return saveWare(shopid, null, p);
            case "alterWares":
                return saveWare(shopid, ware(shopid, intParam(p, "wareid")), p);
            case "waresDetails":
                return ware(shopid, intParam(p, "wareid"));
            case "deleteWares": {
                JsonObject w = ware(shopid, intParam(p, "wareid"));
                w.addProperty("deletetime", fmt(System.currentTimeMillis()));
                for (JsonObject a : each(activities)) {
                    JsonArray list = a.getAsJsonArray("waresInfos");
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (num(list.get(i).getAsJsonObject(), "wareid") == num(w, "wareid")) {
                            list.remove(i);
                        }
                    }
                }
                return yes();
            }
            case "upOrDown": {
                String s = param(p, "status");
                if (!s.equals("0") && !s.equals("1")) {
                    throw new Fail(ERROR, "上下架状态有误");
                }
                List<JsonObject> list = new ArrayList<>();
                for (String id : param(p, "wareids").split(",")) {
                    if (!id.trim().isEmpty()) {
                        list.add(ware(shopid, toInt(id.trim())));
                    }
                }
                if (list.isEmpty()) {
                    throw new Fail(ERROR, "请选择商品");
                }
                for (JsonObject w : list) {
                    w.addProperty("status", Integer.parseInt(s));
                    w.addProperty("updatetime", fmt(System.currentTimeMillis()));
                }
                return yes();
            }
            case "shopComments":
                return shopComments(shopid, p);
            case "orderdetail":
                return order(shopid, p);
            case "takeorder":
                return takeOrder(user, order(shopid, p), p);
            case "startorder": {
                JsonObject o = order(shopid, p);
                status(o, p, 2);
                o.addProperty("statue", 3);
                o.getAsJsonArray("deliverinfos").add(deliver(System.currentTimeMillis(), "开始配送"));
                return o;
            }
            case "takedelivery": {
                JsonObject o = order(shopid, p);
                status(o, p, 3);
                if (num(o, "whethercheck") == 1) {
                    throw new Fail(ERROR, "已确认送达，等待买家确认收货");
                }
                o.addProperty("whethercheck", 1);
                o.getAsJsonArray("deliverinfos").add(deliver(System.currentTimeMillis(), "已送达，等待买家确认"));
                return o;
            }
            case "sellerassessorder":
                return sellerAssess(shop, order(shopid, p), p);
            case "delorder": {
                JsonObject o = order(shopid, p);
                int s = (int) num(o, "statue");
                if (s != 5 && s != 101 && s != 102) {
                    throw new Fail(ERROR, "该订单不能删除");
                }
                o.addProperty("bdelete", 1);
                return yes();
            }
            case "RefundorderComfirm":
                return refundConfirm(user, order(shopid, p), p);
            case "shopHomePageForOrders": {
                String s = first(p, "status", "orderstatus", "type");
                return orderList(shopid, p, s.equals("2") ? new int[]{201} : new int[]{1});
            }
            case "ordersManage": {
                String s = first(p, "status", "orderstatus", "type");
                return orderList(shopid, p, s.equals("2") ? new int[]{5}
                        : s.equals("3") ? new int[]{101, 102} : new int[]{2, 3, 4, 205});
            }
            case "searchOrders":
                return searchOrders(shopid, p);
            case "myActivity": {
                JsonArray list = filter(activities, a -> num(a, "shopid") == shopid && num(a, "bdelete") == 0);
                return latest(list, "activityid");
            }
            case "myNewActivity": {
                JsonObject a = new JsonObject();
                a.addProperty("activityid", ++nextId);
                a.addProperty("shopid", shopid);
                int type = intParam(p, "type");
                if (type < 1 || type > 7) {
                    throw new Fail(ERROR, "活动类型有误");
                }
                a.addProperty("type", type);
                a.addProperty("bdelete", 0);
                fillActivity(shop, a, p, System.currentTimeMillis());
                activities.add(a);
                return a;
            }
            case "myActivityDetails":
                return activity(shopid, p);
            case "alterActivity": {
                JsonObject a = activity(shopid, p);
                if (!param(p, "type").isEmpty()) {
                    a.addProperty("type", intParam(p, "type")); // 按请求的类型保存
                }
                fillActivity(shop, a, p, num(a, "starttimet"));
                return a;
            }
            case "delActivity":
                activity(shopid, p).addProperty("bdelete", 1);
                return yes();
            default:
                throw new Fail(ERROR, "没有这个接口：" + name);
        }
    }

    // ---------------------------------------------------------------- 账号

    private JsonElement login(Map<String, String> p) {
        JsonObject u = find(users, "phone", param(p, "phone"));
        if (u == null) {
            throw new Fail(TOKEN, "该手机号未注册");
        }
        if (!str(u, "password").equals(param(p, "passWord"))) {
            throw new Fail(ERROR, "密码错误");
        }
        return userOut(u, newToken(u));
    }

    private JsonElement requestCode(Map<String, String> p) {
        String phone = param(p, "phone");
        String type = param(p, "type");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(ERROR, "手机号格式不正确");
        }
        boolean known = find(users, "phone", phone) != null;
        if (type.equals("3") && !known) {
            throw new Fail(TOKEN, "该手机号未注册");
        }
        if (type.equals("1") && known) {
            throw new Fail(ERROR, "该手机号已注册，请直接登录");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * MINUTE)});
        Backend.putCode(phone, code);
        return new JsonPrimitive(code);
    }

    private void checkCode(String phone, String type, String code) {
        String[] c = codes.get(phone + "|" + type);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new Fail(ERROR, "验证码错误或已过期");
        }
        codes.remove(phone + "|" + type);
    }

    private JsonElement register(Map<String, String> p) {
        String phone = param(p, "phone");
        if (find(users, "phone", phone) != null) {
            throw new Fail(TOKEN, "该手机号已注册");
        }
        if (param(p, "passWord").length() < 6) {
            throw new Fail(ERROR, "密码至少6位");
        }
        checkCode(phone, "1", param(p, "verifycode"));
        JsonObject u = new JsonObject();
        u.addProperty("id", ++nextId);
        u.addProperty("userid", phone);
        u.addProperty("phone", phone);
        u.addProperty("username", phone);
        u.addProperty("nickname", phone);
        u.addProperty("password", param(p, "passWord"));
        u.addProperty("province", param(p, "province"));
        u.addProperty("city", param(p, "city"));
        u.addProperty("area", param(p, "area"));
        if (!param(p, "longitude").equals("10000")) {
            u.addProperty("lon", param(p, "longitude"));
            u.addProperty("lat", param(p, "latitude"));
        }
        u.addProperty("registertime", fmt(System.currentTimeMillis()));
        u.addProperty("integral", 0);
        u.addProperty("Balance", 0);
        u.addProperty("freezebalance", 0);
        u.addProperty("isRegisterUser", true);
        users.add(u);
        return userOut(u, newToken(u));
    }

    private JsonElement findPassword(Map<String, String> p) {
        String phone = param(p, "userid");
        JsonObject u = find(users, "phone", phone);
        if (u == null) {
            throw new Fail(TOKEN, "该手机号未注册");
        }
        if (param(p, "password").length() < 6) {
            throw new Fail(ERROR, "密码至少6位");
        }
        checkCode(phone, "3", param(p, "verifycode"));
        u.addProperty("password", param(p, "password"));
        tokens.values().removeIf(phone::equals);
        return yes();
    }

    private String newToken(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "phone"));
        return token;
    }

    private JsonObject userOut(JsonObject u, String token) {
        JsonObject out = u.deepCopy();
        out.remove("password");
        out.addProperty("token", token);
        return out;
    }

    private JsonObject auth(Map<String, String> p) {
        String phone = tokens.get(param(p, "token"));
        JsonObject u = phone == null ? null : find(users, "phone", phone);
        String userid = param(p, "userid");
        if (u == null || !(userid.isEmpty() || userid.equals(phone) || userid.equals(str(u, "userid"))
                || userid.equals(str(u, "id")))) {
            throw new Fail(TOKEN, "登录已失效，请重新登录");
        }
        return u;
    }

    private JsonElement upload(List<Object[]> uploads) {
        JsonArray urls = new JsonArray();
        for (Object[] f : uploads) {
            String name = f[2] == null ? "" : (String) f[2];
            String id = "up" + (++nextId) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            files.put(id, f);
            urls.add(host + "/files/" + id);
        }
        return urls;
    }

    // ---------------------------------------------------------------- 店铺

    private JsonElement applyShop(JsonObject user, Map<String, String> p) {
        String phone = str(user, "phone");
        JsonObject s = find(shops, "userid", phone);
        if (s != null && (num(s, "bverify") == 1 || num(s, "bverify") == 3)) {
            throw new Fail(ERROR, num(s, "bverify") == 1 ? "店铺正在审核中" : "店铺已通过审核");
        }
        String shopname = required(p, "shopname", "请填写店铺名称");
        if (shopname.length() > 15) {
            throw new Fail(ERROR, "店铺名称不能超过15个字");
        }
        if (s == null) {
            s = new JsonObject();
            s.addProperty("shopid", ++nextId);
            s.addProperty("userid", phone);
            shops.add(s);
        }
        for (String k : new String[]{"username", "logophoto", "innerphoto", "outerphoto", "photo1", "photo2", "photo3",
                "photo4", "opentime", "closetime", "province", "district", "address"}) {
            s.addProperty(k, param(p, k));
        }
        s.addProperty("shopname", shopname);
        s.addProperty("city", param(p, "city").isEmpty() ? param(p, "province") : param(p, "city"));
        s.addProperty("shoptagsid", intParam(p, "shoptagsid"));
        s.addProperty("type", param(p, "type").isEmpty() ? 1 : intParam(p, "type"));
        s.addProperty("lat", param(p, "lat").isEmpty() ? 0 : Double.parseDouble(param(p, "lat")));
        s.addProperty("lon", param(p, "lon").isEmpty() ? 0 : Double.parseDouble(param(p, "lon")));
        s.addProperty("bverify", 1);
        s.addProperty("rejectreason", "");
        s.addProperty("status", 0);
        s.addProperty("newstatus", 0);
        s.addProperty("bdelete", 0);
        s.addProperty("tel", phone);
        s.addProperty("notice", "");
        s.addProperty("delivery", 0);
        s.addProperty("express", 0);
        s.addProperty("quality", 0);
        s.addProperty("rate", 5.0);
        s.addProperty("monthsales", 0);
        s.addProperty("totalsales", 0);
        return s;
    }

    private JsonObject shopOf(JsonObject user, Map<String, String> p) {
        JsonObject s = find(shops, "userid", str(user, "phone"));
        if (s == null || num(s, "bverify") != 3) {
            throw new Fail(ERROR, "店铺尚未通过审核");
        }
        String shopid = param(p, "shopid");
        if (!shopid.isEmpty() && !shopid.equals(str(s, "shopid"))) {
            throw new Fail(ERROR, "无权操作该店铺");
        }
        return s;
    }

    private JsonElement homePage(JsonObject shop) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int count = 0;
        BigDecimal income = BigDecimal.ZERO;
        for (JsonObject o : each(orders)) {
            int s = (int) num(o, "statue");
            if (num(o, "shopid") == num(shop, "shopid") && str(o, "createtime").startsWith(today)
                    && s != 0 && s != 101 && s != 102) {
                count++;
                income = income.add(dec(o, "sellprice"));
            }
        }
        JsonObject h = new JsonObject();
        h.addProperty("newstatus", num(shop, "newstatus"));
        h.addProperty("shopmame", str(shop, "shopname"));
        h.addProperty("todayordercount", count);
        h.addProperty("todayincome", income);
        h.addProperty("shoplogo", str(shop, "logophoto"));
        return h;
    }

    private JsonObject business(JsonObject shop, boolean withGoods) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"shopid", "shopname", "userid", "username", "tel", "opentime", "closetime",
                "newstatus", "express", "delivery", "shoptagsid", "notice", "address", "quality", "logophoto", "photo4"}) {
            if (shop.has(k)) {
                b.add(k, shop.get(k));
            }
        }
        long since = System.currentTimeMillis() - 30 * 24 * 60 * MINUTE;
        int sales = 0;
        for (JsonObject o : each(orders)) {
            int s = (int) num(o, "statue");
            if (num(o, "shopid") == num(shop, "shopid") && (s == 4 || s == 5) && parse(str(o, "createtime")) >= since) {
                sales++;
            }
        }
        b.addProperty("monthsales", sales);
        long now = System.currentTimeMillis();
        b.add("activityInfos", filter(activities, a -> num(a, "shopid") == num(shop, "shopid") && num(a, "bdelete") == 0
                && Long.parseLong(str(a, "endtimet")) > now));
        if (withGoods) {
            b.add("wareCatalogInfo", catalogsWithWares((int) num(shop, "shopid"), true));
        }
        return b;
    }

    private JsonElement alterShop(JsonObject shop, Map<String, String> p) {
        String shopname = required(p, "shopname", "请填写店铺名称");
        if (shopname.length() > 15) {
            throw new Fail(ERROR, "店铺名称不能超过15个字");
        }
        shop.addProperty("shopname", shopname);
        for (String k : new String[]{"logophoto", "notice", "address", "tel", "opentime", "closetime"}) {
            if (p.containsKey(k)) {
                shop.addProperty(k, param(p, k));
            }
        }
        for (String k : new String[]{"delivery", "express"}) {
            String v = param(p, k);
            if (!v.isEmpty() && !v.equals("null")) {
                shop.addProperty(k, decimal(v));
            }
        }
        return business(shop, false);
    }

    // ---------------------------------------------------------------- 分类和商品

    private JsonElement insertCatalog(int shopid, Map<String, String> p) {
        String n = required(p, "name", "请填写分类名称");
        for (JsonObject c : each(catalogs)) {
            if (num(c, "shopid") == shopid && num(c, "bdelete") == 0 && n.equals(str(c, "name"))) {
                throw new Fail(ERROR, "该分类已存在");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("warecatalogid", ++nextId);
        c.addProperty("name", n);
        c.addProperty("shopid", shopid);
        c.addProperty("status", 0);
        c.addProperty("bdelete", 0);
        c.addProperty("description", "");
        catalogs.add(c);
        return c;
    }

    private JsonObject catalog(int shopid, Map<String, String> p) {
        int id = intParam(p, "warecatalogid");
        for (JsonObject c : each(catalogs)) {
            if (num(c, "warecatalogid") == id && num(c, "shopid") == shopid && num(c, "bdelete") == 0) {
                return c;
            }
        }
        throw new Fail(ERROR, "分类不存在");
    }

    private List<JsonObject> liveWares(int shopid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : each(wares)) {
            if (num(w, "shopid") == shopid && str(w, "deletetime").isEmpty()) {
                list.add(w);
            }
        }
        return list;
    }

    private JsonObject ware(long shopid, int wareid) {
        for (JsonObject w : liveWares((int) shopid)) {
            if (num(w, "wareid") == wareid) {
                return w;
            }
        }
        throw new Fail(ERROR, "商品不存在");
    }

    /** 各分类及其商品；onShelf 为 true 时只要上架的（顾客看到的店铺）。 */
    private JsonArray catalogsWithWares(int shopid, boolean onShelf) {
        JsonArray out = new JsonArray();
        List<JsonObject> live = liveWares(shopid);
        List<Integer> ids = new ArrayList<>();
        for (JsonObject c : each(catalogs)) {
            if (num(c, "shopid") == shopid && num(c, "bdelete") == 0) {
                ids.add((int) num(c, "warecatalogid"));
            }
        }
        boolean loose = false;
        for (JsonObject w : live) {
            loose |= !ids.contains((int) num(w, "warecatalogid"));
        }
        if (loose) {
            ids.add(0);
        }
        for (int id : ids) {
            JsonObject info = new JsonObject();
            info.addProperty("warecatalogid", id);
            info.addProperty("name", id == 0 ? "未分类" : str(find(catalogs, "warecatalogid", String.valueOf(id)), "name"));
            info.addProperty("shopid", shopid);
            JsonArray list = new JsonArray();
            for (JsonObject w : live) {
                boolean inIt = id == 0 ? !ids.contains((int) num(w, "warecatalogid")) || num(w, "warecatalogid") == 0
                        : num(w, "warecatalogid") == id;
                if (inIt && (!onShelf || num(w, "status") == 1)) {
                    list.add(w);
                }
            }
            info.add("waresInfo", list);
            out.add(info);
        }
        return out;
    }

    private JsonElement saveWare(int shopid, JsonObject w, Map<String, String> p) {
        String name = required(p, "name", "请填写商品名称");
        BigDecimal price = decimal(required(p, "price", "请填写价格"));
        int inventory = intParam(p, "inventory");
        if (price.signum() < 0 || inventory < 1) {
            throw new Fail(ERROR, "价格或库存有误");
        }
        int catalogId = param(p, "warecatalogid").isEmpty() ? 0 : intParam(p, "warecatalogid");
        String classify = param(p, "classify");
        if (catalogId > 0) {
            JsonObject c = catalog(shopid, p);
            classify = str(c, "name");
        }
        String now = fmt(System.currentTimeMillis());
        if (w == null) {
            w = new JsonObject();
            w.addProperty("wareid", ++nextId);
            w.addProperty("shopid", shopid);
            w.addProperty("type", 0);
            w.addProperty("status", 1);
            w.addProperty("createtime", now);
            w.addProperty("deletetime", "");
            w.addProperty("discountproportion", "100");
            w.addProperty("monthsale", 0);
            w.addProperty("totalsale", 0);
            wares.add(w);
        }
        w.addProperty("warecatalogid", catalogId);
        w.addProperty("classify", classify);
        w.addProperty("name", name);
        w.addProperty("brand", param(p, "brand"));
        w.addProperty("price", price);
        w.addProperty("unit", param(p, "unit"));
        w.addProperty("photo1", param(p, "photo1"));
        w.addProperty("inventory", inventory);
        w.addProperty("description", param(p, "description"));
        w.addProperty("limitation", param(p, "limitation").isEmpty() ? 0 : intParam(p, "limitation"));
        w.addProperty("weight", param(p, "weight").isEmpty() ? 0 : intParam(p, "weight"));
        w.addProperty("updatetime", now);
        return w;
    }

    // ---------------------------------------------------------------- 订单

    private JsonObject order(int shopid, Map<String, String> p) {
        String num = param(p, "ordernum");
        for (JsonObject o : each(orders)) {
            if (num.equals(str(o, "ordernum")) && num(o, "shopid") == shopid) {
                return o;
            }
        }
        throw new Fail(ERROR, "订单不存在");
    }

    /** 订单须处在 expected 状态，应用带来的 curorderstatue 也须与之相符。 */
    private void status(JsonObject o, Map<String, String> p, int expected) {
        String cur = param(p, "curorderstatue");
        if (num(o, "statue") != expected || (!cur.isEmpty() && !cur.equals(str(o, "statue")))) {
            throw new Fail(ERROR, "订单状态已改变，请刷新");
        }
    }

    private JsonElement takeOrder(JsonObject user, JsonObject o, Map<String, String> p) {
        status(o, p, 1);
        long now = System.currentTimeMillis();
        if (param(p, "baccept").equals("1")) {
            o.addProperty("statue", 2);
            o.getAsJsonArray("deliverinfos").add(deliver(now, "商家已接单"));
        } else {
            String msg = param(p, "msg").isEmpty() ? "商家拒单" : param(p, "msg");
            o.addProperty("statue", 101);
            o.addProperty("cancelreason", msg);
            o.addProperty("rejectReason", msg);
            o.getAsJsonArray("deliverinfos").add(deliver(now, "商家拒单"));
            giveBack(user, o, "拒单退款");
        }
        return o;
    }

    private JsonElement refundConfirm(JsonObject user, JsonObject o, Map<String, String> p) {
        status(o, p, 201);
        boolean agree = param(p, "bagree").equals("1");
        JsonObject r = new JsonObject();
        r.addProperty("time", System.currentTimeMillis());
        r.addProperty("reason", agree ? str(o, "cancelreason") : param(p, "msg"));
        r.addProperty("money", dec(o, "sellprice"));
        r.addProperty("RefundStatue", agree ? 102 : 205);
        o.getAsJsonArray("refundinfo").add(r);
        if (agree) {
            o.addProperty("statue", 102);
            giveBack(user, o, "退款");
        } else {
            o.addProperty("statue", 205);
            o.addProperty("rejectReason", param(p, "msg"));
        }
        return o;
    }

    /** 钱退给买家：已结算的从余额扣，未结算的从冻结金额扣，并记一笔负的账单。 */
    private void giveBack(JsonObject seller, JsonObject o, String memo) {
        BigDecimal m = dec(o, "sellprice");
        String key = num(o, "settled") == 1 ? "Balance" : "freezebalance";
        seller.addProperty(key, dec(seller, key).subtract(m));
        receipt(seller, o, m.negate(), memo);
    }

    private void receipt(JsonObject seller, JsonObject o, BigDecimal money, String memo) {
        JsonObject r = new JsonObject();
        r.addProperty("id", ++nextId);
        r.addProperty("ordernum", str(o, "ordernum"));
        r.addProperty("money", money);
        r.addProperty("createtime", System.currentTimeMillis());
        r.addProperty("fromaccount", money.signum() >= 0 ? str(o, "buyeruserid") : str(seller, "phone"));
        r.addProperty("toaccount", money.signum() >= 0 ? str(seller, "phone") : str(o, "buyeruserid"));
        r.addProperty("buyerHeadImg", str(o, "buyerHeadImg"));
        r.addProperty("buyername", str(o, "buyername"));
        r.addProperty("buyeruserid", str(o, "buyeruserid"));
        r.addProperty("orderstate", num(o, "statue"));
        r.addProperty("memo", memo);
        r.addProperty("type", money.signum() >= 0 ? 1 : 2);
        r.addProperty("sellername", str(o, "sellername"));
        r.addProperty("selleruserid", str(seller, "phone"));
        receipts.add(r);
    }

    private JsonElement sellerAssess(JsonObject shop, JsonObject o, Map<String, String> p) {
        int s = (int) num(o, "statue");
        if ((s != 4 && s != 5) || num(o, "bsellerassessed") == 1) {
            throw new Fail(ERROR, num(o, "bsellerassessed") == 1 ? "您已评价过该订单" : "订单状态已改变，请刷新");
        }
        String msg = required(p, "msg", "请填写评价内容");
        int rate = param(p, "rate").isEmpty() ? 5 : intParam(p, "rate");
        o.addProperty("sellerassess", msg);
        o.addProperty("bsellerassessed", 1);
        o.addProperty("sellervoterate", rate);
        if (num(o, "bbuyerassessed") == 1) {
            o.addProperty("statue", 5);
        }
        JsonObject c = find(comments, "ordernum", str(o, "ordernum"));
        if (c != null) {
            c.addProperty("sellercomment", msg);
            c.addProperty("sellercommenttime", System.currentTimeMillis());
            c.addProperty("sellervoterate", rate);
            c.addProperty("selleruserimg", str(shop, "logophoto"));
            c.addProperty("orderstatus", num(o, "statue"));
        }
        return o;
    }

    private JsonObject brief(JsonObject o) {
        JsonObject m = new JsonObject();
        m.addProperty("ordernum", str(o, "ordernum"));
        m.addProperty("last", str(o, "seq"));
        m.add("totalprice", o.get("sellprice"));
        m.addProperty("createtime", str(o, "createtime"));
        m.addProperty("deliverhour", str(o, "helpbuyhour"));
        m.addProperty("delivertime", str(o, "servicetime"));
        m.addProperty("orderstatus", num(o, "statue"));
        m.add("express", o.get("deliveryprice"));
        m.addProperty("sellerassess", str(o, "sellerassess"));
        m.addProperty("buyerassess", str(o, "buyerassess"));
        m.addProperty("bsellerassessed", num(o, "bsellerassessed"));
        m.addProperty("bbuyerassessed", num(o, "bbuyerassessed"));
        m.addProperty("contactname", str(o, "contract"));
        m.addProperty("contactphone", str(o, "contractphone"));
        m.addProperty("shipaddress", str(o, "shipaddress"));
        m.addProperty("rejectreason", str(o, "rejectReason"));
        m.addProperty("cancelreason", str(o, "cancelreason"));
        m.addProperty("whethercheck", num(o, "whethercheck"));
        m.add("activityTempInfos", o.get("activityTempInfos"));
        return m;
    }

    /** 店铺中处在这些状态、未删除的订单，新的在前；可带游标 last 和条数 limit。 */
    private JsonArray orderList(int shopid, Map<String, String> p, int[] statuses) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : each(orders)) {
            boolean match = false;
            for (int s : statuses) {
                match |= num(o, "statue") == s;
            }
            if (match && num(o, "shopid") == shopid && num(o, "bdelete") == 0) {
                found.add(o);
            }
        }
        return page(found, p);
    }

    private JsonArray page(List<JsonObject> found, Map<String, String> p) {
        found.sort((a, b) -> Long.compare(num(b, "seq"), num(a, "seq")));
        String last = first(p, "last", "lastindicator", "lastId", "lastid");
        String limit = first(p, "limit", "rows", "pageSize");
        JsonArray out = new JsonArray();
        for (JsonObject o : found) {
            if ((last.isEmpty() || num(o, "seq") < toInt(last))
                    && (limit.isEmpty() || out.size() < toInt(limit))) {
                out.add(brief(o));
            }
        }
        return out;
    }

    private JsonElement searchOrders(int shopid, Map<String, String> p) {
        String key = first(p, "key", "keyword", "keywords", "search", "searchKey", "condition", "content", "ordernum",
                "phone", "name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : each(orders)) {
            if (num(o, "shopid") != shopid || num(o, "bdelete") == 1) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            for (String k : new String[]{"ordernum", "contract", "contractphone", "shipaddress"}) {
                text.append(str(o, k)).append('\n');
            }
            for (JsonObject line : each(o.getAsJsonArray("activityTempInfos"))) {
                text.append(str(line, "warename")).append('\n');
            }
            if (text.toString().contains(key)) {
                found.add(o);
            }
        }
        Map<String, String> none = new HashMap<>();
        return page(found, none);
    }

    private JsonElement shopComments(int shopid, Map<String, String> p) {
        int limit = param(p, "limit").isEmpty() ? 10 : intParam(p, "limit");
        String last = param(p, "lastindicator");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : each(comments)) {
            if (num(c, "shopid") == shopid && (last.isEmpty() || num(c, "ordercommentid") < toInt(last))) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(num(b, "ordercommentid"), num(a, "ordercommentid")));
        JsonArray infos = new JsonArray();
        for (JsonObject c : list.subList(0, Math.min(limit, list.size()))) {
            infos.add(c);
        }
        JsonObject out = new JsonObject();
        out.addProperty("lastindicator", infos.size() == 0 ? last
                : str(infos.get(infos.size() - 1).getAsJsonObject(), "ordercommentid"));
        out.add("infos", infos);
        return out;
    }

    // ---------------------------------------------------------------- 活动

    private JsonObject activity(int shopid, Map<String, String> p) {
        int id = intParam(p, "activityid");
        for (JsonObject a : each(activities)) {
            if (num(a, "activityid") == id && num(a, "shopid") == shopid && num(a, "bdelete") == 0) {
                return a;
            }
        }
        throw new Fail(ERROR, "活动不存在");
    }

    /** 按请求填写活动（新建或修改），created 是记录的创建时间。 */
    private void fillActivity(JsonObject shop, JsonObject a, Map<String, String> p, long created) {
        int type = (int) num(a, "type");
        long start = param(p, "createtime").replace(":00", "").trim().isEmpty() ? System.currentTimeMillis()
                : parseLenient(param(p, "createtime"));
        long end = param(p, "endtime").trim().isEmpty() ? parse(FOREVER) : parseLenient(param(p, "endtime"));
        if (end <= start) {
            throw new Fail(ERROR, "结束时间须晚于开始时间");
        }
        BigDecimal condition = null;
        BigDecimal discount = null;
        if (type == 1 || type == 3 || type == 7) {
            condition = decimal(required(p, "conditionprice", "请填写活动金额"));
        }
        if (type == 1 || type == 7) {
            discount = decimal(required(p, "discount", "请填写减免金额"));
            if (discount.signum() <= 0 || discount.compareTo(condition) > 0) {
                throw new Fail(ERROR, "减免金额有误");
            }
            if (type == 7 && discount.compareTo(dec(shop, "express")) > 0) {
                throw new Fail(ERROR, "减免金额不能超过配送费");
            }
        }
        JsonArray list = new JsonArray();
        Double proportion = null;
        if (type >= 2 && type <= 6) {
            JsonArray given;
            try {
                given = new JsonParser().parse(param(p, "zhekouwares")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Fail(ERROR, "请选择商品");
            }
            for (JsonObject g : each(given)) {
                JsonObject w = ware(num(shop, "shopid"), toInt(str(g, "wareid"))).deepCopy();
                w.addProperty("activityid", num(a, "activityid"));
                w.addProperty("activitytype", str(g, "activitytype").isEmpty() ? 0 : toInt(str(g, "activitytype")));
                w.addProperty("activitylimitation", str(g, "limitation").isEmpty() ? 0 : toInt(str(g, "limitation")));
                if (!str(g, "discount").isEmpty()) {
                    w.addProperty("activityprice", str(g, "discount"));
                }
                if (!str(g, "discountproportion").isEmpty()) {
                    w.addProperty("discountproportion", str(g, "discountproportion"));
                    double d = Double.parseDouble(str(g, "discountproportion"));
                    proportion = proportion == null ? d : Math.min(proportion, d);
                }
                list.add(w);
            }
            if (list.size() == 0) {
                throw new Fail(ERROR, "请选择商品");
            }
        }
        if (!param(p, "activityname").isEmpty()) {
            a.addProperty("activityname", param(p, "activityname"));
        }
        a.add("conditionprice", condition == null ? JsonNull.INSTANCE : new JsonPrimitive(condition));
        a.add("discount", discount == null ? JsonNull.INSTANCE : new JsonPrimitive(discount));
        a.add("cutprice", discount == null ? JsonNull.INSTANCE : new JsonPrimitive(discount));
        a.add("discountproportion", proportion == null ? JsonNull.INSTANCE : new JsonPrimitive(proportion));
        a.add("waresInfos", list);
        a.addProperty("promotetype", 1);
        times(a, created, start, end);
    }

    /** created 为记录创建时间（starttime），start/end 为活动起止（createtime/endtime），另写 *t 毫秒串。 */
    private void times(JsonObject a, long created, long start, long end) {
        a.addProperty("starttime", fmt(created));
        a.addProperty("starttimet", String.valueOf(created));
        a.addProperty("createtime", fmt(start));
        a.addProperty("createtimet", String.valueOf(start));
        a.addProperty("endtime", fmt(end));
        a.addProperty("endtimet", String.valueOf(end));
        a.addProperty("whetherbegin", start <= System.currentTimeMillis() ? 1 : 0);
    }

    // ---------------------------------------------------------------- 钱和消息

    private JsonElement applyWithdraw(JsonObject user, Map<String, String> p) {
        String account = required(p, "accountname", "请填写提现账号");
        String realname = required(p, "realname", "请填写真实姓名");
        BigDecimal money = decimal(required(p, "money", "请填写提现金额"));
        if (money.compareTo(new BigDecimal(100)) < 0 || money.compareTo(new BigDecimal(5000)) > 0) {
            throw new Fail(ERROR, "提现金额须在100到5000元之间");
        }
        if (money.compareTo(dec(user, "Balance")) > 0) {
            throw new Fail(ERROR, "余额不足");
        }
        user.addProperty("Balance", dec(user, "Balance").subtract(money));
        JsonObject w = new JsonObject();
        w.addProperty("id", ++nextId);
        w.addProperty("userid", str(user, "phone"));
        w.addProperty("withdrawaccounttype", 1);
        w.addProperty("realname", realname);
        w.addProperty("money", money);
        w.addProperty("statue", 0);
        w.addProperty("createTime", System.currentTimeMillis());
        w.addProperty("thirdaccount", account);
        withdraws.add(w);
        return yes();
    }

    private JsonElement unread(String phone) {
        int[] n = new int[3];
        for (JsonObject m : each(messages)) {
            int type = (int) num(m, "type");
            if (phone.equals(str(m, "userid")) && num(m, "bread") == 0 && type >= 0 && type < 3) {
                n[type]++;
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("unreadSystem", n[0]);
        u.addProperty("unreadInteract", n[1]);
        u.addProperty("unreadOrder", n[2]);
        u.addProperty("unreadFans", 0);
        u.addProperty("unreadPartTime", 0);
        return u;
    }

    private JsonElement myMessages(String phone, Map<String, String> p) {
        String type = param(p, "type");
        String last = param(p, "lastindicate");
        int limit = param(p, "limit").isEmpty() ? 10 : intParam(p, "limit");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : each(messages)) {
            if (phone.equals(str(m, "userid")) && (type.isEmpty() || type.equals(str(m, "type")))
                    && (last.isEmpty() || num(m, "pushmsgid") < toInt(last))) {
                list.add(m);
            }
        }
        list.sort((a, b) -> Long.compare(num(b, "pushmsgid"), num(a, "pushmsgid")));
        JsonArray page = new JsonArray();
        for (JsonObject m : list.subList(0, Math.min(limit, list.size()))) {
            page.add(m);
        }
        JsonObject out = new JsonObject();
        out.addProperty("lastindicate", page.size() == 0 ? last
                : str(page.get(page.size() - 1).getAsJsonObject(), "pushmsgid"));
        out.add("messages", page);
        return out;
    }

    private JsonElement readMessages(String phone, Map<String, String> p) {
        String ids = "," + first(p, "pushmsgid", "pushmsgids", "msgid", "msgids", "ids", "id").replaceAll("[\\s\\[\\]\"]", "") + ",";
        for (JsonObject m : each(messages)) {
            if (phone.equals(str(m, "userid")) && ids.contains("," + str(m, "pushmsgid") + ",")) {
                m.addProperty("bread", 1);
            }
        }
        return yes();
    }

    private void message(String phone, int type, int msgtype, String title, String content, String idobj) {
        JsonObject m = new JsonObject();
        m.addProperty("pushmsgid", ++nextId);
        m.addProperty("userid", phone);
        m.addProperty("type", type);
        m.addProperty("msgtype", msgtype);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("idobj", idobj);
        m.addProperty("bread", 0);
        m.addProperty("deviceid", "");
        m.addProperty("pushtime", System.currentTimeMillis());
        messages.add(m);
    }

    // ---------------------------------------------------------------- 买家和平台一侧（/admin/）

    /**
     * 不属于本应用的事件：reviewShop(phone, approve=1|0, reason)、buyerPay(ordernum)、buyerConfirm(ordernum)、
     * buyerComment(ordernum, msg, rate)、buyerRefund(ordernum, reason)、withdrawStatus(id, statue)、feedbacks(phone)。
     */
    JsonElement hook(String name, Map<String, String> p) {
        if (name.equals("reviewShop")) {
            JsonObject s = find(shops, "userid", param(p, "phone"));
            if (s == null || num(s, "bverify") != 1) {
                throw new Fail(ERROR, "没有待审核的申请");
            }
            boolean ok = param(p, "approve").equals("1");
            s.addProperty("bverify", ok ? 3 : 2);
            s.addProperty("rejectreason", ok ? "" : param(p, "reason"));
            message(param(p, "phone"), 0, 1, ok ? "店铺审核通过" : "店铺审核未通过",
                    ok ? "您的店铺已通过审核" : "您的店铺未通过审核：" + param(p, "reason"), str(s, "shopid"));
            return s;
        }
        if (name.equals("feedbacks")) { // 平台查看商户的意见反馈（phone）
            return filter(feedbacks, f -> param(p, "phone").equals(str(f, "userid")));
        }
        if (name.equals("withdrawStatus")) {
            JsonObject w = find(withdraws, "id", param(p, "id"));
            int statue = intParam(p, "statue");
            if (w == null || num(w, "statue") > 1 || statue < 1 || statue > 4) {
                throw new Fail(ERROR, "提现记录不存在或已处理");
            }
            w.addProperty("statue", statue);
            if (statue >= 3) {
                JsonObject u = find(users, "phone", str(w, "userid"));
                u.addProperty("Balance", dec(u, "Balance").add(dec(w, "money")));
            }
            return w;
        }
        JsonObject o = find(orders, "ordernum", param(p, "ordernum"));
        if (o == null) {
            throw new Fail(ERROR, "订单不存在");
        }
        JsonObject shop = find(shops, "shopid", str(o, "shopid"));
        JsonObject seller = find(users, "phone", str(shop, "userid"));
        String phone = str(seller, "phone");
        String idobj = str(o, "ordernum") + "," + str(o, "buyeruserid") + ",0," + str(o, "ordertype");
        int s = (int) num(o, "statue");
        long now = System.currentTimeMillis();
        switch (name) {
            case "buyerPay":
                if (s != 0) {
                    throw new Fail(ERROR, "订单不是待支付状态");
                }
                o.addProperty("statue", 1);
                o.addProperty("autoexpiretime", now + 15 * MINUTE);
                o.getAsJsonArray("deliverinfos").add(deliver(now, "支付成功"));
                seller.addProperty("freezebalance", dec(seller, "freezebalance").add(dec(o, "sellprice")));
                receipt(seller, o, dec(o, "sellprice"), "订单收入");
                message(phone, 2, 5, "新订单", "您有一笔新订单", idobj);
                break;
            case "buyerConfirm":
                if (s != 3) {
                    throw new Fail(ERROR, "订单不是配送中状态");
                }
                o.addProperty("statue", 4);
                o.addProperty("settled", 1);
                o.getAsJsonArray("deliverinfos").add(deliver(now, "买家已确认收货"));
                seller.addProperty("freezebalance", dec(seller, "freezebalance").subtract(dec(o, "sellprice")));
                seller.addProperty("Balance", dec(seller, "Balance").add(dec(o, "sellprice")));
                message(phone, 2, 6, "买家已确认收货", "订单货款已转入余额", idobj);
                break;
            case "buyerComment": {
                if ((s != 4 && s != 5) || num(o, "bbuyerassessed") == 1) {
                    throw new Fail(ERROR, "该订单不能评价");
                }
                o.addProperty("bbuyerassessed", 1);
                o.addProperty("buyerassess", param(p, "msg"));
                if (num(o, "bsellerassessed") == 1) {
                    o.addProperty("statue", 5);
                }
                StringBuilder dishes = new StringBuilder();
                for (JsonObject line : each(o.getAsJsonArray("activityTempInfos"))) {
                    dishes.append(dishes.length() > 0 ? "," : "").append(str(line, "warename"));
                }
                JsonObject c = new JsonObject();
                c.addProperty("ordercommentid", ++nextId);
                c.addProperty("shopid", num(o, "shopid"));
                c.addProperty("ordernum", str(o, "ordernum"));
                c.addProperty("orderstatus", num(o, "statue"));
                c.addProperty("ordertype", num(o, "ordertype"));
                c.addProperty("buyeruserid", str(o, "buyeruserid"));
                c.addProperty("buyerusername", str(o, "buyername"));
                c.addProperty("buyeruserimg", str(o, "buyerHeadImg"));
                c.addProperty("buyercomment", param(p, "msg"));
                c.addProperty("buyercommenttime", now);
                c.addProperty("buyervoterate", param(p, "rate").isEmpty() ? 5 : intParam(p, "rate"));
                c.addProperty("sellercomment", str(o, "sellerassess"));
                c.addProperty("sellershopname", str(shop, "shopname"));
                c.addProperty("orderdishes", dishes.toString());
                c.addProperty("img1", param(p, "img1"));
                c.addProperty("ordercommentscount", 1);
                comments.add(c);
                message(phone, 1, 7, "新评价", "买家评价了您的订单", idobj);
                break;
            }
            case "buyerRefund":
                if (s < 1 || s > 4) {
                    throw new Fail(ERROR, "该订单不能申请退款");
                }
                o.addProperty("statue", 201);
                o.addProperty("cancelreason", param(p, "reason"));
                message(phone, 2, 8, "退款申请", "买家申请退款：" + param(p, "reason"), idobj);
                break;
            default:
                throw new Fail(ERROR, "没有这个操作：" + name);
        }
        return o;
    }

    // ---------------------------------------------------------------- 小工具

    private interface Test {
        boolean ok(JsonObject o);
    }

    private static Iterable<JsonObject> each(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonArray filter(Iterable<JsonObject> from, Test t) {
        JsonArray out = new JsonArray();
        for (JsonObject o : from) {
            if (t.ok(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonArray filter(JsonArray from, Test t) {
        return filter(each(from), t);
    }

    /** 按 key（时间或编号）从新到旧排列。 */
    private static JsonArray latest(JsonArray a, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : each(a)) {
            list.add(o);
        }
        list.sort((x, y) -> Long.compare(num(y, key), num(x, key)));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o);
        }
        return out;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonObject o : each(a)) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static void copyInto(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            to.add(e.getKey(), e.getValue());
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? 0 : new BigDecimal(s).longValue();
    }

    private static BigDecimal dec(JsonObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String param(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) {
            if (!param(p, k).isEmpty()) {
                return param(p, k);
            }
        }
        return "";
    }

    private static String required(Map<String, String> p, String k, String msg) {
        if (param(p, k).trim().isEmpty()) {
            throw new Fail(ERROR, msg);
        }
        return param(p, k).trim();
    }

    private static int toInt(String s) {
        try {
            return new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            throw new Fail(ERROR, "参数有误：" + s);
        }
    }

    private static int intParam(Map<String, String> p, String k) {
        return toInt(param(p, k));
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(ERROR, "金额有误：" + s);
        }
    }

    private static JsonElement yes() {
        return new JsonPrimitive(true);
    }

    private static JsonObject deliver(long time, String msg) {
        JsonObject d = new JsonObject();
        d.addProperty("time", time);
        d.addProperty("msg", msg);
        return d;
    }

    private static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static long parse(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 应用发来的时间写法不一，几种常见格式都认；没有年份的按今年算。 */
    private static long parseLenient(String s) {
        String t = s.trim().replace('/', '-').replace("年", "-").replace("月", "-").replace("日", "");
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd",
                "MM-dd HH:mm:ss", "MM-dd HH:mm"}) {
            SimpleDateFormat df = new SimpleDateFormat(f);
            df.setLenient(false);
            try {
                Date d = df.parse(t);
                if (!f.startsWith("yyyy")) {
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    c.setTime(d);
                    c.set(Calendar.YEAR, year);
                    return c.getTimeInMillis();
                }
                return d.getTime();
            } catch (ParseException e) {
                // 试下一种
            }
        }
        throw new Fail(ERROR, "时间格式有误：" + s);
    }
}
