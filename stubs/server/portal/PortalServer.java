// Stand-in for the portal's web services: a small HTTP server keeping the portal's state in memory.
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Serves {@code /webservices/}, {@code /CDMR/} and {@code /billing/} + {@code <Service>.asmx/<Method>}, GET query or
 * POST form with {@code Request} (AES of a JSON body, or "") and {@code Keydata} (AES of {"UserID", "Token"}).
 * Replies {"Status", "Message", "Data"}, the last two both holding the AES of the payload text.
 */
public class PortalServer {

    /** A handler returns the payload of a SUCCESS reply, or throws Failure for a FAILURE reply. */
    interface Handler {
        String handle(JsonObject body, User caller) throws Exception;
    }

    static class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    /** A portal member, as in portal-data.json. */
    static class User {
        String id, name, password, role, mobile, parentId, profileName, email;
        double balance, dmtBalance;
        List<String> devices = new ArrayList<>();
    }

    /** A money transfer sender, and a beneficiary of one: verified once the OTP sent for it comes back. */
    static class Sender {
        String id, mobile;
    }

    static class Beneficiary {
        String id, senderId, account, otp;
        boolean verified;
    }

    /** The shape of portal-data.json. */
    static class Data {
        String minVersion;
        List<User> users;
        List<Map<String, String>> notifications;
        /** Recharges, newest last, with the keys the app's HistoryItem reads. */
        List<Map<String, Object>> recharges;
        /** Complaints {ID, UserID (who filed it), Subject, CustomerNumber, OperatorID, RechargeID, Amount, Description, Status, Date}. */
        List<Map<String, Object>> complaints;
        /** Balance transfers {SenderID, ReceiverID, Amount, Type, BalanceType, Date}. */
        List<Map<String, Object>> transfers;
        /** Stock requests: the app's body plus UserID, Status and Date. */
        List<Map<String, Object>> stockRequests;
        /** Commission structure rows {OperatorName, ServiceName, RetailerCommission, DistCommission}. */
        List<Map<String, Object>> commissions;
        /** Operator id to name; R-offers and plans [{Amount, Description}] by operator name; DTH subscribers. Names match ignoring case. */
        Map<String, String> operators;
        Map<String, List<Map<String, String>>> offers, plans;
        List<Map<String, String>> dthUsers;
        /** Banks {bank_name, branch_ifsc}; bank accounts {AccountNo, IFSC, Holder}. */
        List<Map<String, String>> banks, accounts;
        List<Sender> senders;
        List<Beneficiary> beneficiaries;
        /** Money transfers, with the keys the app's TransferDetails reads and AgentID. */
        List<Map<String, Object>> moneyTransfers;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d/M/uuuu"),
            DATE_TIME = DateTimeFormatter.ofPattern("dd/MM/uuuu HH:mm:ss");
    private static final Set<String> PREFIXES = Set.of("webservices", "cdmr", "billing");
    /** Routes answered without a valid Keydata. */
    private static final Set<String> OPEN = Set.of(
            "loginuser.asmx/selectuser", "loginuser.asmx/selectuserwithotp", "forgotpassword.asmx/resetpassword");

    /** Lower-cased "service.asmx/method" to its handler. */
    private final Map<String, Handler> routes = new HashMap<>();
    private final Data data;
    private final Map<String, User> usersByName = new LinkedHashMap<>();
    /** By user id: token of the last login, pending OTP, password set by the last reset. */
    private final Map<String, String> tokens = new HashMap<>(), otps = new HashMap<>(), resetPasswords = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private HttpServer http;

