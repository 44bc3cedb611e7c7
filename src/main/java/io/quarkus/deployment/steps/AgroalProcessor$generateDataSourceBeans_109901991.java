/*
 * Runtime step that asks the Agroal recorder for one datasource supplier per named datasource,
 * primary and secondary, and stores each in the StartupContext under its own key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans_109901991 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[0] = new AgroalRecorder();
		// Both calls share the runtime datasources config; only the name argument selects the
		// entry that each supplier uses.
		context.putValue("proxykey46", ((AgroalRecorder) slots[0]).agroalDataSourceSupplier("primary", Config.DataSourcesRuntimeConfig));
		context.putValue("proxykey52", ((AgroalRecorder) slots[0]).agroalDataSourceSupplier("secondary", Config.DataSourcesRuntimeConfig));
	}
}
