/*
 * Accepts WebSocket connections on /api/agent/websocket and logs each new session's id at debug
 * level; the class declares no message, error or close handlers.
 */
package eu.storware.cloudserver.websocket;

import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import org.jboss.logging.Logger;

@ServerEndpoint("/api/agent/websocket")
public class WebsocketServerEndpoint {

    private static final Logger LOG = Logger.getLogger(WebsocketServerEndpoint.class);

    @OnOpen
    public void onOpen(Session session) {
        LOG.debugf("Websocket session %s opened", session.getId());
    }
}
