/*
 * Gathers four values from the StartupContext and registers them with
 * ArcRecorder.initStaticSupplierBeans as static supplier beans, keyed by bean identifier. It uses
 * the same slot layout as the runtime counterpart: slots 1 and 2 hold the map, and slot 0 holds
 * the recorder. Its first entry reads proxykey76, which the servlet-context task in this document
 * writes, so that task must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
	
	public SyntheticBeansProcessor$initStatic1190120725() {
	}
	
	
	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
		final Object[] slots = new Object[3];
		deploy_0(context, slots);
	}
	
	public void deploy_0(final StartupContext context, final Object[] slots) {
		// static supplier bean values keyed by bean identifier
		slots[1] = new HashMap<>();
		final Object beans = slots[1];
		Object value;
		// HashMap keeps null values too, so each of the four identifiers gets an entry whatever
		// the context returns.
		value = context.getValue("proxykey76");
		((Map) beans).put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", value);
		value = context.getValue("proxykey74");
		((Map) beans).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", value);
		value = context.getValue("proxykey23");
		((Map) beans).put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", value);
		value = context.getValue("proxykey34");
		((Map) beans).put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", value);
		slots[2] = beans;
		slots[0] = new ArcRecorder();
		((ArcRecorder) slots[0]).initStaticSupplierBeans((Map) slots[2]);
	}
	
}
