/*
 * Stand-in for the app's backend server, which is not to be had: a JDK HTTP server on 127.0.0.1
 * that speaks the app's wire protocol and answers from State, seeded from seed.json. Usage:
 * Main [port] (default 18092, or $STANDIN_PORT); run from stubs/server.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class Main {

    public static void main(String[] args) throws Exception {
        String port = args.length > 0 ? args[0] : System.getenv().getOrDefault("STANDIN_PORT", "18092");
        Path dir = Paths.get(System.getProperty("standin.dir", "."));
        State state = new State(dir.resolve("seed.json"));
        Api api = new Api(new Crypto(dir.resolve("server_private_key.pem")), state);

        // One register call per area.
        SessionApi.register(api, state);
        PageApi.register(api, state);
        AccountApi.register(api, state);
        HomeApi.register(api, state);
        TradeApi.register(api, state);
        WalletApi.register(api, state);
        MerchantApi.register(api, state);
        ProfitApi.register(api, state);
        TerminalApi.register(api, state);
        AgentApi.register(api, state);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(port)), 0);
        // One thread: handlers never run at the same time, so State needs no locks.
        server.createContext("/", api::serve);
        server.start();
        System.out.println("stand-in server on http://127.0.0.1:" + port);
    }
}
