// A stand-in for the loan app's server, written from the app's calls (com.obnenia.service.UserService);
// it is not the real server.
// This file: the users' state (in memory, seeded from the data file), the endpoints and the pay pages.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

public class StubServer {
    private static final String BASE = "/Api-App/";
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int PAGE_SIZE = 10;
    private static final String[] IDENTITY_ITEMS = {"IDCARD_FACE", "IDCARD_PHOTO", "IDCARD_REALNAME"};
    private static final String[] PERSONAL_ITEMS = {"COMPANY_INFO", "CONTACT_INFO", "BANKCARD_INFO"};

    private final Map<String, JSONObject> users = new LinkedHashMap<>();      // phone -> user state
    private final Map<String, JSONObject> sessions = new HashMap<>();         // token -> user state
    private final Map<String, JSONObject> bindOrders = new HashMap<>();       // orderId -> card binding order
    private final Map<String, JSONObject> phoneTasks = new HashMap<>();       // taskId -> carrier auth task
    private final Map<String, byte[]> images = new HashMap<>();               // file name -> bytes
    private final Map<String, String> sms = new HashMap<>();                  // phone -> last code sent
    private final JSONArray banks = new JSONArray();
    private final BigDecimal rate;
    private final String newCardBalance;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;
    private long nextLoanId = 1;
    private HttpServer server;
    private ExecutorService pool;

    /** Seeds the state from the data file (format: see the contract). */
    public StubServer(InputStream dataJson) {
        JSONObject data;
        try {
            data = JSON.parseObject(new String(dataJson.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        rate = data.containsKey("rate") ? data.getBigDecimal("rate") : new BigDecimal("0.01");
        newCardBalance = data.containsKey("newCardBalance") ? data.getString("newCardBalance") : "20000";
        JSONArray bankList = data.getJSONArray("banks");
        for (int i = 0; bankList != null && i < bankList.size(); i++) {
            JSONObject b = bankList.getJSONObject(i);
            banks.add(obj("id", b.getString("id"), "bankName", b.getString("bankName")));
        }
        JSONArray userList = data.getJSONArray("users");
        long now = System.currentTimeMillis();
        for (int i = 0; userList != null && i < userList.size(); i++) seedUser(userList.getJSONObject(i), now);
    }

    private void seedUser(JSONObject d, long now) {
        if (!(d.get("phone") instanceof String)) {
            throw new IllegalArgumentException("data file: user " + d.getString("id")
                    + ": \"phone\" must be the phone number as a string (the carrier state goes in \"phoneAuth\")");
        }
        JSONObject u = new JSONObject(true);
        String phone = d.getString("phone");
        u.put("id", d.containsKey("id") ? d.getString("id") : newId());
        u.put("phone", phone);
        u.put("password", d.getString("password"));
        u.put("status", d.getIntValue("status"));
        u.put("borrowStatus", d.getIntValue("borrowStatus"));
        u.put("creditMoney", d.containsKey("creditMoney") ? d.getString("creditMoney") : "0");
        boolean identity = d.getBooleanValue("identity");
        JSONObject card = d.getJSONObject("card");
        JSONObject cert = new JSONObject(true);
        for (String item : IDENTITY_ITEMS) cert.put(item, identity);
        cert.put("COMPANY_INFO", d.getBooleanValue("company"));
        cert.put("CONTACT_INFO", d.getBooleanValue("contact"));
        cert.put("BANKCARD_INFO", card != null);
        cert.put("phone", d.getIntValue("phoneAuth"));
        u.put("certification", cert);
        JSONObject idInfo = d.getJSONObject("identityInfo");
        String idName = idInfo != null ? idInfo.getString("name") : "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.put("identity", !identity ? null : obj("name", idName, "cardNo", idInfo == null ? "" : idInfo.getString("cardNo"),
                "frontImg", null, "backImg", null, "headImg", null, "facePhoto", null));
        u.put("work", d.getJSONObject("work"));
        u.put("contacts", d.containsKey("contacts") ? d.getJSONArray("contacts") : new JSONArray());
        JSONObject address = d.getJSONObject("address");
        if (address != null && !address.containsKey("id")) address.put("id", newId());
        u.put("address", address);
        u.put("card", card == null ? null
                : obj("cardNo", card.getString("cardNo"), "bankName", card.getString("bankName"),
                "cardMobile", card.containsKey("cardMobile") ? card.getString("cardMobile") : phone,
                "balance", card.containsKey("balance") ? card.getString("balance") : newCardBalance));
        JSONArray loans = new JSONArray();
        JSONArray seeded = d.getJSONArray("loans");
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            JSONObject l = seeded.getJSONObject(i);
            int term = l.containsKey("term") ? l.getIntValue("term") : 7;
            long fang = now - l.getIntValue("daysAgo") * DAY;
            JSONObject loan = newLoan(new BigDecimal(l.getString("money")), term, fang);
            if (l.getBooleanValue("paid")) {
                loan.put("realRepaymentTime", Math.min(loan.getLongValue("repaymentDate"), now));
            }
            loans.add(loan);
        }
        u.put("loans", loans);
        u.put("feedback", new JSONArray());
        users.put(phone, u);
    }

