/*
 * Configures Vert.x from the generated Vert.x configuration, the NORMAL launch mode, the shutdown
 * context, an empty customizer list, and the executor that the thread pool task stored under
 * proxykey48. The configureVertx result goes under proxykey59, and two suppliers from the same
 * recorder go under proxykey65 and proxykey66. The runtime synthetic bean task reads all three
 * keys, filing them as the Vertx bean and the two EventLoopGroup beans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {
	
	public VertxCoreProcessor$build_1776260624() {
	}
	
	
	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("VertxCoreProcessor.build");
		final Object[] slots = new Object[4];
		deploy_0(context, slots);
	}
	
	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[1] = Config.VertxConfiguration;
		// The customizer list starts empty, and slots 2 and 3 refer to the same list.
		slots[2] = new ArrayList<>();
		slots[3] = slots[2];
		slots[0] = new VertxCoreRecorder();
		Object vertxConfiguration;
		vertxConfiguration = slots[1];
		LaunchMode launchMode;
		launchMode = LaunchMode.valueOf("NORMAL");
		Object shutdownContext;
		shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
		Object customizers;
		customizers = slots[3];
		Object executor;
		// The executor must already be stored under proxykey48, so the thread pool task has to run
		// first.
		executor = context.getValue("proxykey48");
		context.putValue("proxykey59", ((VertxCoreRecorder) slots[0]).configureVertx((VertxConfiguration) vertxConfiguration, launchMode, (ShutdownContext) shutdownContext, (List) customizers, (ExecutorService) executor));
		// Both suppliers come from the same recorder instance, requested after configureVertx has
		// returned.
		context.putValue("proxykey65", ((VertxCoreRecorder) slots[0]).mainSupplier());
		context.putValue("proxykey66", ((VertxCoreRecorder) slots[0]).bossSupplier());
	}
	
}
