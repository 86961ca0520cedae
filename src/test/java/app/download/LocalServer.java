package app.download;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** Serves BODY at /file.bin on 127.0.0.1 and 404 elsewhere; reads only the request line. */
public class LocalServer implements Closeable {
    public static final byte[] BODY = new byte[20000];
    private final ServerSocket server;

    static {
        for (int i = 0; i < BODY.length; i++) {
            BODY[i] = (byte) i;
        }
    }

    public LocalServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
                    String path = in.readLine().split(" ")[1];
                    while (!in.readLine().isEmpty()) { }
                    OutputStream out = socket.getOutputStream();
                    boolean found = path.equals("/file.bin");
                    out.write(("HTTP/1.1 " + (found ? "200 OK" : "404 Not Found") + "\r\nContent-Length: "
                            + (found ? BODY.length : 0) + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
                    if (found) {
                        out.write(BODY);
                    }
                    out.flush();
                } catch (IOException | RuntimeException e) {
                    // closed
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getLocalPort() + path;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
