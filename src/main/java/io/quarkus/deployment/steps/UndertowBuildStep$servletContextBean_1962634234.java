/*
 * Stores the servlet context supplier from UndertowDeploymentRecorder under proxykey76, where the
 * static synthetic bean task in this document reads it as the ServletContext bean value, so this
 * task must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$servletContextBean_1962634234 implements StartupTask {
	
	public UndertowBuildStep$servletContextBean_1962634234() {
	}
	
	
	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}
	
	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[0] = new UndertowDeploymentRecorder();
		context.putValue("proxykey76", ((UndertowDeploymentRecorder) slots[0]).servletContextSupplier());
	}
	
}