    private PortalServer(Data data) {
        this.data = data;
        for (User u : data.users) {
            usersByName.put(u.name.toLowerCase(), u);
        }
        routes.put("loginuser.asmx/selectuser", this::selectUser);
        routes.put("loginuser.asmx/selectuserwithotp", this::selectUserWithOtp);
        routes.put("forgotpassword.asmx/resetpassword", this::resetPassword);
        routes.put("selectnotification.asmx/selectnotification", this::selectNotification);
        routes.put("loginuser.asmx/selectbalance", this::selectBalance);
        routes.put("lasttenrechargedetails.asmx/lasttenrechargereport", this::lastTenRecharges);
        routes.put("commisionstructure.asmx/selectcommissionreport", (body, caller) -> GSON.toJson(data.commissions));
        routes.put("complaint.asmx/complaintreport", this::complaintReport);
        routes.put("quicksearch.asmx/selectrechargereport", this::searchNumber);
        routes.put("balancerequest.asmx/balrequest", this::stockRequest);
        routes.put("balancerequest.asmx/requestreport", (body, caller) -> GSON.toJson(mine(data.stockRequests, "UserID", caller)));
        routes.put("balancetransferreport.asmx/balancetransfer",
                (body, caller) -> GSON.toJson(between(mine(data.transfers, "SenderID", caller), body, "FromDate", "ToDate")));
        routes.put("balancetransferreport.asmx/balancereceive",
                (body, caller) -> GSON.toJson(between(mine(data.transfers, "ReceiverID", caller), body, "FromDate", "ToDate")));
        routes.put("datewisereport.asmx/rechargereport", this::dayReport);
        routes.put("changepassword.asmx/updatepassword", this::changePassword);
        routes.put("changemobileno.asmx/updatemobile", this::changeMobile);
        routes.put("androidrecharge.asmx/recharge", this::recharge);
        routes.put("roffers.asmx/select", (body, caller) -> list(data.offers, body, "offers"));
        routes.put("simpleplans.asmx/select", (body, caller) -> list(data.plans, body, "plans"));
        routes.put("simpleplans.asmx/selectdthplans", (body, caller) -> list(data.plans, body, "plans"));
        routes.put("simpleplans.asmx/selectdthuser", this::selectDthUser);
        routes.put("cmoneytransferandroid.asmx/getbankdetails", this::bankDetails);
        routes.put("cmoneytransferandroid.asmx/senderregistration", this::senderRegistration);
        routes.put("cmoneytransferandroid.asmx/beneficiaryregistration", this::beneficiaryRegistration);
        routes.put("cmoneytransferandroid.asmx/beneficiaryotpverification", this::beneficiaryOtp);
        routes.put("cmoneytransferandroid.asmx/beneficiaryresendotp", this::beneficiaryResendOtp);
        routes.put("cmoneytransferandroid.asmx/verifybeneficiaryaccount", this::verifyAccount);
        routes.put("cmoneytransferandroid.asmx/transferamount", this::transferAmount);
        routes.put("cmoneytransferandroid.asmx/moneytransferreport",
                (body, caller) -> GSON.toJson(between(mine(data.moneyTransfers, "AgentID", caller), body, "FromDate", "ToDate")));
        routes.put("downlinereport.asmx/downlinemember", this::downlineMembers);
        routes.put("balancetransfer.asmx/baltransfer", this::balTransfer);
        routes.put("balancereverse.asmx/balreverse", this::balReverse);
        routes.put("useractivation.asmx/userregistration", this::activateUser);
        routes.put("complaint.asmx/complaintinsert", this::complaintInsert);
    }

