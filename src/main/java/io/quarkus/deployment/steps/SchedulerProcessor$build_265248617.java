/*
 * Runtime step that creates the scheduler context from the scheduler config, the executor stored
 * under proxykey48 and an empty list, then publishes it under proxykey85.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.scheduler.runtime.SchedulerRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class SchedulerProcessor$build_265248617 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("SchedulerProcessor.build");
		final Object[] slots = new Object[2];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		// no @Scheduled methods were found at build time
		slots[1] = new ArrayList<>();
		slots[0] = new SchedulerRecorder();
		// The executor is read and cast without a null check, so the step that stores proxykey48
		// must run earlier in ApplicationImpl.doStart.
		context.putValue("proxykey85", ((SchedulerRecorder) slots[0]).createContext(Config.SchedulerConfig, (ExecutorService) context.getValue("proxykey48"), (List) slots[1]));
	}
}
