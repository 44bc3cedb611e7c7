/*
 * Runtime step that builds the CORS handler from the runtime HTTP configuration and stores it
 * under proxykey37.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors_1956812358 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.cors");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[0] = new CORSRecorder();
		// finalizeRouter puts this handler in front of the routes as the priority-300 filter
		context.putValue("proxykey37", ((CORSRecorder) slots[0]).corsHandler(Config.HttpConfiguration_2));
	}
}
