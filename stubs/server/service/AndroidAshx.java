/*
 * Small working replacement for the app's server, Service/Android.ashx, which can't be had.
 * One context, /Service/Android.ashx, form-encoded POST; the parameter Action picks the work.
 * Its data comes from data.json beside it and is kept in memory while it runs.
 * The app reaches it through the JVM's proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=<port>).
 */
package service;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talbebex.lqb.model.MoneyRecord;
import com.talbebex.lqb.model.TXRecord;
import com.talbebex.lqb.model.User;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class AndroidAshx {

    static class Data {
        Map<String, String> pwd;
        List<User> users;
        List<MoneyRecord> money;
        List<TXRecord> tx;
        List<MoneyRecord> fh;
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final HttpServer server;

    public AndroidAshx(int port) throws IOException {
        try (InputStream in = AndroidAshx.class.getResourceAsStream("data.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Service/Android.ashx", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        for (int b; (b = in.read()) != -1; ) {
            body.write(b);
        }
        Map<String, String> p = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                p.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        byte[] answer = answer(p).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private String answer(Map<String, String> p) {
        String action = String.valueOf(p.get("Action"));
        if (action.equals("Login")) {
            String pwd = p.getOrDefault("pwd", "");
            User u = find(data.users, x -> x.YLUser.phone.equals(p.get("phone")));
            return u == null || pwd.isEmpty() || !pwd.equals(data.pwd.get(u.YLUser.phone)) ? "{\"UID\":0}" : gson.toJson(u);
        }
        int hyh = number(p.get("hyh"));
        User user = find(data.users, x -> x.YLUser.HYH == hyh);
        switch (action) {
            case "Refresh":
                return user == null ? "{\"UID\":0}" : gson.toJson(user);
            case "GetMoneyRecord":
                return gson.toJson(filter(data.money, m -> m.HYH == hyh));
            case "GetFHRecord":
                return gson.toJson(filter(data.fh, m -> m.HYH == hyh));
            case "GetTXRecord":
                return gson.toJson(filter(data.tx, t -> t.hyh == hyh));
            case "GetMyFriend":
                return gson.toJson(filter(data.users, u -> u.PHYH == hyh));
            case "TXWX":
                return withdraw(user, p.get("je"), number(p.get("lx")));
            default:
                return "";
        }
    }

    private String withdraw(User user, String amount, int lx) {
        float je;
        try {
            je = Float.parseFloat(amount);
        } catch (NumberFormatException | NullPointerException e) {
            je = 0;
        }
        if (user == null || !(je > 0)) {
            return "提现失败";
        }
        if (je > user.CanUseMoney) {
            return "余额不足";
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        TXRecord t = new TXRecord();
        t.hyh = user.YLUser.HYH;
        t.time = time;
        t.je = je;
        t.lx = lx;
        data.tx.add(0, t);
        MoneyRecord m = new MoneyRecord();
        m.HYH = user.YLUser.HYH;
        m.time = time;
        m.lx = 2;
        m.money = je;
        m.remark = "提现";
        m.qqye = user.CanUseMoney;
        user.CanUseMoney -= je;
        m.bqye = user.CanUseMoney;
        data.money.add(0, m);
        return "提现成功";
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        return list.stream().filter(keep).collect(Collectors.toList());
    }

    private static <T> T find(List<T> list, Predicate<T> match) {
        return list.stream().filter(match).findFirst().orElse(null);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
