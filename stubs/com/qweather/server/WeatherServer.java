// Stands in for the QWeather web API (weather now / 15 days / 24 hours, life indices, air now, city
// lookup and the SDK's domain list), which can't be had here: a small HTTP server on loopback that
// answers those paths in the line format that the SDK's request classes parse. Cities come from
// CityTable; weather values are computed from the place and the date.
package com.qweather.server;

import com.qweather.sdk.request.WeatherFetcher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

/**
 * Serves weather replies over HTTP on the loopback interface, computed from a place and a date
 * instead of fetched. start() creates the server once and points WeatherFetcher's four API domains
 * at it; handle() routes each request by path to the domain JSON, the city lookup, or weatherApi,
 * which resolves the location to a Place and hands it to now, daily, hourly, indices or airNow.
 * Those build their values through day(), which draws every varying number from noise() keyed by
 * place, epoch day and a salt, so one place and one date always give the same daily weather. Each
 * reply is a code line, then lines of length-prefixed fields from record(), then source and
 * license lines. The static server and baseUrl are shared by start() and domainJson().
 */
public final class WeatherServer {
    /**
     * Every time of day, and the date that picks the daily values, is taken in this zone, so days
     * roll over at midnight UTC+8 whatever the host's own zone is.
     */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /**
     * Minute precision with a "+08:00" style offset; used for the observation and update times in
     * replies.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx");
    private static final String SOURCE = "QWeather";
    private static final String LICENSE = "QWeather Developers License";

    /**
     * Both are written only inside the synchronized start(), so concurrent first calls create one
     * server; baseUrl stays null until a start succeeds, and domainJson reads it.
     */
    private static HttpServer server;
    private static String baseUrl;

    private WeatherServer() {
    }

