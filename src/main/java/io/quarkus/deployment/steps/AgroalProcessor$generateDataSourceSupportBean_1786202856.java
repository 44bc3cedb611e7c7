/*
 * Static-init step that wraps the datasources known at build time in a DataSourceSupport and
 * publishes a supplier for it under proxykey23. As in every step, slots is a scratch array local
 * to one deploy call, sized to the values the step holds.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class AgroalProcessor$generateDataSourceSupportBean_1786202856 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
		final Object[] slots = new Object[3];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		// the datasources found at build time, keyed by name: both PostgreSQL, neither the default one
		slots[1] = new HashMap<>();
		((Map) slots[1]).put("primary", new DataSourceSupport.Entry("primary", "postgresql", "org.postgresql.Driver", false));
		((Map) slots[1]).put("secondary", new DataSourceSupport.Entry("secondary", "postgresql", "org.postgresql.Driver", false));
		// The support object wraps the map built above, so both named entries travel with it.
		slots[2] = new DataSourceSupport(false, false, (Map) slots[1]);
		slots[0] = new AgroalRecorder();
		// The DataSources bean in Default_ComponentsProvider casts a supplied value to
		// DataSourceSupport, and this step is the one in ApplicationImpl that produces such a
		// value.
		context.putValue("proxykey23", ((AgroalRecorder) slots[0]).dataSourceSupportSupplier((DataSourceSupport) slots[2]));
	}
}
