/*
 * Builds the inputs for the router's final setup and passes them to
 * VertxHttpRecorder.finalizeRouter. It reads the router runtime values stored under proxykey112
 * and proxykey113, so the initializeRouter step must have run first. It also takes the websocket
 * handler stored under proxykey98 and wraps it, together with the handler under proxykey37, as
 * prioritized filters. A graceful-shutdown handler is created, stored under proxykey115 and read
 * back in the same call. The out array holds each built value in its own slot, so later arguments
 * are cast back from it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$finalizeRouter_617594651
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Thirteen slots, indexed 0 through 12; deploy_0 fills every one of them before the
        // finalizeRouter call.
        Object[] out = new Object[13];
        deploy_0(context, out);
    }

    public void deploy_0(StartupContext context, Object[] out) {
        out[0] = new VertxHttpRecorder();
        // The handler is stored in the context instead of being passed directly. It is read back
        // below as the GracefulShutdownFilter argument, so this put must come before the
        // finalizeRouter call.
        context.putValue("proxykey115", ((VertxHttpRecorder) out[0]).createGracefulShutdownHandler());
        // Wraps the handler from proxykey110 as the Consumer that finalizeRouter takes as its
        // second argument.
        out[1] = new HandlerConsumer();
        ((io.quarkus.vertx.http.runtime.HandlerConsumer) out[1]).setHandler(((io.vertx.core.Handler) context.getValue("proxykey110")));
        out[2] = out[1];
        // Capacity 2 matches the two filters added below.
        out[7] = new java.util.ArrayList(2);
        // This filter gets priority 300; the next one, built from the websocket handler under
        // proxykey98, gets priority 100.
        out[3] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) out[3]).setHandler(((io.vertx.core.Handler) context.getValue("proxykey37")));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) out[3]).setPriority(300);
        out[4] = out[3];
        out[5] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) out[5]).setHandler(((io.vertx.core.Handler) context.getValue("proxykey98")));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) out[5]).setPriority(100);
        out[6] = out[5];
        ((java.util.List) out[7]).add(out[4]);
        ((java.util.List) out[7]).add(out[6]);
        out[8] = out[7];
        out[9] = Config.LiveReloadConfig_2;
        // If nothing was stored under proxykey113, ofNullable yields an empty Optional instead of
        // failing.
        out[10] = java.util.Optional.ofNullable(context.getValue("proxykey113"));
        out[11] = Config.HttpConfiguration_2;
        out[12] = Config.ShutdownConfig;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) out[0])
                .finalizeRouter((io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey89"),
                        (java.util.function.Consumer) out[2],
                        (java.util.List) out[8],
                        (java.util.function.Supplier) context.getValue("proxykey59"),
                        (io.quarkus.runtime.LiveReloadConfig) out[9],
                        (java.util.Optional) out[10],
                        (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey112"),
                        "/api/agent",
                        LaunchMode.valueOf("NORMAL"),
                        false,
                        null,
                        (io.quarkus.vertx.http.runtime.HttpConfiguration) out[11],
                        (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) context.getValue("proxykey115"),
                        (io.quarkus.runtime.shutdown.ShutdownConfig) out[12],
                        (java.util.concurrent.Executor) context.getValue("proxykey48"));
    }
}
