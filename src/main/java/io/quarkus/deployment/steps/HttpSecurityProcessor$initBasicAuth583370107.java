/*
 * Runtime step that builds the basic-authentication setup from the HTTP build-time config and
 * stores the recorder's result under proxykey25 in the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth583370107 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[0] = new HttpSecurityRecorder();
		context.putValue("proxykey25", ((HttpSecurityRecorder) slots[0]).setupBasicAuth(Config.HttpBuildTimeConfig));
	}
}
