/*
 * Static-init step that reads the IO-thread detector back from proxykey1 and gives it to the
 * blocking-operation recorder as a one-element list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
		final Object[] slots = new Object[2];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		// proxykey1 must be stored before this step runs; ApplicationImpl deploys
		// VertxCoreProcessor.ioThreadDetector immediately before it.
		slots[1] = new ArrayList<>();
		((List) slots[1]).add(context.getValue("proxykey1"));
		slots[0] = new BlockingOperationRecorder();
		((BlockingOperationRecorder) slots[0]).control((List) slots[1]);
	}
}
