/*
 * Runtime step that initializes logging from the runtime and build-time log config.
 * ApplicationImpl.doStart runs it first, ahead of every other runtime step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class LoggingResourceProcessor$setupLoggingRuntimeInit_1587460182 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
		final Object[] slots = new Object[2];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		// no extra handlers, named handlers, formatters or banner
		slots[1] = new ArrayList<>();
		// The same empty list object is passed for all three list parameters, so anything added to
		// it would reach all three.
		slots[0] = new LoggingSetupRecorder();
		((LoggingSetupRecorder) slots[0]).initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, (List) slots[1], (List) slots[1], (List) slots[1], new RuntimeValue<>(Optional.empty()));
	}
}
