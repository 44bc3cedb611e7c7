/*
 * Static-init step that stores the Vert.x IO-thread detector in the StartupContext.
 * ApplicationImpl runs it first in the static batch.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
		final Object[] slots = new Object[1];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[0] = new VertxCoreRecorder();
		// BlockingOperationControlBuildStep.blockingOP reads the detector back under proxykey1.
		context.putValue("proxykey1", ((VertxCoreRecorder) slots[0]).detector());
	}
}