    /** Loads the file named by system property portal.data and serves on 127.0.0.1:port (0: any free port). */
    public static PortalServer start(int port) throws IOException {
        Data data;
        try (Reader in = Files.newBufferedReader(Path.of(System.getProperty("portal.data", "stubs/server/portal-data.json")))) {
            data = GSON.fromJson(in, Data.class);
        }
        PortalServer server = new PortalServer(data);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::exchange);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        String base = "http://127.0.0.1:" + start(Integer.getInteger("portal.port", 8080)).port() + "/";
        System.out.println("baseApiUrl        " + base + "webservices/");
        System.out.println("paymentGatewayUrl " + base + "CDMR/");
        System.out.println("billingUrl        " + base + "billing/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- State for the tests ----

    /** The OTP issued to the user and not used yet, or null. */
    public synchronized String lastOtp(String userName) {
        return otps.get(user(userName).id);
    }

    /** The password set by the user's last reset, or null. */
    public synchronized String lastPassword(String userName) {
        return resetPasswords.get(user(userName).id);
    }

    /** The token of the user's last login, or null. */
    public synchronized String token(String userName) {
        return tokens.get(user(userName).id);
    }

    /** Recharge wallet balance. */
    public synchronized double balance(String userName) {
        return user(userName).balance;
    }

    /** Money transfer (DMT) wallet balance. */
    public synchronized double dmtBalance(String userName) {
        return user(userName).dmtBalance;
    }

    /** The user's mobile number. */
    public synchronized String mobile(String userName) {
        return user(userName).mobile;
    }

    /** The stock requests recorded, oldest first. */
    public synchronized List<Map<String, Object>> stockRequests() {
        return new ArrayList<>(data.stockRequests);
    }

    /** The last recharge recorded. */
    public synchronized Map<String, Object> lastRecharge() {
        return data.recharges.get(data.recharges.size() - 1);
    }

    /** What the server logged, including OTPs and new passwords "sent to the registered mobile". */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    private User user(String userName) {
        User u = usersByName.get(userName.toLowerCase());
        if (u == null) {
            throw new IllegalArgumentException("No user " + userName);
        }
        return u;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/", 3);
        String route = path.length == 3 ? path[2].toLowerCase() : "";
        Handler handler = path.length == 3 && PREFIXES.contains(path[1].toLowerCase()) ? routes.get(route) : null;
        if (handler == null) {
            reply(ex, 404, "No service " + ex.getRequestURI().getPath());
            return;
        }
        String form = "POST".equalsIgnoreCase(ex.getRequestMethod())
                ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : ex.getRequestURI().getRawQuery();
        Map<String, String> params = new HashMap<>();
        for (String pair : form == null ? new String[0] : form.split("&")) {
            String[] kv = pair.split("=", 2);
            // Base64 has no spaces: a space is a '+' that the client did not escape.
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8).replace(' ', '+'));
        }
        String status = "SUCCESS", payload;
        try {
            payload = answer(route, handler, params.get("Request"), params.get("Keydata"));
        } catch (Failure f) {
            status = "FAILURE";
            payload = f.getMessage();
        } catch (Exception e) {
            status = "FAILURE";
            payload = "Invalid request";
            log(route + ": " + e);
        }
        Map<String, String> body = new LinkedHashMap<>();
        body.put("Status", status);
        try {
            String encrypted = Aes.encrypt(payload);
            body.put("Message", encrypted);
            body.put("Data", encrypted);
        } catch (Exception e) {
            throw new IOException(e);
        }
        reply(ex, 200, GSON.toJson(body));
    }

    private synchronized String answer(String route, Handler handler, String request, String keydata) throws Exception {
        JsonObject body = request == null || request.isEmpty()
                ? new JsonObject() : JsonParser.parseString(Aes.decrypt(request)).getAsJsonObject();
        User caller = null;
        if (!OPEN.contains(route)) {
            caller = caller(keydata);
            if (caller == null) {
                throw new Failure("Invalid token");
            }
        }
        return handler.handle(body, caller);
    }

