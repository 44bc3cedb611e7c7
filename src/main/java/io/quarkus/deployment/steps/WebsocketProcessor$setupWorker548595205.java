/*
 * Runtime step that gives the websocket recorder the executor stored under proxykey48 as its
 * worker.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.websockets.runtime.WebsocketRecorder;

import java.util.concurrent.Executor;

public class WebsocketProcessor$setupWorker548595205 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("WebsocketProcessor.setupWorker");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[0] = new WebsocketRecorder();
		((WebsocketRecorder) slots[0]).setupWorker((Executor) context.getValue("proxykey48"));
	}
}
