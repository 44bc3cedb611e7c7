/*
 * Starts the Undertow server through UndertowDeploymentRecorder.startUndertow. It passes in the
 * executor stored under proxykey48, the deployment manager stored under proxykey108, an empty
 * wrapper list, and the generated HTTP and servlet runtime configurations. The returned value is
 * stored under proxykey110. The thread pool task and the Undertow build task in this document
 * write the two keys it reads, so both must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot_1508904132 implements StartupTask {
	
	public UndertowBuildStep$boot_1508904132() {
	}
	
	
	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("UndertowBuildStep.boot");
		final Object[] slots = new Object[5];
		deploy_0(context, slots);
	}
	
	public void deploy_0(final StartupContext context, final Object[] slots) {
		// The wrapper list starts empty, and slots 1 and 2 refer to the same list.
		slots[1] = new ArrayList<>();
		slots[2] = slots[1];
		slots[3] = Config.HttpConfiguration_2;
		slots[4] = Config.ServletRuntimeConfig_2;
		slots[0] = new UndertowDeploymentRecorder();
		Object shutdownContext;
		shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
		Object executor;
		executor = context.getValue("proxykey48");
		Object deploymentManager;
		deploymentManager = context.getValue("proxykey108");
		Object wrapperList;
		wrapperList = slots[2];
		Object httpConfiguration;
		httpConfiguration = slots[3];
		Object servletRuntimeConfig;
		servletRuntimeConfig = slots[4];
		try {
			// The try block lets checked exceptions from startUndertow leave deploy_0, whose
			// signature declares none.
			context.putValue("proxykey110", ((UndertowDeploymentRecorder) slots[0]).startUndertow((ShutdownContext) shutdownContext, (ExecutorService) executor, (DeploymentManager) deploymentManager, (List) wrapperList, (HttpConfiguration) httpConfiguration, (ServletRuntimeConfig) servletRuntimeConfig));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// rethrows any throwable unchecked
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because of erasure the cast to T is unchecked, so the original throwable propagates
		// unchanged. The RuntimeException return type exists only so callers can write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