    /** The user whose Keydata carries the token of their last login, else null. */
    private User caller(String keydata) {
        try {
            JsonObject key = JsonParser.parseString(Aes.decrypt(keydata)).getAsJsonObject();
            String id = text(key, "UserID");
            if (!text(key, "Token").equals(tokens.get(id))) {
                return null;
            }
            return data.users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static void reply(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", code == 200 ? "application/json; charset=utf-8" : "text/plain");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private synchronized void log(String line) {
        System.out.println("[portal] " + line);
        log.add(line);
    }

    private static String digits(int count) {
        StringBuilder s = new StringBuilder();
        while (s.length() < count) {
            s.append(RANDOM.nextInt(10));
        }
        return s.toString();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- Services ----

    /** LoginUser.asmx/SelectUser {UserName, Password, IpAddress, UserType, AndroidVersion}. */
    private String selectUser(JsonObject body, User none) {
        User u = checkLogin(body);
        String device = text(body, "IpAddress");
        if (!u.devices.contains("*") && (device.isEmpty() || !u.devices.contains(device))) {
            String otp = digits(6);
            otps.put(u.id, otp);
            log("OTP for " + u.name + ": " + otp);
            return GSON.toJson("OTP send on registered mobile number");
        }
        return session(u);
    }

    /** LoginUser.asmx/SelectUserWithOTP {UserName, Password, IpAddress, OTP, AndroidVersion}. */
    private String selectUserWithOtp(JsonObject body, User none) {
        User u = checkLogin(body);
        String otp = otps.get(u.id);
        if (otp == null || !otp.equals(text(body, "OTP"))) {
            throw new Failure("Invalid OTP");
        }
        otps.remove(u.id);
        String device = text(body, "IpAddress");
        if (!device.isEmpty() && !u.devices.contains(device)) {
            u.devices.add(device);
        }
        return session(u);
    }

    /** ForgotPassword.asmx/ResetPassword {MobileNo}: a new password goes to the registered mobile (the log). */
    private String resetPassword(JsonObject body, User none) {
        String mobile = text(body, "MobileNo");
        User u = data.users.stream().filter(x -> x.mobile.equals(mobile)).findFirst()
                .orElseThrow(() -> new Failure("Mobile number not registered"));
        u.password = digits(8);
        resetPasswords.put(u.id, u.password);
        log("New password for " + u.name + ": " + u.password);
        return "Password sent on registered mobile number";
    }

    /** selectNotification.asmx/selectNotification, empty body: [{Title, Message}]. */
    private String selectNotification(JsonObject body, User caller) {
        return GSON.toJson(data.notifications);
    }

    /** LoginUser.asmx/SelectBalance, empty body: [{Balance, RechargeBalance, DMTBalance}] of the caller. */
    private String selectBalance(JsonObject body, User caller) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Balance", caller.balance);
        m.put("RechargeBalance", caller.balance);
        m.put("DMTBalance", caller.dmtBalance);
        return GSON.toJson(List.of(m));
    }

    /** LastTenRechargeDetails.asmx/LastTenRechargeReport, empty body: the caller's last ten recharges, newest first. */
    private String lastTenRecharges(JsonObject body, User caller) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = data.recharges.size() - 1; i >= 0 && mine.size() < 10; i--) {
            if (caller.id.equals(data.recharges.get(i).get("AgentID"))) {
                mine.add(data.recharges.get(i));
            }
        }
        return GSON.toJson(mine);
    }

