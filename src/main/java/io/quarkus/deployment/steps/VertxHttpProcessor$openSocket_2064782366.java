/*
 * Starts the HTTP server by passing VertxHttpRecorder.startServer the build-time and runtime HTTP
 * configuration, the shutdown context, an empty list and the values under proxykey59 and
 * proxykey51. Any throwable from that call is rethrown unchanged through rethrow, so checked
 * exceptions leave deploy without being wrapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;

public class VertxHttpProcessor$openSocket_2064782366
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] out = new Object[5];
        deploy_0(context, out);
    }

    public void deploy_0(StartupContext context, Object[] out) {
        out[1] = Config.HttpBuildTimeConfig;
        out[2] = Config.HttpConfiguration_2;
        // A fresh empty list, passed as the List argument of startServer.
        out[3] = new ArrayList();
        out[4] = out[3];
        out[0] = new VertxHttpRecorder();
        try {
            ((VertxHttpRecorder) out[0])
                    .startServer((java.util.function.Supplier) context.getValue("proxykey59"),
                            (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                            (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) out[1],
                            (io.quarkus.vertx.http.runtime.HttpConfiguration) out[2],
                            LaunchMode.valueOf("NORMAL"),
                            false, true,
                            (java.util.function.Supplier) context.getValue("proxykey51"),
                            (java.util.List) out[4],
                            false);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is. The declared RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
