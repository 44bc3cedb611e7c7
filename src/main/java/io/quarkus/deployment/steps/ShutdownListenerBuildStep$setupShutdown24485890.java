/*
 * Runtime step that hands the shutdown recorder a one-element listener list, taken from the
 * StartupContext, together with the shutdown config.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
		final Object[] slots = new Object[2];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		// the graceful-shutdown filter that finalizeRouter put under proxykey115
		slots[1] = new ArrayList<>();
		((List) slots[1]).add(context.getValue("proxykey115"));
		// ApplicationImpl deploys this step right after finalizeRouter, which has to store
		// proxykey115 before this step reads it.
		slots[0] = new ShutdownRecorder();
		((ShutdownRecorder) slots[0]).setListeners((List) slots[1], Config.ShutdownConfig);
	}
}
