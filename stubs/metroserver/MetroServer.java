/*
 * A small working replacement of the metro backend, which can't be had here. In-process: the RPC
 * stand-in's proxy hands it each call of MetroApiService, by @OperationType name, with the request
 * object and the headers of the invoke context. Its state lives with the Application.
 */
package metroserver;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.WeakHashMap;

public class MetroServer {
    private static final Map<Context, MetroServer> SERVERS = new WeakHashMap<>();

    /** The server of this context's Application: a new Application (a new test) gets a new one. */
    public static synchronized MetroServer of(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        MetroServer server = SERVERS.get(app);
        if (server == null) {
            server = new MetroServer(app);
            SERVERS.put(app, server);
        }
        return server;
    }

    private final Context context;

    MetroServer(Context context) {
        this.context = context;
    }

    /**
     * Answers one call: operationType is the method's @OperationType value, request its one argument
     * (or null), headers the invoke context's request headers, resultType the method's return type.
     */
    public synchronized Object call(String operationType, Object request, Map<String, String> headers, Type resultType) {
        throw new UnsupportedOperationException(operationType);
    }
}
