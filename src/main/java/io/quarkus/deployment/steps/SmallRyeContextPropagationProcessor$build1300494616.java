/*
 * Runtime step that configures context propagation with the executor under proxykey48 and the
 * stored shutdown context. It then builds a managed executor on that same executor and publishes
 * it under proxykey62.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[0] = new SmallRyeContextPropagationRecorder();
		((SmallRyeContextPropagationRecorder) slots[0]).configureRuntime((ExecutorService) context.getValue("proxykey48"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
		// The managed executor is created only after configureRuntime has been applied. The
		// scheduler and websocket worker steps also read the same proxykey48 executor.
		context.putValue("proxykey62", ((SmallRyeContextPropagationRecorder) slots[0]).initializeManagedExecutor((ExecutorService) context.getValue("proxykey48")));
	}
}
