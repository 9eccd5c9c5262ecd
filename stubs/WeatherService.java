// Stand-in for the outside weather service (mw_weather.php) that mClock.getWeather asks.
// It is not the real service: it answers from its own small data file and does not judge registration.
// Start: java stubs/WeatherService.java PORT DATAFILE
// It listens on 127.0.0.1:PORT as the clock's proxy (mClock.setProxy("127.0.0.1", PORT)) and answers the
// proxied request for /scripts/mw_weather.php. DATAFILE has one line a city:
// Country|State|City|Provider|CurrentC|MinC|MaxC|Icon|Desc

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherService {

	public static void main(String[] args) throws Exception {
		List<String> lines = Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/scripts/mw_weather.php", exchange -> {
			Map<String, String> params = new HashMap<>();
			String sQuery = exchange.getRequestURI().getRawQuery();
			for(String sPair : (sQuery == null ? "" : sQuery).split("&")) {
				int i = sPair.indexOf('=');
				if(i > 0) {
					params.put(sPair.substring(0, i), new String(Base64.getDecoder().decode(sPair.substring(i + 1)), StandardCharsets.UTF_8));
				}
			}
			String sReply = answer(lines, params.getOrDefault("p1", ""), params.getOrDefault("p2", ""), params.getOrDefault("p3", ""));
			byte[] bytes = sReply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			try(OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		System.out.println("Weather service stand-in on 127.0.0.1:" + args[0]);
	}

	static String answer(List<String> lines, String sCountry, String sState, String sCity) {
		if(sCity.isEmpty()) {
			return "ERROR\nERROR: Location not specified\n";
		}
		for(String sLine : lines) {
			String[] f = sLine.split("\\|", -1);
			if(f.length >= 9 && f[0].equals(sCountry) && f[1].equals(sState) && f[2].equals(sCity)) {
				String sReport = f[3] + "|" + f[4] + "|" + fahrenheit(f[4]) + "|" + f[5] + "|" + fahrenheit(f[5])
					+ "|" + f[6] + "|" + fahrenheit(f[6]) + "|" + f[7] + "|" + f[8];
				return "OK\nOK: 1 report\n" + Base64.getEncoder().encodeToString(sReport.getBytes(StandardCharsets.UTF_8)) + "\n";
			}
		}
		return "ERROR\nERROR: Location not found\n";
	}

	static String fahrenheit(String sCelsius) {
		return Long.toString(Math.round(Double.parseDouble(sCelsius) * 9 / 5 + 32));
	}
}
