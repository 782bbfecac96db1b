/*
 * Stand-in server for the two hosts the app names: HTTPS on 443 as www.app-service.example and
 * HTTP on 1317 as api.results.example, both on this machine's loopback address. Each serves the
 * files of a data folder by their path, and 404 where there is no file.
 *
 * Usage: StandInServer [data folder, default stubs/data] [PKCS12 key store] [its password]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Both listeners hand every request to one handler that drops the path's leading slash, resolves
 * the rest against the data folder and sends the whole file read into memory, with Content-Type
 * only when the platform can guess one. Port 1317 is bound before the key store is read.
 */
public final class StandInServer {

    public static void main(String[] args) throws Exception {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/data");
        Path keyStoreFile = Paths.get(args.length > 1 ? args[1] : "target/stand-in.p12");
        char[] password = (args.length > 2 ? args[2] : "stand-in").toCharArray();
        InetAddress loopback = InetAddress.getLoopbackAddress();

        HttpServer results = HttpServer.create(new InetSocketAddress(loopback, 1317), 0);
        results.createContext("/", exchange -> serve(data, exchange));
        results.start();

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer service = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        service.setHttpsConfigurator(new HttpsConfigurator(tls));
        service.createContext("/", exchange -> serve(data, exchange));
        service.start();
        System.out.println("stand-in server: https on 443, http on 1317, serving " + data);
    }

    private static void serve(Path data, HttpExchange exchange) throws IOException {
        Path file = data.resolve(exchange.getRequestURI().getPath().substring(1));
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String type = Files.probeContentType(file);
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
