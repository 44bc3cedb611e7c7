/*
 * Runtime step that works out the event-loop thread count from the Vert.x configuration and stores
 * the result under proxykey51.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[0] = new VertxCoreRecorder();
		context.putValue("proxykey51", ((VertxCoreRecorder) slots[0]).calculateEventLoopThreads(Config.VertxConfiguration));
	}
}
