/*
 * Runtime step that resets the Flyway containers, publishes Flyway suppliers for the primary and
 * secondary datasources under proxykey64 and proxykey67, then runs the start actions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class FlywayProcessor$createBeansAndStartActions_1520831253 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("FlywayProcessor.createBeansAndStartActions");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		// The reset comes first and the start actions run last, after both suppliers are stored.
		slots[0] = new FlywayRecorder();
		((FlywayRecorder) slots[0]).resetFlywayContainers();
		context.putValue("proxykey64", ((FlywayRecorder) slots[0]).flywaySupplier("primary"));
		context.putValue("proxykey67", ((FlywayRecorder) slots[0]).flywaySupplier("secondary"));
		((FlywayRecorder) slots[0]).doStartActions();
	}
}