    /** DownlineReport.asmx/DownlineMember, empty body: [{MemberID, Name, MobileNumber, Role, ParentID, Balance}]. */
    private String downlineMembers(JsonObject body, User caller) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : downline(caller)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("MemberID", u.id);
            m.put("Name", u.profileName);
            m.put("MobileNumber", u.mobile);
            m.put("Role", u.role);
            m.put("ParentID", u.parentId);
            m.put("Balance", u.balance);
            list.add(m);
        }
        return GSON.toJson(list);
    }

    /** The users under the caller: their children, or for the Admin every descendant. */
    private List<User> downline(User caller) {
        List<User> members = new ArrayList<>();
        for (User u : data.users) {
            for (User p = byId(u.parentId); p != null; p = "Admin".equals(caller.role) ? byId(p.parentId) : null) {
                if (p == caller) {
                    members.add(u);
                    break;
                }
            }
        }
        return members;
    }

    private User byId(String id) {
        return data.users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    /** BalanceTransfer.asmx/BalTransfer {SenderID (the caller or a member), ReceiverID, Amount, Type, BalanceType, ..}. */
    private String balTransfer(JsonObject body, User caller) {
        User from = caller.id.equals(text(body, "SenderID")) ? caller : member(body, caller, "SenderID");
        return move(body, from, member(body, caller, "ReceiverID"), "Balance transferred successfully");
    }

    /** BalanceReverse.asmx/BalReverse {SenderID (the member), ReceiverID, Amount, Type, BalanceType, ..}: back to the caller. */
    private String balReverse(JsonObject body, User caller) {
        return move(body, member(body, caller, "SenderID"), caller, "Balance reversed successfully");
    }

    private User member(JsonObject body, User caller, String key) {
        String id = text(body, key);
        return downline(caller).stream().filter(u -> u.id.equals(id)).findFirst()
                .orElseThrow(() -> new Failure("Unknown Error"));
    }

    /** Moves Amount of the BalanceType wallet (DMT or Recharge) and records the transfer. */
    private String move(JsonObject body, User from, User to, String done) {
        double amount = Double.parseDouble(text(body, "Amount"));
        boolean dmt = "DMT".equalsIgnoreCase(text(body, "BalanceType"));
        if (!(amount > 0) || amount > (dmt ? from.dmtBalance : from.balance)) {
            throw new Failure(amount > 0 ? "Insufficient balance of " + from.profileName : "Invalid amount");
        }
        if (dmt) {
            from.dmtBalance -= amount;
            to.dmtBalance += amount;
        } else {
            from.balance -= amount;
            to.balance += amount;
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("SenderID", from.id);
        t.put("ReceiverID", to.id);
        t.put("Amount", text(body, "Amount"));
        t.put("Type", text(body, "Type"));
        t.put("BalanceType", dmt ? "DMT" : "Recharge");
        t.put("Date", LocalDateTime.now().format(DATE_TIME));
        data.transfers.add(t);
        return done;
    }

    /** UserActivation.asmx/UserRegistration {Name, MobileNumber, EmailID}: a user under the caller, logging in by mobile. */
    private String activateUser(JsonObject body, User caller) {
        User u = new User();
        u.name = u.mobile = text(body, "MobileNumber");
        if (usersByName.containsKey(u.name.toLowerCase()) || data.users.stream().anyMatch(x -> x.mobile.equals(u.mobile))) {
            throw new Failure("Mobile number already registered");
        }
        u.id = String.valueOf(data.users.stream().mapToInt(x -> Integer.parseInt(x.id)).max().orElse(1000) + 1);
        u.password = digits(8);
        u.role = "Distributor".equals(caller.role) ? "Retailer" : "Distributor";
        u.parentId = caller.id;
        u.profileName = text(body, "Name");
        u.email = text(body, "EmailID");
        data.users.add(u);
        usersByName.put(u.name.toLowerCase(), u);
        log("Password for " + u.name + ": " + u.password);
        return "User activated, login " + u.name;
    }

    /** The rows whose key holds the caller's id. */
    private static List<Map<String, Object>> mine(List<Map<String, Object>> rows, String key, User caller) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (caller.id.equals(row.get(key))) {
                mine.add(row);
            }
        }
        return mine;
    }

    /** The day of a date the app sends or the server records: "dd/MM/yyyy", "d /M /yyyy", or either with a time after it. */
    private static LocalDate day(Object date) {
        return LocalDate.parse(String.valueOf(date).replace(" /", "/").split(" ")[0], DAY);
    }

    /** The rows whose Date falls on the days from..to of the body's keys. */
    private static List<Map<String, Object>> between(List<Map<String, Object>> rows, JsonObject body, String from, String to) {
        LocalDate first = day(text(body, from)), last = day(text(body, to));
        List<Map<String, Object>> in = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (!day(row.get("Date")).isBefore(first) && !day(row.get("Date")).isAfter(last)) {
                in.add(row);
            }
        }
        return in;
    }

    /** Complaint.asmx/ComplaintReport {Status, UserID, Date, ToDate}: the caller's complaints of that status filed in the period. */
    private String complaintReport(JsonObject body, User caller) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : between(mine(data.complaints, "UserID", caller), body, "Date", "ToDate")) {
            if (text(body, "Status").equalsIgnoreCase(String.valueOf(c.get("Status")))) {
                rows.add(c);
            }
        }
        return GSON.toJson(rows);
    }

    /** Complaint.asmx/ComplaintInsert {Subject, UserID, CustomerNumber, OperatorID, RechargeID, Amount, Description}: recorded as pending. */
    private String complaintInsert(JsonObject body, User caller) {
        Map<String, Object> r = mine(data.recharges, "AgentID", caller).stream().filter(x -> x.get("ID").equals(text(body, "RechargeID")))
                .findFirst().orElseThrow(() -> new Failure("Invalid recharge"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", String.valueOf(data.complaints.size() + 1));
        m.put("UserID", caller.id);
        for (String key : new String[]{"Subject", "CustomerNumber", "OperatorID", "RechargeID", "Amount", "Description"}) {
            if (text(body, key).isEmpty() || text(body, key).equals("-1")) {
                throw new Failure(key + " is required");
            }
            m.put(key, text(body, key));
        }
        m.put("Status", "Pending");
        m.put("Date", LocalDateTime.now().format(DATE_TIME));
        data.complaints.add(m);
        return "Complaint " + m.get("ID") + " registered for Tx.Id " + r.get("TransactionID");
    }

    /** QuickSearch.asmx/SelectRechargeReport {ConsumerNo}: the caller's recharges to numbers holding it. */
    private String searchNumber(JsonObject body, User caller) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : mine(data.recharges, "AgentID", caller)) {
            if (String.valueOf(r.get("MobileNumber")).contains(text(body, "ConsumerNo"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("TransactionID", r.get("TransactionID"));
                m.put("ConsumerNumber", r.get("MobileNumber"));
                m.put("OpeningBalance", r.get("OpeningBalance"));
                m.put("ClosingBalance", r.get("ClosingBalance"));
                m.put("Amount", r.get("Amount"));
                m.put("DiscountAmount", r.get("Commission"));
                m.put("DOC", r.get("Date"));
                m.put("OperatorName", r.get("OperatorName"));
                m.put("STATUS", r.get("Status"));
                rows.add(m);
            }
        }
        return GSON.toJson(rows);
    }

    /** BalanceRequest.asmx/BalRequest {Amount, PayMode, BankName, ParentID, Remark, UTRNo, BalanceType, Type}: recorded as pending. */
    private String stockRequest(JsonObject body, User caller) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : body.keySet()) {
            m.put(key, text(body, key));
        }
        m.put("UserID", caller.id);
        m.put("Status", "Pending");
        m.put("Date", LocalDateTime.now().format(DATE_TIME));
        data.stockRequests.add(m);
        log("Stock request of " + caller.name + ": " + m);
        return "Stock request of Rs. " + text(body, "Amount") + " sent";
    }

    /** DateWiseReport.asmx/RechargeReport {FromDate, ToDate}: the caller's recharges on those days. */
    private String dayReport(JsonObject body, User caller) {
        return GSON.toJson(between(mine(data.recharges, "AgentID", caller), body, "FromDate", "ToDate"));
    }

    /** ChangePassword.asmx/UpdatePassword {OldPassword, NewPassword}. */
    private String changePassword(JsonObject body, User caller) {
        if (!caller.password.equals(text(body, "OldPassword"))) {
            throw new Failure("Old password is wrong");
        }
        caller.password = text(body, "NewPassword");
        return "Password changed successfully";
    }

    /** ChangeMobileNo.asmx/UpdateMobile {OldMobileNo, NewMobileNo}. */
    private String changeMobile(JsonObject body, User caller) {
        if (!caller.mobile.equals(text(body, "OldMobileNo"))) {
            throw new Failure("Old mobile number is wrong");
        }
        if (!text(body, "NewMobileNo").matches("[0-9]{10}")) {
            throw new Failure("Please enter valid mobile number");
        }
        caller.mobile = text(body, "NewMobileNo");
        return "Mobile number changed successfully";
    }

    /** AndroidRecharge.ASMX/Recharge {OperatorId, Amount, ConsumerNo, ServiceID, DeviceId, RechargePin}: paid from the caller's wallet. */
    private String recharge(JsonObject body, User caller) {
        String operator = data.operators.get(text(body, "OperatorId"));
        double amount = Double.parseDouble(text(body, "Amount"));
        if (operator == null) {
            throw new Failure("Invalid operator");
        }
        if (amount > caller.balance) {
            throw new Failure("Insufficient balance");
        }
        String id = String.valueOf(data.recharges.size() + 1), tx = "TX" + (1000000 + data.recharges.size() + 1);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("ID", id);
        r.put("AgentID", caller.id);
        r.put("TransactionID", tx);
        r.put("Date", LocalDateTime.now().format(DATE_TIME));
        r.put("Status", "SUCCESS");
        r.put("MobileNumber", text(body, "ConsumerNo"));
        r.put("Amount", amount);
        r.put("OperatorName", operator);
        r.put("Opcode", text(body, "OperatorId").matches("[0-9]+") ? text(body, "OperatorId") : null); // a number, as the app reads it
        r.put("Type", Integer.valueOf(text(body, "ServiceID")));
        r.put("OpeningBalance", caller.balance);
        caller.balance -= amount;
        r.put("ClosingBalance", caller.balance);
        r.put("Commission", String.format(Locale.ROOT, "%.2f", amount * commissionRate(operator, caller) / 100));
        data.recharges.add(r);
        return "Recharge of Rs " + amount + " to " + r.get("MobileNumber") + " is successful, Tx.Id " + tx;
    }

    /** The caller's commission in percent on a recharge of this operator: its structure row's retailer or distributor rate, else 0. */
    private double commissionRate(String operator, User caller) {
        return data.commissions.stream().filter(c -> operator.equalsIgnoreCase((String) c.get("OperatorName")))
                .mapToDouble(c -> Double.parseDouble((String) c.get("Retailer".equals(caller.role) ? "RetailerCommission" : "DistCommission")))
                .findFirst().orElse(0);
    }

    /** ROffers.asmx/Select, SimplePlans.asmx/Select and SelectDTHPlans {OperatorName, ...}: that operator's offers or plans. */
    private static String list(Map<String, List<Map<String, String>>> byOperator, JsonObject body, String what) {
        List<Map<String, String>> l = byOperator.entrySet().stream().filter(e -> e.getKey().equalsIgnoreCase(text(body, "OperatorName")))
                .map(Map.Entry::getValue).findFirst().orElse(null);
        if (l == null) {
            throw new Failure("No " + what + " for " + text(body, "OperatorName"));
        }
        return GSON.toJson(l);
    }

    /** SimplePlans.asmx/SelectDTHUser {OperatorName, ConsumerNo}: [{Details: [the subscriber]}]. */
    private String selectDthUser(JsonObject body, User caller) {
        Map<String, String> user = data.dthUsers.stream()
                .filter(u -> u.get("Operator").equalsIgnoreCase(text(body, "OperatorName")) && u.get("ConsumerNo").equals(text(body, "ConsumerNo")))
                .findFirst().orElseThrow(() -> new Failure("Subscriber not found"));
        return GSON.toJson(List.of(Map.of("Details", List.of(user))));
    }

    // ---- Money transfer: CMoneyTransferAndroid.asmx ----

    /** GetBankDetails, no body: {"Data": [{bank_name, branch_ifsc}]}. */
    private String bankDetails(JsonObject body, User caller) {
        return GSON.toJson(Map.of("Data", data.banks));
    }

    /** SenderRegistration {FirstName, LastName, MobileNumber, PINCode}: {Status, Message, SenderID}. */
    private String senderRegistration(JsonObject body, User caller) {
        Sender s = new Sender();
        s.mobile = text(body, "MobileNumber");
        if (data.senders.stream().anyMatch(x -> x.mobile.equals(s.mobile))) {
            throw new Failure("Sender already registered");
        }
        s.id = String.valueOf(2001 + data.senders.size());
        data.senders.add(s);
        return result("SUCCESS", "Sender registered successfully", "SenderID", s.id);
    }

    /** BeneficiaryRegistration {SenderID, FirstName, LastName, SenderNumber, AccountNumber, IFSC}: an OTP to verify it. */
    private String beneficiaryRegistration(JsonObject body, User caller) {
        Beneficiary b = new Beneficiary();
        b.senderId = text(body, "SenderID");
        if (data.senders.stream().noneMatch(x -> x.id.equals(b.senderId))) {
            throw new Failure("Sender not found");
        }
        b.id = String.valueOf(3001 + data.beneficiaries.size());
        b.account = text(body, "AccountNumber");
        data.beneficiaries.add(b);
        return sendOtp(b, "SenderID", b.senderId, "BeneficiaryID", b.id);
    }

    /** BeneficiaryOTPVerification {OTP, SenderID, BeneID}. */
    private String beneficiaryOtp(JsonObject body, User caller) {
        Beneficiary b = beneficiary(body, "BeneID");
        if (b.otp == null || !b.otp.equals(text(body, "OTP"))) {
            throw new Failure("Please enter correct OTP");
        }
        b.otp = null;
        b.verified = true;
        return result("SUCCESS", "Beneficiary added successfully");
    }

    /** BeneficiaryResendOTP {SenderID, BeneficiaryID, ..}: a new OTP replaces the last. */
    private String beneficiaryResendOtp(JsonObject body, User caller) {
        return sendOtp(beneficiary(body, "BeneficiaryID"));
    }

    /** The OTP goes to the sender's registered mobile (the log). */
    private String sendOtp(Beneficiary b, String... more) {
        b.otp = digits(6);
        log("OTP for beneficiary " + b.id + ": " + b.otp);
        return result("SUCCESS", "OTP sent on sender's registered mobile number", more);
    }

    private Beneficiary beneficiary(JsonObject body, String idKey) {
        return data.beneficiaries.stream()
                .filter(b -> b.id.equals(text(body, idKey)) && b.senderId.equals(text(body, "SenderID"))).findFirst()
                .orElseThrow(() -> new Failure(result("FAILURE", "Beneficiary not found")));
    }

    /** VerifyBeneficiaryAccount {BeneficiaryName, Bank, SenderName, BeneficiaryAccountNo, SenderMobileNumber, IFSC}: the holder. */
    private String verifyAccount(JsonObject body, User caller) {
        Map<String, String> a = data.accounts.stream()
                .filter(x -> x.get("AccountNo").equals(text(body, "BeneficiaryAccountNo")) && x.get("IFSC").equalsIgnoreCase(text(body, "IFSC")))
                .findFirst().orElseThrow(() -> new Failure(result("FAILURE", "No such account at this branch")));
        return result("SUCCESS", "Account verified", "BeneficiaryName", a.get("Holder"), "VerificationStatus", "VERIFIED");
    }

    /** TransferAmount {Amount, BeneficiaryID, SenderID, SenderName, SenderMobileNumber, BeneficiaryName, BankName, PaymentType, ..}. */
    private String transferAmount(JsonObject body, User caller) {
        Beneficiary b = beneficiary(body, "BeneficiaryID");
        double amount = Double.parseDouble(text(body, "Amount"));
        if (!b.verified) {
            throw new Failure(result("FAILURE", "Beneficiary not verified"));
        }
        if (amount > caller.dmtBalance) {
            throw new Failure(result("FAILURE", "Insufficient balance in DMT wallet"));
        }
        caller.dmtBalance -= amount;
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("MoneyTransferID", data.moneyTransfers.size() + 1);
        t.put("BillNumber", "BN" + t.get("MoneyTransferID"));
        t.put("AgentID", caller.id);
        t.put("Date", LocalDateTime.now().format(DATE_TIME));
        t.put("Status", "SUCCESS");
        t.put("ProviderRefNo", digits(12));
        t.put("Amount", amount);
        t.put("Charge", 0);
        t.put("UserClosingBalance", caller.dmtBalance);
        for (String key : List.of("SenderName", "SenderMobileNumber", "BeneficiaryName", "PaymentType")) {
            t.put(key, text(body, key));
        }
        t.put("BeneficiaryAccountNo", b.account);
        t.put("Bank", text(body, "BankName"));
        data.moneyTransfers.add(t);
        return result("SUCCESS", String.format("\u20B9 %.2f sent to %s", amount, text(body, "BeneficiaryName")));
    }

    /** {Status, Message, then the key/value pairs}, as the money transfer replies carry them. */
    private static String result(String status, String message, String... more) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("Status", status);
        m.put("Message", message);
        for (int i = 0; i < more.length; i += 2) {
            m.put(more[i], more[i + 1]);
        }
        return GSON.toJson(m);
    }

    private User checkLogin(JsonObject body) {
        if (older(text(body, "AndroidVersion"), data.minVersion)) {
            throw new Failure("Please update android version");
        }
        User u = usersByName.get(text(body, "UserName").toLowerCase());
        if (u == null || !u.password.equals(text(body, "Password"))) {
            throw new Failure("Invalid username or password");
        }
        return u;
    }

    /** A new token for the user, then the one-user list the app reads as ArrayList<UserData>. */
    private String session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.id, token);
        User parent = data.users.stream().filter(p -> p.id.equals(u.parentId)).findFirst().orElse(null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("UserID", u.id);
        m.put("UserName", u.name);
        m.put("UserType", u.role);
        m.put("ProfileStatus", "Active");
        m.put("CurrentBalance", u.balance);
        m.put("DMRBalance", u.dmtBalance);
        m.put("ProfileName", u.profileName);
        m.put("Token", token);
        m.put("MobileNumber", u.mobile);
        m.put("LapuID", "0");
        m.put("ProfileCode", u.role.substring(0, 2).toUpperCase() + u.id);
        m.put("ParentID", u.parentId);
        m.put("ParentName", parent == null ? "" : parent.profileName);
        return GSON.toJson(List.of(m));
    }

    /** Whether dotted version a is older than b ("0.9" < "1.0" < "1.0.1"; missing or non-numeric parts count 0). */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = part(x, i), q = part(y, i);
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    private static int part(String[] parts, int i) {
        try {
            return Integer.parseInt(parts[i].trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
