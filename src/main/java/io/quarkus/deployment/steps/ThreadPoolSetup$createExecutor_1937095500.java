/*
 * Builds the runtime executor by passing five inputs to ExecutorRecorder.setupRunTime: the
 * shutdown context, the generated thread pool configuration, the NORMAL launch mode, and a thread
 * factory and a context handler read from the StartupContext. The result is stored under
 * proxykey48. Both the Undertow boot task and the Vert.x core task read that key, so this task has
 * to run before either of them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {
	
	public ThreadPoolSetup$createExecutor_1937095500() {
	}
	
	
	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
		final Object[] slots = new Object[2];
		deploy_0(context, slots);
	}
	
	public void deploy_0(final StartupContext context, final Object[] slots) {
		slots[1] = Config.ThreadPoolConfig;
		slots[0] = new ExecutorRecorder();
		Object shutdownContext;
		shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
		Object threadPoolConfig;
		threadPoolConfig = slots[1];
		LaunchMode launchMode;
		// The launch mode is fixed to NORMAL rather than read from the context.
		launchMode = LaunchMode.valueOf("NORMAL");
		Object threadFactory;
		// The thread factory and context handler must already be in the context under proxykey31
		// and proxykey28. The casts in the call below throw ClassCastException if a non-null value
		// there has another type.
		threadFactory = context.getValue("proxykey31");
		Object contextHandler;
		contextHandler = context.getValue("proxykey28");
		// the created executor is published for later startup steps
		context.putValue("proxykey48", ((ExecutorRecorder) slots[0]).setupRunTime((ShutdownContext) shutdownContext, (ThreadPoolConfig) threadPoolConfig, launchMode, (ThreadFactory) threadFactory, (ContextHandler) contextHandler));
	}
	
}