    // ---------------------------------------------------------------- public API

    /** Binds 127.0.0.1 on the port (0 = any free port) and returns the port. */
    public synchronized int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    /** The last code "sent" to that phone, or null. */
    public synchronized String lastSms(String phone) {
        return sms.get(phone);
    }

    /** The live state of the user with that phone, or null. */
    public synchronized JSONObject user(String phone) {
        return users.get(phone);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubserver.StubServer <data.json> [port, default 8086]");
            System.exit(2);
        }
        StubServer s;
        try (InputStream in = Files.newInputStream(Paths.get(args[0]))) {
            s = new StubServer(in);
        }
        s.start(args.length > 1 ? Integer.parseInt(args[1]) : 8086);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP dispatch

    private void handle(HttpExchange ex) {
        try {
            Http.Request r = Http.read(ex);
            if (!r.path.startsWith(BASE)) {
                Http.send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String p = r.path.substring(BASE.length());
            if (p.startsWith("image/")) {
                byte[] img;
                synchronized (this) {
                    img = images.get(p.substring("image/".length()));
                }
                if (img != null) Http.send(ex, 200, isPng(img) ? "image/png" : "image/jpeg", img);
                else Http.send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (p.startsWith("payLianlian/") || p.startsWith("payEbj/")) {
                synchronized (this) {
                    page(ex, p, r);
                }
            } else {
                BiFunction<JSONObject, Http.Request, JSONObject> h = route(p);
                if (h == null) {
                    Http.json(ex, 404, fail("接口不存在"));
                    return;
                }
                JSONObject answer;
                synchronized (this) {
                    JSONObject u = p.equals("login") ? null : sessions.get(r.p("token"));
                    answer = (u == null && !p.equals("login")) ? fail("请先登录") : h.apply(u, r);
                }
                Http.json(ex, 200, answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Http.json(ex, 500, fail("服务器错误"));
            } catch (IOException | RuntimeException ignored) {
                // the answer may already have been started
            }
        } finally {
            ex.close();
        }
    }

    private BiFunction<JSONObject, Http.Request, JSONObject> route(String p) {
        return switch (p) {
            case "login" -> this::login;
            case "auth/user/info" -> this::userInfo;
            case "auth/user-authinfo" -> this::authInfo;
            case "auth/identity/identify-idcard-auth" -> this::idcardAuth;
            case "auth/identity/new/identify-face-auth" -> this::faceAuth;
            case "auth/user/IDCardInfo" -> this::idCardInfo;
            case "auth/custInfo/workInfo" -> (u, r) -> ok("成功", copy(u.getJSONObject("work")));
            case "auth/custInfo/workInfoOperate" -> this::saveWork;
            case "auth/custInfo/relationship" -> (u, r) -> ok("成功", copy(u.getJSONArray("contacts")));
            case "auth/custInfo/relationshipOprate" -> this::saveContacts;
            case "auth/custInfo/placeInfo" -> (u, r) -> ok("成功", copy(u.getJSONObject("address")));
            case "auth/custInfo/placeOperate" -> this::saveAddress;
            case "auth/app/bankList" -> (u, r) -> ok("成功", copy(banks));
            case "auth/app/bindBank" -> this::bindBank;
            case "auth/app/confirmBindCard" -> this::confirmBindCard;
            case "auth/app/bankCardInfo" -> this::bankCardInfo;
            case "auth/mobile/jxl/getCode" -> this::phoneGetCode;
            case "auth/mobileData/retryIdentifyingCode" -> this::phoneRetryCode;
            case "auth/mobile/jxl/submit" -> this::phoneSubmit;
            case "auth/verified/all/complete" -> this::complete;
            case "auth/borrow-fee" -> (u, r) -> ok("成功", obj("rate", rate, "loanTerm", "7"));
            case "auth/borrow-apply" -> this::borrowApply;
            case "auth/borrow-list" -> this::borrowList;
            case "auth/borrow-info" -> this::borrowInfo;
            case "auth/borrow-progress" -> this::borrowProgress;
            case "auth/repayment" -> this::repayment;
            case "auth/repayment-confirm", "auth/app/activePay" -> this::repaymentConfirm;
            case "auth/saveQuestionFeedback" -> this::feedback;
            default -> null;
        };
    }

    // ---------------------------------------------------------------- account and certification

    private JSONObject login(JSONObject none, Http.Request r) {
        JSONObject u = users.get(r.p("username"));
        if (u == null || !u.getString("password").equals(r.params.get("password"))) return fail("用户名或密码错误");
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        sessions.put(token, u);
        return ok("登录成功", obj("token", token, "id", u.getString("id"), "phone", u.getString("phone")));
    }

    private JSONObject userInfo(JSONObject u, Http.Request r) {
        return ok("成功", obj("status", u.getIntValue("status"), "borrowStatus", u.getIntValue("borrowStatus"),
                "creditMoney", u.getString("creditMoney")));
    }

    private JSONObject authInfo(JSONObject u, Http.Request r) {
        JSONObject c = u.getJSONObject("certification");
        if (c.getIntValue("phone") == 1) c.put("phone", 2); // the carrier report has "arrived"
        JSONObject reports = obj("IDENTITY_INFORMATION", section(c, IDENTITY_ITEMS),
                "PERSONEL_INFO", section(c, PERSONAL_ITEMS),
                "PHONE_AUTH", obj("allAuthed", c.getIntValue("phone"), "itemList", new JSONObject()));
        return ok("成功", obj("authReports", reports));
    }

    private static JSONObject section(JSONObject c, String[] items) {
        JSONObject list = new JSONObject(true);
        for (String item : items) list.put(item, obj("authed", c.getBooleanValue(item)));
        return obj("allAuthed", allAuthed(c, items) ? 2 : 0, "itemList", list);
    }

    private static boolean allAuthed(JSONObject c, String[] items) {
        for (String item : items) if (!c.getBooleanValue(item)) return false;
        return true;
    }

    private JSONObject idcardAuth(JSONObject u, Http.Request r) {
        JSONObject b = parseBody(r.text) instanceof JSONObject o ? o : null;
        if (b == null) return fail("请求格式错误");
        String name = str(b, "name");
        String cardNo = str(b, "cardNo");
        String front = str(b, "frontImg");
        String back = str(b, "backImg");
        String head = str(b, "headImg");
        if (name.isEmpty() || cardNo.isEmpty() || front.isEmpty() || back.isEmpty()) {
            return fail("请填写完整的身份信息并上传身份证正反面照片");
        }
        byte[] frontBytes = decodeBase64(front);
        byte[] backBytes = decodeBase64(back);
        byte[] headBytes = head.isEmpty() ? null : decodeBase64(head);
        if (frontBytes == null || backBytes == null || (!head.isEmpty() && headBytes == null)) return fail("照片数据无法识别");
        JSONObject old = u.getJSONObject("identity");
        JSONObject id = obj("name", name, "cardNo", cardNo);
        for (String k : new String[] {"nation", "gender", "address", "validDateBegin", "validDateEnd", "agency"}) {
            id.put(k, b.getString(k));
        }
        id.put("frontImg", saveImage(frontBytes));
        id.put("backImg", saveImage(backBytes));
        id.put("headImg", headBytes == null ? null : saveImage(headBytes));
        id.put("facePhoto", old == null ? null : old.getString("facePhoto"));
        u.put("identity", id);
        JSONObject c = u.getJSONObject("certification");
        c.put("IDCARD_REALNAME", true);
        c.put("IDCARD_PHOTO", true);
        return ok("身份证认证成功", id.getString("headImg"));
    }

    private JSONObject faceAuth(JSONObject u, Http.Request r) {
        JSONObject id = u.getJSONObject("identity");
        if (id == null) return fail("请先完成身份证认证");
        List<byte[]> images = new ArrayList<>();
        for (byte[] file : r.files) {
            if (file.length > 0) images.add(file);
        }
        if (images.size() < 4) return fail("请上传完整的活体照片");
        String face = saveImage(images.get(0));
        id.put("facePhoto", face);
        id.put("faceDescription", r.p("description"));
        u.getJSONObject("certification").put("IDCARD_FACE", true);
        return ok("活体认证成功", face);
    }

    private JSONObject idCardInfo(JSONObject u, Http.Request r) {
        JSONObject id = u.getJSONObject("identity");
        return ok("成功", id == null ? null : obj("name", id.getString("name"), "cardNo", id.getString("cardNo"),
                "frontImg", id.getString("frontImg"), "backImg", id.getString("backImg"),
                "facePhoto", id.getString("facePhoto")));
    }

    private JSONObject saveWork(JSONObject u, Http.Request r) {
        String name = r.p("companyName");
        String phone = r.p("companyPhone");
        String address = r.p("companyAddress");
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) return fail("请填写完整的工作信息");
        u.put("work", obj("companyName", name, "companyPhone", phone, "companyAddress", address));
        u.getJSONObject("certification").put("COMPANY_INFO", true);
        return ok("保存成功", null);
    }

    private JSONObject saveContacts(JSONObject u, Http.Request r) {
        JSONArray list = parseBody(r.text) instanceof JSONArray a ? a : null;
        if (list == null || list.size() < 2) return fail("请填写完整的联系人信息");
        JSONArray contacts = new JSONArray();
        for (Object o : list) {
            if (!(o instanceof JSONObject c) || str(c, "relation").isEmpty() || str(c, "name").isEmpty()
                    || str(c, "phone").isEmpty()) {
                return fail("请填写完整的联系人信息");
            }
            contacts.add(obj("relation", str(c, "relation"), "name", str(c, "name"), "phone", str(c, "phone")));
        }
        u.put("contacts", contacts);
        u.getJSONObject("certification").put("CONTACT_INFO", true);
        return ok("保存成功", null);
    }

    private JSONObject saveAddress(JSONObject u, Http.Request r) {
        JSONObject c = u.getJSONObject("certification");
        if (!allAuthed(c, PERSONAL_ITEMS)) return fail("请先完成工作、联系人和银行卡认证");
        JSONObject old = u.getJSONObject("address");
        JSONObject a = obj("id", old != null && old.getString("id") != null ? old.getString("id") : newId());
        for (String k : new String[] {"province", "city", "district", "street", "residenceTimeValue"}) {
            if (r.p(k).isEmpty()) return fail("请填写完整的地址信息");
            a.put(k, r.p(k));
        }
        u.put("address", a);
        return ok("保存成功", null);
    }

    // ---------------------------------------------------------------- bank card and carrier (phone) certification

    private JSONObject bindBank(JSONObject u, Http.Request r) {
        String cardNo = r.p("cardNo").replace(" ", "");
        if (!cardNo.matches("\\d{12,19}")) return fail("银行卡号应为12到19位数字");
        JSONObject bank = null;
        for (Object o : banks) {
            if (((JSONObject) o).getString("id").equals(r.p("bankId"))) bank = (JSONObject) o;
        }
        if (bank == null) return fail("请选择支持的银行");
        String phone = r.p("phone");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的银行预留手机号");
        String orderId = newId();
        String code = sendCode(phone);
        bindOrders.put(orderId, obj("orderId", orderId, "userId", u.getString("id"), "cardNo", cardNo,
                "bankName", bank.getString("bankName"), "phone", phone, "code", code));
        return ok("验证码已发送", obj("orderId", orderId, "status", "TO_VALIDATE", "msg", "验证码已发送"));
    }

    private JSONObject confirmBindCard(JSONObject u, Http.Request r) {
        JSONObject order = bindOrders.get(r.p("orderId"));
        if (order == null || !order.getString("userId").equals(u.getString("id"))) return fail("绑卡订单不存在");
        String orderId = order.getString("orderId");
        if (!order.getString("code").equals(r.p("code"))) {
            return ok("验证码错误", obj("orderId", orderId, "status", "TO_VALIDATE", "msg", "验证码错误"));
        }
        bindOrders.remove(orderId);
        u.put("card", obj("cardNo", order.getString("cardNo"), "bankName", order.getString("bankName"),
                "cardMobile", order.getString("phone"), "balance", newCardBalance));
        u.getJSONObject("certification").put("BANKCARD_INFO", true);
        return ok("绑卡成功", obj("orderId", orderId, "status", "BIND_SUCCESS", "msg", "绑卡成功"));
    }

    private JSONObject bankCardInfo(JSONObject u, Http.Request r) {
        JSONObject card = u.getJSONObject("card");
        return ok("成功", card == null ? null
                : obj("cardNo", card.getString("cardNo"), "bankName", card.getString("bankName"),
                "cardMobile", card.getString("cardMobile")));
    }

    private JSONObject phoneGetCode(JSONObject u, Http.Request r) {
        JSONObject c = u.getJSONObject("certification");
        if (!allAuthed(c, IDENTITY_ITEMS) || !allAuthed(c, PERSONAL_ITEMS)) return fail("请先完成身份和个人信息认证");
        if (r.p("password").isEmpty()) return fail("请输入服务密码");
        String taskId = newId();
        String code = sendCode(u.getString("phone"));
        phoneTasks.put(taskId, obj("taskId", taskId, "userId", u.getString("id"), "code", code));
        return ok("验证码已发送", obj("taskId", taskId));
    }

    private JSONObject phoneTask(JSONObject u, String taskId) {
        JSONObject task = phoneTasks.get(taskId);
        return task != null && task.getString("userId").equals(u.getString("id")) ? task : null;
    }

    private JSONObject phoneRetryCode(JSONObject u, Http.Request r) {
        JSONObject task = phoneTask(u, r.p("task_id"));
        if (task == null) return fail("认证任务不存在");
        task.put("code", sendCode(u.getString("phone")));
        return ok("验证码已发送", obj("taskId", task.getString("taskId")));
    }

    private JSONObject phoneSubmit(JSONObject u, Http.Request r) {
        JSONObject task = phoneTask(u, r.p("task_id"));
        if (task == null) return fail("认证任务不存在");
        if (!task.getString("code").equals(r.p("code"))) return fail("验证码错误");
        phoneTasks.remove(task.getString("taskId"));
        u.getJSONObject("certification").put("phone", 1);
        return ok("提交成功", obj("taskId", task.getString("taskId")));
    }

    private JSONObject complete(JSONObject u, Http.Request r) {
        JSONObject c = u.getJSONObject("certification");
        if (!allAuthed(c, IDENTITY_ITEMS) || !allAuthed(c, PERSONAL_ITEMS) || c.getIntValue("phone") != 2) {
            return fail("请先完成全部认证");
        }
        if (u.getIntValue("status") == 4) return fail("您的额度已经被冻结");
        u.put("status", 3);
        u.put("borrowStatus", 1);
        return ok("提交成功", null);
    }

    // ---------------------------------------------------------------- loans

    private JSONObject borrowApply(JSONObject u, Http.Request r) {
        if (u.getIntValue("status") == 4) return fail("您的额度已经被冻结");
        if (u.getIntValue("borrowStatus") != 1) return fail("请先完成认证并通过审核");
        BigDecimal credit = new BigDecimal(u.getString("creditMoney"));
        BigDecimal money = wholeNumber(r.p("money"));
        if (money == null || money.compareTo(BigDecimal.valueOf(1000)) < 0 || money.compareTo(credit) > 0) {
            return fail("借款金额应为1000到" + credit.toPlainString() + "之间的整数");
        }
        BigDecimal term = wholeNumber(r.p("term"));
        if (term == null || term.signum() <= 0 || term.compareTo(BigDecimal.valueOf(3650)) > 0) return fail("借款期限不正确");
        for (Object o : u.getJSONArray("loans")) {
            if (((JSONObject) o).get("realRepaymentTime") == null) return fail("您有未还清的借款");
        }
        JSONObject loan = newLoan(money, term.intValue(), System.currentTimeMillis());
        u.getJSONArray("loans").add(loan);
        return ok("申请成功", view(loan));
    }

    private JSONObject newLoan(BigDecimal money, int term, long fangTime) {
        return obj("id", String.valueOf(nextLoanId++), "totalMoney", money.toPlainString(), "loanTerm", term,
                "fee", money.multiply(rate).multiply(BigDecimal.valueOf(term)), "fangTime", fangTime, "repaymentDate", fangTime + term * DAY,
                "realRepaymentTime", null);
    }

    private static JSONObject view(JSONObject loan) {
        return obj("id", loan.getString("id"), "totalMoney", loan.getString("totalMoney"),
                "loanTerm", loan.getIntValue("loanTerm"), "fee", loan.get("fee"), "fangTime", loan.getLong("fangTime"),
                "repaymentDate", loan.getLong("repaymentDate"), "realRepaymentTime", loan.getLong("realRepaymentTime"));
    }

    /** The user's loans, newest first. */
    private static List<JSONObject> newestFirst(JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : u.getJSONArray("loans")) list.add((JSONObject) o);
        list.sort(Comparator.comparingLong((JSONObject l) -> l.getLongValue("fangTime"))
                .thenComparingLong(l -> Long.parseLong(l.getString("id"))).reversed());
        return list;
    }

    private static JSONObject loanOf(JSONObject u, String id) {
        for (Object o : u.getJSONArray("loans")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        return null;
    }

    private JSONObject borrowList(JSONObject u, Http.Request r) {
        List<JSONObject> loans = newestFirst(u);
        BigDecimal p = wholeNumber(r.p("page"));
        int page = p == null || p.signum() <= 0 || p.compareTo(BigDecimal.valueOf(1_000_000)) > 0 ? 1 : p.intValue();
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(loans.size(), page * PAGE_SIZE); i++) {
            data.add(view(loans.get(i)));
        }
        JSONObject answer = ok("成功", data);
        answer.put("totalPage", (loans.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return answer;
    }

    private JSONObject borrowInfo(JSONObject u, Http.Request r) {
        JSONObject loan = loanOf(u, r.p("borrowId"));
        return loan == null ? fail("借款不存在") : ok("成功", view(loan));
    }

    private JSONObject borrowProgress(JSONObject u, Http.Request r) {
        List<JSONObject> loans = newestFirst(u);
        if (loans.isEmpty()) return ok("成功", obj("data", null, "status", 0));
        JSONObject newest = loans.get(0);
        return ok("成功", obj("data", newest.getString("id"), "status", newest.get("realRepaymentTime") == null ? 5 : 7));
    }

    private JSONObject repayment(JSONObject u, Http.Request r) {
        JSONObject loan = loanOf(u, r.p("repaymentId"));
        if (loan == null) return fail("借款不存在");
        if (loan.get("realRepaymentTime") != null) return fail("该笔借款已还清");
        JSONObject card = u.getJSONObject("card");
        BigDecimal owed = new BigDecimal(loan.getString("totalMoney"));
        if (card == null) return fail("请先绑定银行卡");
        if (new BigDecimal(card.getString("balance")).compareTo(owed) < 0) {
            return obj("code", 2, "msg", "银行卡余额不足", "data", null, "totalPage", 0); // code 2: balance short
        }
        card.put("balance", new BigDecimal(card.getString("balance")).subtract(owed).toPlainString());
        loan.put("realRepaymentTime", System.currentTimeMillis());
        return ok("还款成功", null);
    }

    /** What is due on an unpaid loan: its amount and due date. */
    private JSONObject repaymentConfirm(JSONObject u, Http.Request r) {
        JSONObject loan = loanOf(u, r.p("repaymentId"));
        if (loan == null) return fail("借款不存在");
        if (loan.get("realRepaymentTime") != null) return fail("该笔借款已还清");
        return ok("成功", obj("repayMoney", loan.getString("totalMoney"), "repaymentDate", loan.getLong("repaymentDate")));
    }

    private JSONObject feedback(JSONObject u, Http.Request r) {
        if (!r.p("questionType").matches("[1-6]")) return fail("请选择问题类型");
        if (r.p("questionContent").isEmpty()) return fail("请填写反馈内容");
        u.getJSONArray("feedback").add(obj("id", newId(), "questionType", r.p("questionType"),
                "questionContent", r.p("questionContent"), "time", System.currentTimeMillis()));
        return ok("提交成功", null);
    }

    // ---------------------------------------------------------------- pay pages (web views of the app)

    private void page(HttpExchange ex, String p, Http.Request r) throws IOException {
        String id = r.p("repaymentId");
        String userId = r.p("userId");
        JSONObject loan = null;
        for (JSONObject u : users.values()) {
            // the bank pages name the user too: the loan must be that user's
            boolean ownerOk = userId.isEmpty() || p.startsWith("payEbj") || userId.equals(u.getString("id"));
            if (ownerOk && loanOf(u, id) != null) loan = loanOf(u, id);
        }
        String q = "userId=" + Http.enc(userId) + "&repaymentId=" + Http.enc(id);
        switch (p) {
            case "payLianlian/pay/active", "payEbj/pay/alipay" -> {
                if (loan == null) {
                    Http.html(ex, 404, "借款不存在", "<p>借款不存在：" + Http.esc(id) + "</p>");
                } else if (loan.get("realRepaymentTime") != null) {
                    Http.html(ex, 200, "已还清", "<p>该笔借款已还清</p>");
                } else {
                    String href = p.startsWith("payEbj") ? "alipays://platformapi/startapp?appId=20000067&repaymentId="
                            + Http.enc(id) : BASE + "payLianlian/pay/do?" + q;
                    String label = p.startsWith("payEbj") ? "打开支付宝付款" : "确认支付";
                    // the href holds URL-encoded values only, so it goes in as is (with a plain "&")
                    Http.html(ex, 200, "还款", "<p>借款编号：" + Http.esc(id) + "</p>\n<p>应还金额：<b>"
                            + Http.esc(loan.getString("totalMoney")) + "</b> 元</p>\n<p><a href=\"" + href + "\">"
                            + label + "</a></p>");
                }
            }
            case "payLianlian/pay/do" -> {
                if (loan == null) {
                    Http.html(ex, 404, "借款不存在", "<p>借款不存在：" + Http.esc(id) + "</p>");
                    return;
                }
                if (loan.get("realRepaymentTime") == null) loan.put("realRepaymentTime", System.currentTimeMillis());
                Http.redirect(ex, BASE + "payLianlian/zgqbpaylianlianfinish?repaymentId=" + Http.enc(id));
            }
            case "payLianlian/zgqbpaylianlianfinish" ->
                    Http.html(ex, 200, "支付完成", "<p>支付完成</p>\n<p>借款编号：" + Http.esc(id) + "</p>");
            default -> Http.html(ex, 404, "页面不存在", "<p>页面不存在</p>");
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject ok(String msg, Object data) {
        return obj("code", 0, "msg", msg, "data", data, "totalPage", 0);
    }

    private static JSONObject fail(String msg) {
        return obj("code", 1, "msg", msg, "data", null, "totalPage", 0);
    }

    /** An ordered JSONObject from key, value, key, value... */
    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** A deep copy, so that answers never hand out the live state. */
    private static Object copy(Object o) {
        return o == null ? null : JSON.parse(JSON.toJSONString(o), Feature.OrderedField);
    }

    private static Object parseBody(String text) {
        try {
            return JSON.parse(text);
        } catch (RuntimeException e) { // JSONException and others on broken input
            return null;
        }
    }

    private static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v.trim();
    }

    private static BigDecimal wholeNumber(String s) {
        try {
            BigDecimal v = new BigDecimal(s);
            return v.stripTrailingZeros().scale() <= 0 ? v.setScale(0) : null;
        } catch (NumberFormatException | ArithmeticException e) {
            return null;
        }
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone, code);
        System.out.println("[SMS] " + phone + ": " + code);
        System.out.flush();
        return code;
    }

    private String saveImage(byte[] bytes) {
        String name = "img" + newId() + (isPng(bytes) ? ".png" : ".jpg");
        images.put(name, bytes);
        return name;
    }

    private static boolean isPng(byte[] b) {
        return b.length >= 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
    }

    /** Base64 to bytes; null when it is not Base64. */
    private static byte[] decodeBase64(String s) {
        try {
            byte[] b = Base64.getDecoder().decode(s);
            return b.length == 0 ? null : b;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
