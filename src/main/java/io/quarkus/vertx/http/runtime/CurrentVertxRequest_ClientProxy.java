/*
 * Forwards each CurrentVertxRequest method to the instance that ClientProxies.getDelegate yields
 * for the stored bean, so one proxy object can be injected once while the state it reads and
 * writes lives in that delegate.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.ext.web.RoutingContext;

/**
 * The client proxy of the request-scoped CurrentVertxRequest bean: every call goes to the
 * instance of the request that is active on the calling thread.
 */
public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {

    private final InjectableBean bean;

    public CurrentVertxRequest_ClientProxy(InjectableBean bean) {
        this.bean = bean;
    }

    /**
     * Nothing is cached in the proxy: every forwarding method calls this afresh, and the proxy
     * never reads or writes the fields it inherits.
     */
    public CurrentVertxRequest arc_contextualInstance() {
        return (CurrentVertxRequest) ClientProxies.getDelegate(bean);
    }

    public InjectableBean<?> arc_bean() {
        return bean;
    }

    public RoutingContext getCurrent() {
        return arc_contextualInstance().getCurrent();
    }

    public CurrentVertxRequest setCurrent(RoutingContext current) {
        return arc_contextualInstance().setCurrent(current);
    }

    public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
        return arc_contextualInstance().setCurrent(current, otherHttpContextObject);
    }

    public Object getOtherHttpContextObject() {
        return arc_contextualInstance().getOtherHttpContextObject();
    }

    public void setOtherHttpContextObject(Object otherHttpContextObject) {
        arc_contextualInstance().setOtherHttpContextObject(otherHttpContextObject);
    }
}
