/*
 * Creates two router runtime values by calling initializeRouter twice with the same supplier, and
 * stores them under proxykey112 and proxykey113 for the finalizeRouter step to read. A route at
 * /api/swagger is added only to the second value. It uses the handler under proxykey39 in blocking
 * mode.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$initializeRouter_2005395277
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        Object[] out = new Object[3];
        deploy_0(context, out);
    }

    public void deploy_0(StartupContext context, Object[] out) {
        out[0] = new VertxHttpRecorder();
        context.putValue("proxykey112",
                ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) out[0])
                        .initializeRouter((java.util.function.Supplier) context.getValue("proxykey59")));
        // This is a separate initializeRouter call, not a reuse of the value above, so the route
        // added below lands only on the value under proxykey113.
        context.putValue("proxykey113",
                ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) out[0])
                        .initializeRouter((java.util.function.Supplier) context.getValue("proxykey59")));
        // BasicRoute serves as the Function argument of addRoute, and its path must be set before
        // it is passed.
        out[1] = new BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) out[1]).setPath("/api/swagger");
        out[2] = out[1];
        ((VertxHttpRecorder) out[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey113"),
                ((java.util.function.Function) out[2]),
                ((io.vertx.core.Handler) context.getValue("proxykey39")),
                HandlerType.valueOf("BLOCKING"));
    }
}
