/*
 * Static-init step that gives the Flyway recorder three empty collections for migration files,
 * migration classes and callback classes. ApplicationImpl runs it before the runtime Flyway step,
 * which creates the suppliers and runs the start actions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;

public class FlywayProcessor$build373386523 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("FlywayProcessor.build");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		// no migration files, Java migrations or callbacks were found at build time
		slots[0] = new FlywayRecorder();
		((FlywayRecorder) slots[0]).setApplicationMigrationFiles(new ArrayList<>());
		((FlywayRecorder) slots[0]).setApplicationMigrationClasses(new ArrayList<>());
		((FlywayRecorder) slots[0]).setApplicationCallbackClasses(new HashMap<>());
	}
}