    /**
     * Starts the server once (later calls reuse it) and points the SDK at it: the API domains that
     * the request services keep are set to the server's address, with a deadline that never
     * passes, so no domain request goes out. Returns that address.
     */
    public static synchronized String start() {
        if (server == null) {
            // One-element arrays let the starter lambda hand back its server or its failure, since
            // a lambda can only capture effectively final locals.
            final HttpServer[] created = new HttpServer[1];
            final IOException[] failed = new IOException[1];
            // Started from a daemon thread, so the server's own thread is a daemon too and never
            // keeps the JVM alive.
            Thread starter = new Thread(() -> {
                try {
                    // Port 0 lets the system pick any free port; a backlog of 0 asks for the
                    // system default.
                    HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                    s.createContext("/", WeatherServer::handle);
                    // Two daemon worker threads serve the requests, so up to two replies are
                    // computed at once.
                    s.setExecutor(Executors.newFixedThreadPool(2, runnable -> {
                        Thread thread = new Thread(runnable, "weather-server");
                        thread.setDaemon(true);
                        return thread;
                    }));
                    s.start();
                    created[0] = s;
                } catch (IOException e) {
                    failed[0] = e;
                }
            }, "weather-server-start");
            starter.setDaemon(true);
            starter.start();
            try {
                // Waiting on the starter also makes its writes to created and failed visible here.
                // If the wait is interrupted, the flag is restored and created[0] may still be
                // empty, which leads to the exception below.
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Carries the IOException from creation as the cause; after an interrupted wait the
            // cause is null.
            if (created[0] == null) {
                throw new IllegalStateException("weather server did not start", failed[0]);
            }
            server = created[0];
            InetSocketAddress address = server.getAddress();
            baseUrl = "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
        }
        // Runs on every call, not only the first, so each call re-points the fetcher at the same
        // server.
        WeatherFetcher.setApiDomain(baseUrl);
        WeatherFetcher.setDevApiDomain(baseUrl);
        WeatherFetcher.setGeoApiDomain(baseUrl);
        WeatherFetcher.setDatasetApiDomain(baseUrl);
        WeatherFetcher.setDeadline(Long.MAX_VALUE);
        return baseUrl;
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange exchange) throws IOException {
        // Status 200 and plain text stay unless a branch below changes them.
        String body;
        int status = 200;
        String type = "text/plain; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            // Tested before the broader "/v7/sdk/" branch; there "domain" would be an unknown
            // endpoint and end as a 404.
            if (path.endsWith("/v7/sdk/domain")) {
                body = domainJson();
                type = "application/json; charset=utf-8";
            } else if (path.startsWith("/v2/sdk/city/lookup")) {
                body = cityLookup(query);
            } else if (path.startsWith("/v7/sdk/")) {
                body = weatherApi(path.substring("/v7/sdk/".length()), query);
            } else {
                status = 404;
                body = "not found";
            }
            // Handlers return null for an unknown endpoint. Bare codes such as "400" or "404" are
            // not null: they go out with HTTP 200 and the code as the whole body.
            if (body == null) {
                status = 404;
                body = "not found";
            }
        } catch (RuntimeException e) {
            status = 500;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Compressed only for a 200 reply whose query has gzip=y.
        boolean gzip = status == 200 && "y".equals(parseQuery(exchange.getRequestURI().getRawQuery()).get("gzip"));
        if (gzip) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            // Closing the stream writes the gzip trailer, which is why toByteArray is read only
            // after this block.
            try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                out.write(bytes);
            }
            bytes = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        // The length is known up front because the body, compressed or not, is fully built in
        // memory.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Splits on '&' and on the first '=' of each pair; a pair without '=' maps to "", and a
     * repeated key keeps its last value. For example "location=116.41%2C39.92&gzip=y" gives
     * location "116.41,39.92" and gzip "y"; URLDecoder also turns '+' into a space.
     */
    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /**
     * Names this server for all four domains, so an SDK that refreshes its domain list from here
     * keeps coming back to it.
     */
    private static String domainJson() {
        return "{\"domainApi\":\"" + baseUrl + "\",\"domainDevApi\":\"" + baseUrl + "\",\"domainGeoApi\":\""
                + baseUrl + "\",\"domainDatasetApi\":\"" + baseUrl + "\",\"domainTimeout\":86400}";
    }

    // ---------------------------------------------------------------- reply format

    /** One field: its length as three hex digits, then the value. */
    static String field(Object value) {
        // Null gives the empty field "000". The length counts chars, not bytes: "北风" gives
        // "002北风". Text of 4096 chars or more gets four or more hex digits.
        String text = value == null ? "" : String.valueOf(value);
        return String.format(Locale.ROOT, "%03x", text.length()) + text;
    }

    /**
     * Fields are joined with no separator: record("a", 12, null) gives "001a00212000".
     */
    static String record(Object... values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            sb.append(field(value));
        }
        return sb.toString();
    }

    /**
     * For example reply("200", "Bx") gives the four lines "200", "Bx", "RSQWeather" and
     * "RLQWeather Developers License". Bare codes returned without reply() have no RS and RL
     * lines.
     */
    private static String reply(String code, String... lines) {
        StringBuilder sb = new StringBuilder(code);
        for (String line : lines) {
            sb.append('\n').append(line);
        }
        sb.append("\nRS").append(SOURCE).append("\nRL").append(LICENSE);
        return sb.toString();
    }

    // ---------------------------------------------------------------- places

    /** A place that weather is computed for: a city of the table, or bare coordinates. */
    static final class Place {
        /**
         * Seeds noise(), so it is the city's column-1 id, or the coordinates rounded to two
         * decimals; lat and lon are degrees.
         */
        final String key;
        final double lat;
        final double lon;

        Place(String key, double lat, double lon) {
            this.key = key;
            this.lat = lat;
            this.lon = lon;
        }
    }

