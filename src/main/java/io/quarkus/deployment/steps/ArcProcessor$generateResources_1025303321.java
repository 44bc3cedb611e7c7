/*
 * Static-init step that gets the ArC container from the recorder, handing it the ShutdownContext
 * stored in the StartupContext, and publishes the initialised bean container. The empty list given
 * to initBeanContainer adds nothing, and any throwable escapes unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("ArcProcessor.generateResources");
		final Object[] slots = new Object[2];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		try {
			slots[1] = new ArrayList<>();
			slots[0] = new ArcRecorder();
			Object container;
			// The shutdown context must already be stored under its class name; this call only
			// reads it and does no null check.
			container = ((ArcRecorder) slots[0]).getContainer((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
			// the bean container that every Undertow registration and the routers read under proxykey89
			context.putValue("proxykey89", ((ArcRecorder) slots[0]).initBeanContainer((ArcContainer) container, (List) slots[1]));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// rethrows any throwable unchecked
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because of the unchecked cast, a checked exception can leave deploy_0, which declares
		// none, without being wrapped, so ApplicationImpl receives the original throwable.
		throw (T) thrown;
	}
}
