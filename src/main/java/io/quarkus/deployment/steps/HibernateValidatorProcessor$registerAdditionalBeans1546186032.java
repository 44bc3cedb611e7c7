/*
 * Static-init step that publishes under proxykey34 the Hibernate Validator recorder's supplier for
 * RESTEasy config support, built with its flag set to true.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$registerAdditionalBeans1546186032 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("HibernateValidatorProcessor.registerAdditionalBeans");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[0] = new HibernateValidatorRecorder();
		context.putValue("proxykey34", ((HibernateValidatorRecorder) slots[0]).resteasyConfigSupportSupplier(true));
	}
}