    /**
     * Reads "lon,lat" into {lon, lat}; null unless there are exactly two parts and both parse.
     * "116.41,39.92" gives {116.41, 39.92}.
     */
    private static double[] parseLonLat(String location) {
        String[] parts = location.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Cities for a location given as a name, an id or "lon,lat" (then the nearest city). */
    static List<String[]> findCities(String location, int number) {
        List<String[]> found = new ArrayList<>();
        if (location == null || location.trim().isEmpty()) {
            return found;
        }
        String q = location.trim();
        double[] lonLat = parseLonLat(q);
        if (lonLat != null) {
            String[] nearest = null;
            double best = Double.MAX_VALUE;
            // Picks the nearest city by squared distance on a flat approximation, taking column 2
            // as latitude and column 3 as longitude: the longitude gap is scaled by the cosine of
            // the query's latitude, so at 60° a degree of longitude counts half. Only one city is
            // returned, whatever number asks for; an empty table gives an empty list.
            for (String[] city : CityTable.CITIES) {
                double dLat = Double.parseDouble(city[2]) - lonLat[1];
                double dLon = (Double.parseDouble(city[3]) - lonLat[0]) * Math.cos(Math.toRadians(lonLat[1]));
                double d = dLat * dLat + dLon * dLon;
                if (d < best) {
                    best = d;
                    nearest = city;
                }
            }
            if (nearest != null) {
                found.add(nearest);
            }
            return found;
        }
        // Walks the table in order and stops at number matches; with number 0 or less nothing is
        // added. A query longer than a name but starting with it, such as the name plus a suffix,
        // still matches.
        for (String[] city : CityTable.CITIES) {
            if (found.size() >= number) {
                break;
            }
            boolean match = city[1].equals(q)
                    || city[0].startsWith(q)
                    || q.startsWith(city[0])
                    || city[4].equals(q)
                    || city[5].equals(q);
            if (match) {
                found.add(city);
            }
        }
        return found;
    }

    /**
     * Coordinates never snap to a table city: the key rounds them to two decimals, so 116.404 and
     * 116.401 (same latitude) share the key and so the same weather. Note the swap: the parsed
     * longitude comes first but Place takes latitude first.
     */
    static Place resolve(String location) {
        if (location == null || location.trim().isEmpty()) {
            return null;
        }
        double[] lonLat = parseLonLat(location.trim());
        if (lonLat != null) {
            return new Place(String.format(Locale.ROOT, "%.2f,%.2f", lonLat[0], lonLat[1]), lonLat[1], lonLat[0]);
        }
        // An exact id is checked on its own first because findCities returns the first table entry
        // matching any rule, which could be a different city whose name prefix matches earlier.
        for (String[] city : CityTable.CITIES) {
            if (city[1].equals(location.trim())) {
                return new Place(city[1], Double.parseDouble(city[2]), Double.parseDouble(city[3]));
            }
        }
        List<String[]> byName = findCities(location, 1);
        if (byName.isEmpty()) {
            return null;
        }
        String[] city = byName.get(0);
        return new Place(city[1], Double.parseDouble(city[2]), Double.parseDouble(city[3]));
    }

    /**
     * Gives the bare code "400" with no location and "404" when nothing matches or range is
     * anything but empty or "cn". number is clamped to 1..20: "50" gives 20, "0" gives 1, and a
     * non-numeric value keeps 10.
     */
    private static String cityLookup(Map<String, String> query) {
        String location = query.get("location");
        if (location == null || location.trim().isEmpty()) {
            return "400";
        }
        int number = 10;
        try {
            number = Math.max(1, Math.min(20, Integer.parseInt(query.getOrDefault("number", "10"))));
        } catch (NumberFormatException ignored) {
        }
        String range = query.get("range");
        List<String[]> cities = (range == null || range.isEmpty() || "cn".equalsIgnoreCase(range))
                ? findCities(location, number) : new ArrayList<>();
        if (cities.isEmpty()) {
            return "404";
        }
        StringBuilder line = new StringBuilder();
        for (String[] c : cities) {
            if (line.length() > 0) {
                line.append('|');
            }
            // Columns 5 and 4 go out in that order; the other fields are fixed for every city, and
            // records are joined by '|' on one line.
            line.append(record(c[0], c[1], c[2], c[3], c[5], c[4], "中国", "Asia/Shanghai", "+08:00", "0", "city", "10", ""));
        }
        return reply("200", line.toString());
    }

    // ---------------------------------------------------------------- weather model

    /** A number in [0, 1) fixed by the place, the day and a salt. */
    static double noise(String key, long day, int salt) {
        // Hashes the key with a 31 multiplier, folds in day and salt by multiplying them with odd
        // constants, then mixes with shift-xor and multiply rounds; the top 53 bits times 2^-53
        // give a double in [0, 1). The same inputs always give the same value, and each salt gives
        // a separate draw for one quantity of the day.
        long h = 1125899906842597L;
        for (int i = 0; i < key.length(); i++) {
            h = 31 * h + key.charAt(i);
        }
        h ^= day * 0x9E3779B97F4A7C15L + salt * 0xC2B2AE3D27D4EB4FL;
        h ^= (h >>> 33);
        h *= 0xff51afd7ed558ccdL;
        h ^= (h >>> 33);
        h *= 0xc4ceb9fe1a85ec53L;
        h ^= (h >>> 33);
        return (h >>> 11) * 0x1.0p-53;
    }

    private static final String[] WIND_DIRS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final String[] MOON_NAMES = {"新月", "蛾眉月", "上弦月", "盈凸月", "满月", "亏凸月", "下弦月", "残月"};

    /**
     * Covers every code day() can set, so its default is not reached from day()'s values.
     */
    static String textOf(int icon) {
        switch (icon) {
            case 100:
            case 150:
                return "晴";
            case 101:
            case 151:
                return "多云";
            case 104:
                return "阴";
            case 305:
                return "小雨";
            case 306:
                return "中雨";
            case 400:
                return "小雪";
            case 401:
                return "中雪";
            default:
                return "未知";
        }
    }

    /** The weather of one place on one day. */
    static final class Day {
        LocalDate date;
        int tempMax;
        int tempMin;
        int iconDay;
        int iconNight;
        int windDir;
        int windScaleLow;
        int windSpeed;
        int humidity;
        double precip;
        int pressure;
        int vis;
        int cloud;
        int uvIndex;
        double sunrise;
        double sunset;

        /**
         * The rain and snow codes are the only codes of 300 or above that day() sets.
         */
        boolean wet() {
            return iconDay >= 300;
        }
    }

    static Day day(Place place, LocalDate date) {
        long n = date.toEpochDay();
        Day d = new Day();
        d.date = date;
        int doy = date.getDayOfYear();
        // +1 on day 200 of the year, about -1 half a year away (near day 17), so the seasons
        // follow the northern hemisphere.
        double season = Math.cos(2 * Math.PI * (doy - 200) / 365.25);
        // At 18° the base is 27 plus 3 times season; each degree further north lowers it by 0.7
        // and widens the seasonal swing by 0.55, then noise adds up to ±3. At 40° this gives about
        // 26.7 in midsummer and -3.5 in deepest winter, before noise.
        double mean = 27 - 0.7 * (place.lat - 18) + (3 + 0.55 * (place.lat - 18)) * season
                + (noise(place.key, n, 1) - 0.5) * 6;
        // tempMax lies 4 to 7 above the mean and tempMin 4 to 7 below, so their gap is at least 8
        // after rounding.
        d.tempMax = (int) Math.round(mean + 4 + noise(place.key, n, 2) * 3);
        d.tempMin = (int) Math.round(mean - 4 - noise(place.key, n, 3) * 3);
        // 0.15 all year, up to 0.2 more in the warm half, and 0.1 more south of 32°, so at most
        // 0.45.
        double wetChance = 0.15 + 0.2 * Math.max(0, season) + (place.lat < 32 ? 0.1 : 0);
        double sky = noise(place.key, n, 4);
        if (sky < wetChance) {
            boolean heavy = noise(place.key, n, 5) < 0.35;
            // Snow when the day's maximum is 1 or less, otherwise rain; heavy for about 35% of wet
            // days.
            if (d.tempMax <= 1) {
                d.iconDay = heavy ? 401 : 400;
            } else {
                d.iconDay = heavy ? 306 : 305;
            }
            d.iconNight = d.iconDay;
            // Whole millimetres: light gives 1 to 9, heavy 10 to 25; the division by 1.0 only
            // turns the long from Math.round into a double.
            d.precip = Math.round((heavy ? 10 : 1) + noise(place.key, n, 6) * (heavy ? 15 : 8)) / 1.0;
        } else {
            // Rescales the dry part of sky to [0, 1): below 0.45 clear, below 0.8 cloudy, else
            // overcast. With wetChance 0.2 and sky 0.6, rest is 0.5, so cloudy.
            double rest = (sky - wetChance) / (1 - wetChance);
            d.iconDay = rest < 0.45 ? 100 : rest < 0.8 ? 101 : 104;
            d.iconNight = d.iconDay == 100 ? 150 : d.iconDay == 101 ? 151 : 104;
            d.precip = 0;
        }
        // An index 0..7 into WIND_DIRS, turned into degrees by multiplying by 45 in the replies.
        d.windDir = (int) (noise(place.key, n, 7) * 8);
        d.windScaleLow = 1 + (int) (noise(place.key, n, 8) * 3);
        d.windSpeed = 3 + (int) (noise(place.key, n, 9) * 20);
        // Wet days get 75..94, dry days 25..69.
        d.humidity = d.wet() ? 75 + (int) (noise(place.key, n, 10) * 20) : 25 + (int) (noise(place.key, n, 10) * 45);
        d.pressure = 1000 + (int) (noise(place.key, n, 11) * 30);
        d.vis = d.wet() ? 5 + (int) (noise(place.key, n, 12) * 10) : 15 + (int) (noise(place.key, n, 12) * 15);
        d.cloud = d.iconDay == 100 ? (int) (noise(place.key, n, 13) * 20) : 40 + (int) (noise(place.key, n, 13) * 60);
        // Starts at 1 when wet, 2 when overcast, else 4; adds up to 5.2 in summer and removes 1
        // per 10° north of 30°, never below 1. A clear midsummer day at 40° gives 4 + 5.2 - 1,
        // rounded to 8.
        d.uvIndex = Math.max(1, (int) Math.round((d.wet() ? 1 : d.iconDay == 104 ? 2 : 4) + 4 * Math.max(0, season + 0.3)
                - Math.max(0, place.lat - 30) / 10));
        double[] sun = sunTimes(place, date);
        d.sunrise = sun[0];
        d.sunset = sun[1];
        return d;
    }

    /** Sunrise and sunset in hours of China's clock (UTC+8). */
    static double[] sunTimes(Place place, LocalDate date) {
        int doy = date.getDayOfYear();
        // Declination follows the usual sine approximation over the year, and -0.833° is the
        // standard sun altitude at rise and set.
        double decl = Math.toRadians(23.44 * Math.sin(2 * Math.PI * (284 + doy) / 365.0));
        double lat = Math.toRadians(place.lat);
        double cosH = (Math.sin(Math.toRadians(-0.833)) - Math.sin(lat) * Math.sin(decl)) / (Math.cos(lat) * Math.cos(decl));
        // Clamping cosH keeps acos defined during polar day or night, where the half arc becomes
        // 12 or 0 hours instead of NaN.
        double hours = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15.0;
        double b = 2 * Math.PI * (doy - 81) / 364.0;
        double eot = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
        // Solar noon moves 4 minutes later per degree west of 120°E and shifts by the equation of
        // time in minutes; at 116°E it is about 12.27 h before that shift. Results can fall
        // outside 0..24, which clock() wraps.
        double noon = 12 - (place.lon - 120) / 15.0 - eot / 60.0;
        return new double[]{noon - hours, noon + hours};
    }

    static String clock(double hours) {
        // Wraps into 0..24, rounds to minutes, and the last modulo turns a rounding up to 1440
        // into 00:00; 6.5 gives "06:30" and -1 gives "23:00".
        int minutes = (int) Math.round(((hours % 24) + 24) % 24 * 60) % (24 * 60);
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** Temperature at an hour of the day: lowest near 02:00, highest near 14:00. */
    static int tempAt(Day d, double hour) {
        double mid = (d.tempMax + d.tempMin) / 2.0;
        double half = (d.tempMax - d.tempMin) / 2.0;
        // With max 30 and min 20, 08:00 gives 25 + 5·cos(-π/2) = 25, and 02:00 gives 20.
        return (int) Math.round(mid + half * Math.cos(2 * Math.PI * (hour - 14) / 24));
    }

    static int iconAt(Day d, double hour) {
        // Uses the same day's sunrise and sunset, so a night hour takes the night code.
        return hour >= d.sunrise && hour < d.sunset ? d.iconDay : d.iconNight;
    }

    private static String dec(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    private static String now(Place place, ZonedDateTime time) {
        Day d = day(place, time.toLocalDate());
        double hour = time.getHour() + time.getMinute() / 60.0;
        int temp = tempAt(d, hour);
        // Adds 0 or 1 to the day's low wind scale; the salt 20 + hour keeps it fixed within an
        // hour but lets it change between hours.
        int scale = d.windScaleLow + (int) (noise(place.key, d.date.toEpochDay(), 20 + time.getHour()) * 2);
        int icon = iconAt(d, hour);
        // Rounds the observation time down to ten minutes: 14:37 becomes 14:30.
        ZonedDateTime obs = time.truncatedTo(ChronoUnit.HOURS).plusMinutes(time.getMinute() / 10 * 10);
        // The third field is temp minus half the scale, one lower above 80% humidity; the last is
        // temp minus (100 - humidity) / 5 in integer division, so temp 20 at 63% gives 13. Hourly
        // precipitation is the day's total over 24.
        String n = record(obs.format(TIME), temp, temp - scale / 2 - (d.humidity > 80 ? 1 : 0), icon, textOf(icon),
                d.windDir * 45, WIND_DIRS[d.windDir], scale, d.windSpeed, d.humidity, dec(d.precip / 24),
                d.pressure, d.vis, d.cloud, temp - (100 - d.humidity) / 5);
        return reply("200", "B" + record(obs.format(TIME), ""), "N" + n);
    }

    private static String daily(Place place, ZonedDateTime time, int days) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < days; i++) {
            Day d = day(place, time.toLocalDate().plusDays(i));
            double age = moonAge(d.date);
            // Rounds the moon's age to the nearest eighth of a cycle; age 14.77 gives 4, and ages
            // near the cycle's end wrap back to 0.
            int phase = (int) Math.floor(age / 29.530588853 * 8 + 0.5) % 8;
            // Rises about 48.8 minutes later per day of age and sets 12.4 hours after rising;
            // clock() wraps times past midnight.
            double moonRise = 6 + age * 24 / 29.530588853;
            if (line.length() > 0) {
                line.append('|');
            }
            // The second wind set points the opposite way, spans one scale step less, and is at
            // least 3 in speed; the last field is 800 plus the phase.
            line.append(record(d.date.toString(), clock(d.sunrise), clock(d.sunset), clock(moonRise),
                    clock(moonRise + 12.4), MOON_NAMES[phase], d.tempMax, d.tempMin, d.iconDay, textOf(d.iconDay),
                    d.iconNight, textOf(d.iconNight), d.windDir * 45, WIND_DIRS[d.windDir],
                    d.windScaleLow + "-" + (d.windScaleLow + 2), d.windSpeed, ((d.windDir + 4) % 8) * 45,
                    WIND_DIRS[(d.windDir + 4) % 8], d.windScaleLow + "-" + (d.windScaleLow + 1), Math.max(3, d.windSpeed - 5),
                    d.humidity, dec(d.precip), d.pressure, d.vis, d.cloud, d.uvIndex, 800 + phase));
        }
        return reply("200", "B" + record(time.truncatedTo(ChronoUnit.HOURS).format(TIME), ""), "F" + line);
    }

    /** Days since the new moon of 6 January 2000. */
    static double moonAge(LocalDate date) {
        // Subtracting 0.26 day shifts the reference, and the double modulo keeps dates before it
        // non-negative; 2000-01-07 gives an age of 0.74.
        double days = date.toEpochDay() - LocalDate.of(2000, 1, 6).toEpochDay() - 0.26;
        return ((days % 29.530588853) + 29.530588853) % 29.530588853;
    }

    private static String hourly(Place place, ZonedDateTime time, int hours) {
        StringBuilder line = new StringBuilder();
        // Starts at the next whole hour: at 14:37 the first entry is 15:00; each hour uses its own
        // date's Day, so entries past midnight take the next day's values.
        ZonedDateTime start = time.truncatedTo(ChronoUnit.HOURS).plusHours(1);
        for (int i = 0; i < hours; i++) {
            ZonedDateTime at = start.plusHours(i);
            Day d = day(place, at.toLocalDate());
            int hour = at.getHour();
            int temp = tempAt(d, hour);
            int icon = iconAt(d, hour);
            int scale = d.windScaleLow + (int) (noise(place.key, d.date.toEpochDay(), 20 + hour) * 2);
            if (line.length() > 0) {
                line.append('|');
            }
            // This field is 60..99 on wet days and 0..19 on dry ones, drawn per hour since the
            // epoch.
            line.append(record(at.format(TIME), temp, icon, textOf(icon), d.windDir * 45, WIND_DIRS[d.windDir], scale,
                    d.windSpeed, d.humidity, dec(d.precip / 24), d.wet() ? 60 + (int) (noise(place.key, at.toEpochSecond() / 3600, 30) * 40) : (int) (noise(place.key, at.toEpochSecond() / 3600, 30) * 20),
                    d.pressure, d.cloud, temp - (100 - d.humidity) / 5));
        }
        return reply("200", "B" + record(time.truncatedTo(ChronoUnit.HOURS).format(TIME), ""), "H" + line);
    }

    /**
     * Holds the same eight type codes that index() has cases for, so a code that gives a value
     * always has a name.
     */
    private static final Map<String, String> INDEX_NAMES = new HashMap<>();

    static {
        INDEX_NAMES.put("1", "运动指数");
        INDEX_NAMES.put("2", "洗车指数");
        INDEX_NAMES.put("3", "穿衣指数");
        INDEX_NAMES.put("4", "钓鱼指数");
        INDEX_NAMES.put("5", "紫外线指数");
        INDEX_NAMES.put("7", "过敏指数");
        INDEX_NAMES.put("9", "感冒指数");
        INDEX_NAMES.put("13", "化妆指数");
    }

    /** Level and category of one index on one day, from that day's weather. */
    static String[] index(String type, Day d, Day next) {
        double mean = (d.tempMax + d.tempMin) / 2.0;
        switch (type) {
            case "1":
                return d.wet() ? new String[]{"3", "较不宜"} : mean >= 5 && mean <= 28 ? new String[]{"1", "适宜"} : new String[]{"2", "较适宜"};
            case "2":
                // Also looks at the next day, so a dry day before a wet one still gives the lower
                // level.
                return d.wet() || next.wet() ? new String[]{"3", "较不宜"} : new String[]{"1", "适宜"};
            case "3":
                String[][] dress = {{"1", "寒冷"}, {"2", "冷"}, {"3", "较冷"}, {"4", "较舒适"}, {"5", "舒适"}, {"6", "热"}, {"7", "炎热"}};
                // Mean 15 picks entry 3, the level "4"; means of 29 or more pick the last entry.
                int level = mean < -5 ? 0 : mean < 5 ? 1 : mean < 12 ? 2 : mean < 18 ? 3 : mean < 24 ? 4 : mean < 29 ? 5 : 6;
                return dress[level];
            case "4":
                return d.wet() || d.windScaleLow >= 3 ? new String[]{"3", "不宜"} : mean >= 10 ? new String[]{"1", "适宜"} : new String[]{"2", "较适宜"};
            case "5":
                String[][] uv = {{"1", "最弱"}, {"2", "弱"}, {"3", "中等"}, {"4", "强"}, {"5", "很强"}};
                // Two UV points per level, clamped: uvIndex 8 gives entry 3, the level "4".
                return uv[Math.min(4, Math.max(0, (d.uvIndex - 1) / 2))];
            case "7":
                return d.wet() ? new String[]{"1", "极不易发"} : d.windScaleLow >= 3 ? new String[]{"3", "较易发"} : new String[]{"2", "不易发"};
            case "9":
                int range = d.tempMax - d.tempMin;
                // Mean 20 with a gap of 8 gives level "2".
                return mean < 5 || range >= 10 ? new String[]{"3", "易发"} : range >= 7 ? new String[]{"2", "较易发"} : new String[]{"1", "少发"};
            case "13":
                return d.humidity < 40 ? new String[]{"6", "防脱水"} : d.uvIndex >= 5 ? new String[]{"7", "防晒"} : new String[]{"1", "保湿"};
            default:
                // Unknown codes give null, which indices() skips.
                return null;
        }
    }

    private static String indices(Place place, ZonedDateTime time, String types, int days) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < days; i++) {
            Day d = day(place, time.toLocalDate().plusDays(i));
            // The next day is computed only because the car-wash index needs it.
            Day next = day(place, time.toLocalDate().plusDays(i + 1));
            // Types are split on commas and trimmed; "1,3" over 3 days gives six records, grouped
            // by day.
            for (String type : types.split(",")) {
                String[] value = index(type.trim(), d, next);
                if (value == null) {
                    continue;
                }
                String name = INDEX_NAMES.get(type.trim());
                String text = "天气" + textOf(d.iconDay) + "，气温" + d.tempMin + "~" + d.tempMax + "℃，" + name + "：" + value[1] + "。";
                if (line.length() > 0) {
                    line.append('|');
                }
                line.append(record(d.date.toString(), type.trim(), name, value[0], value[1], text));
            }
        }
        // When no type was known, the reply is code 204 with an empty F line.
        return reply(line.length() == 0 ? "204" : "200", "B" + record(time.truncatedTo(ChronoUnit.HOURS).format(TIME), ""), "F" + line);
    }

    private static String airNow(Place place, ZonedDateTime time) {
        LocalDate date = time.toLocalDate();
        long n = date.toEpochDay();
        double season = Math.cos(2 * Math.PI * (date.getDayOfYear() - 200) / 365.25);
        // 20..110 from noise, plus up to 5 per degree north of 30° in winter: at 40° in deepest
        // winter up to 50 more, so up to 160.
        int aqi = (int) Math.round(20 + noise(place.key, n, 40) * 90 + Math.max(0, -season) * Math.max(0, place.lat - 30) * 5);
        // Up to 50 is level 1, up to 100 level 2, up to 150 level 3, above that level 4.
        String[] level = aqi <= 50 ? new String[]{"1", "优"} : aqi <= 100 ? new String[]{"2", "良"}
                : aqi <= 150 ? new String[]{"3", "轻度污染"} : new String[]{"4", "中度污染"};
        String pub = time.truncatedTo(ChronoUnit.HOURS).format(TIME);
        String record = record(pub, aqi, level[0], level[1], aqi <= 50 ? "NA" : "PM2.5", Math.round(aqi * 1.1),
                Math.round(aqi * 0.7), 10 + (int) (noise(place.key, n, 41) * 50), 2 + (int) (noise(place.key, n, 42) * 8),
                dec(0.3 + noise(place.key, n, 43)), 20 + (int) (noise(place.key, n, 44) * 100));
        return reply("200", "B" + record(pub, ""), "N" + record);
    }

    private static String weatherApi(String endpoint, Map<String, String> query) {
        // Accepts, for example, "weather/7d", "weather/24h", "indices/1d" and "air/now"; anything
        // else gives null and so a 404 from handle().
        boolean known = endpoint.equals("weather/now") || endpoint.matches("weather/\\d+[dh]")
                || endpoint.matches("indices/\\d+d") || endpoint.equals("air/now");
        if (!known) {
            return null;
        }
        Place place = resolve(query.get("location"));
        if (place == null) {
            // Bare "400" when location is missing or empty, "404" when it matches no coordinates
            // or city.
            return query.get("location") == null || query.get("location").isEmpty() ? "400" : "404";
        }
        ZonedDateTime time = ZonedDateTime.now(ZONE);
        if (endpoint.equals("weather/now")) {
            return now(place, time);
        }
        if (endpoint.equals("air/now")) {
            return airNow(place, time);
        }
        // Takes the digits of the endpoint: "weather/24h" gives 24. A count of 0 gives a reply
        // with an empty data line.
        int count = Integer.parseInt(endpoint.replaceAll("\\D", ""));
        if (endpoint.startsWith("weather/") && endpoint.endsWith("d")) {
            // Days are capped at 30, hours at 168 and index days at 3.
            return daily(place, time, Math.min(count, 30));
        }
        if (endpoint.startsWith("weather/")) {
            return hourly(place, time, Math.min(count, 168));
        }
        String types = query.get("type");
        if (types == null || types.isEmpty()) {
            return "400";
        }
        return indices(place, time, types, Math.min(count, 3));
    }
}
