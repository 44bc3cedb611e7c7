/*
 * Builds websocket deployment info for a single endpoint class and turns it into a handler stored
 * under proxykey98, which the finalizeRouter step wraps as a filter. The deployment info is first
 * stored under proxykey96 and then read back for createHandler, so these two puts must stay in
 * this order.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.websockets.runtime.WebsocketRecorder;

import java.util.HashSet;

public class WebsocketProcessor$deploy1822837029
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("WebsocketProcessor.deploy");
        Object[] out = new Object[7];
        deploy_0(context, out);
    }

    public void deploy_0(StartupContext context, Object[] out) {
        // Only this first set gets an entry, the endpoint class name; the other two sets are
        // passed empty.
        out[1] = new HashSet();
        ((java.util.Set) out[1]).add("eu.storware.cloudserver.websocket.WebsocketServerEndpoint");
        out[2] = out[1];
        out[3] = new HashSet();
        out[4] = out[3];
        out[5] = new HashSet();
        out[6] = out[5];
        out[0] = new WebsocketRecorder();
        context.putValue("proxykey96",
                ((io.quarkus.undertow.websockets.runtime.WebsocketRecorder) out[0])
                        .createDeploymentInfo(((java.util.Set) out[2]), ((java.util.Set) out[4]), ((java.util.Set) out[6]), 65536, false));
        // Only createHandler sits inside the try; any throwable from it is rethrown unchanged
        // through rethrow.
        try {
            context.putValue("proxykey98",
                    ((io.quarkus.undertow.websockets.runtime.WebsocketRecorder) out[0])
                            .createHandler((io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey89"),
                                    (java.util.function.Supplier) context.getValue("proxykey65"),
                                    ((io.undertow.websockets.WebSocketDeploymentInfo) context.getValue("proxykey96"))));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the caught throwable propagates as is, checked or not.
        throw (T) thrown;
    }
}
