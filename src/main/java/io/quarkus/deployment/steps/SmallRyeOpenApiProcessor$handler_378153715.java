/*
 * Runtime step that builds the OpenAPI HTTP handler from its runtime config and stores it under
 * proxykey39 in the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

public class SmallRyeOpenApiProcessor$handler_378153715 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[0] = new OpenApiRecorder();
		context.putValue("proxykey39", ((OpenApiRecorder) slots[0]).handler(Config.OpenApiRuntimeConfig));
	}
}
