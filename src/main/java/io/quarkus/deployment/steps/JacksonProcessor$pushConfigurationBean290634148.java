/*
 * Static-init step that builds the Jackson config support from the Jackson build-time config and
 * stores the recorder's result under proxykey74 in the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class JacksonProcessor$pushConfigurationBean290634148 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("JacksonProcessor.pushConfigurationBean");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[0] = new JacksonRecorder();
		context.putValue("proxykey74", ((JacksonRecorder) slots[0]).jacksonConfigSupport(Config.JacksonBuildTimeConfig));
	}
}
