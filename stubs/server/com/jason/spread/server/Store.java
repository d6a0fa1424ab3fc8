// Backend stand-in: the in-memory state (tables of records, sessions, uploaded files), seeded from seed.json.
package com.jason.spread.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    private final Map<String, List<Rec>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    private final Map<String, Object> sessions = new HashMap<>();
    private final Map<String, Req.Upload> files = new HashMap<>();
    private final String base;

    /** Loads seed.json: each top-level array becomes a table; "files" maps names to base64 contents. */
    Store(String base) {
        this.base = base;
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${base}", base);
            Rec seed = (Rec) parse(text);
            for (Map.Entry<String, Object> e : seed.entrySet()) {
                if ("files".equals(e.getKey())) {
                    ((Rec) e.getValue()).forEach((n, b) -> files.put(n, new Req.Upload(n, null, Base64.getDecoder().decode((String) b))));
                } else {
                    List<Rec> rows = all(e.getKey());
                    ((List<?>) e.getValue()).forEach(r -> rows.add((Rec) r));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** JSON text as Rec / List / String / Integer (Double when not whole) / Boolean / null. */
    public static Object parse(String json) {
        return plain(JsonParser.parseString(json));
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Rec r = new Rec();
            e.getAsJsonObject().entrySet().forEach(x -> r.put(x.getKey(), plain(x.getValue())));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x)));
            return l;
        }
        if (e.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (!p.isNumber()) {
            return p.isBoolean() ? p.getAsBoolean() : p.getAsString();
        }
        BigDecimal d = p.getAsBigDecimal();
        try {
            return d.intValueExact();
        } catch (ArithmeticException x) {
            return d.doubleValue();
        }
    }

    /** The live table (created empty when new). */
    public synchronized List<Rec> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    public synchronized Rec get(String table, Object id) {
        return first(table, r -> r.is("id", id));
    }

    public synchronized Rec first(String table, Predicate<Rec> p) {
        return all(table).stream().filter(p).findFirst().orElse(null);
    }

    /** Matching records, in stored order (a copy). */
    public synchronized List<Rec> find(String table, Predicate<Rec> p) {
        return all(table).stream().filter(p).collect(Collectors.toList());
    }

    /** Appends r, giving it the next "id" and a "createTime" unless it has them. */
    public synchronized Rec add(String table, Rec r) {
        r.putIfAbsent("id", nextId(table));
        r.putIfAbsent("createTime", now());
        all(table).add(r);
        return r;
    }

    public synchronized boolean remove(String table, Object id) {
        return all(table).removeIf(r -> r.is("id", id));
    }

    /** The next id of a table: above every id stored or handed out before. */
    public synchronized int nextId(String table) {
        int max = seq.getOrDefault(table, 0);
        for (Rec r : all(table)) {
            max = Math.max(max, r.num("id"));
        }
        seq.put(table, max + 1);
        return max + 1;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The page the request asks for (pageNum from 0, pageSize; without pageSize, everything). */
    public static Rec page(List<?> items, Req q) {
        int size = q.num("pageSize", 0), num = Math.max(0, q.num("pageNum", 0));
        if (size <= 0) {
            size = Math.max(1, items.size());
        }
        int from = Math.min(items.size(), num * size), to = Math.min(items.size(), from + size);
        return Rec.of("resultList", new ArrayList<>(items.subList(from, to)), "totalPage", (items.size() + size - 1) / size,
                "pageNum", num, "pageSize", size);
    }

    /** New accessToken and refreshToken for the user, both valid from now on. */
    public synchronized Rec signIn(Rec user) {
        Rec t = Rec.of("accessToken", token(), "refreshToken", token());
        sessions.put(t.str("accessToken"), user.get("id"));
        return t;
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized Rec userByToken(String accessToken) {
        Object id = accessToken == null ? null : sessions.get(accessToken);
        return id == null ? null : get("users", id);
    }

    /** Identified designers, hottest first ("hot" descending, then id): the order of the rankings. */
    public synchronized List<Rec> designersByHot() {
        return find("users", u -> u.flag("isIdentification")).stream()
                .sorted(Comparator.comparingInt((Rec u) -> -u.num("hot")).thenComparingInt(u -> u.num("id")))
                .collect(Collectors.toList());
    }

    /** Stores a file and returns its URL on this stand-in. */
    public synchronized String putFile(String fileName, String type, byte[] bytes) {
        String ext = fileName == null ? "" : fileName.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
        String name = seq.merge(" files", 1, Integer::sum) + ext;
        files.put(name, new Req.Upload(fileName, type, bytes));
        return base + "/files/" + name;
    }

    public synchronized Req.Upload file(String name) {
        return files.get(name);
    }
}
