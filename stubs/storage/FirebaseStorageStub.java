/*
 * Stand-in for Firebase Storage's download endpoint, for the tests and the start command: this
 * machine has no network. It answers https on port 443 of this machine, where the hosts file
 * stubs/hosts sends firebasestorage.googleapis.com, with the key of -Djavax.net.ssl.keyStore (made
 * by keytool during the build). GET /v0/b/<bucket>/o/<object>?alt=media&token=... serves the file
 * <folder>/<object>, the object name URL-decoded ("all rd sharma /class 12th/rd12 ch (1).pdf"):
 * 200 with Content-Length and the file's bytes, or 404 where there is no such file.
 */
package storage;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

public class FirebaseStorageStub {

    /** Starts serving folder; stop the returned server when done. */
    public static HttpsServer start(final File folder) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        // A client may leave a body unread (PDFOpener asks one connection for the length alone),
        // so each exchange gets a thread of its own.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/v0/b/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only the path is read, and the query never is: the bytes come back even without
            // alt=media, where Firebase Storage would answer with the object's metadata as JSON.
            File file = new File(folder, path.substring(path.indexOf("/o/") + 3));
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] bytes = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(bytes);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
