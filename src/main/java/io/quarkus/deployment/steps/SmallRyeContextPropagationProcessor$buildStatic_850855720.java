/*
 * Static-init step that builds two lists and hands both to the recorder's static configuration.
 * The first holds four thread-context providers (servlet, ArC, RESTEasy, JTA), and the second
 * holds one context-manager extension (Mutiny).
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.undertow.runtime.ServletThreadContextProvider;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {

	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
		final Object[] slots = new Object[3];
		deploy_0(context, slots);
	}

	public void deploy_0(final StartupContext context, final Object[] slots) {
		// the providers and extensions listed in META-INF/services at build time
		slots[1] = new ArrayList<>();
		((List) slots[1]).add(new ServletThreadContextProvider());
		((List) slots[1]).add(new ArcContextProvider());
		((List) slots[1]).add(new ResteasyContextProvider());
		((List) slots[1]).add(new JtaContextProvider());
		// Extensions are kept in a list separate from the providers because configureStaticInit
		// takes them as its second argument.
		slots[2] = new ArrayList<>();
		((List) slots[2]).add(new MutinyContextManagerExtension());
		slots[0] = new SmallRyeContextPropagationRecorder();
		((SmallRyeContextPropagationRecorder) slots[0]).configureStaticInit((List) slots[1], (List) slots[2]);
	}
}
