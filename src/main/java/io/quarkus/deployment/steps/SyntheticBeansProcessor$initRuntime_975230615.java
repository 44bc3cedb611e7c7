/*
 * Collects values that other startup tasks stored in the StartupContext and hands them to
 * ArcRecorder.initRuntimeSupplierBeans as runtime supplier beans, keyed by bean identifier. deploy
 * names the build step and allocates a three-slot array, which deploy_0 fills: slots 1 and 2 hold
 * the same map, and slot 0 holds the recorder. Some of the keys it reads (proxykey59, proxykey65
 * and proxykey66) are written by the Vert.x core task in this document. That task must therefore
 * run first for these entries to carry its values.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {
	
	public SyntheticBeansProcessor$initRuntime_975230615() {
	}
	
	
	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
		// Slot 0 holds the recorder, slot 1 the map being filled, and slot 2 the same map as
		// passed to the recorder.
		final Object[] slots = new Object[3];
		deploy_0(context, slots);
	}
	
	public void deploy_0(final StartupContext context, final Object[] slots) {
		// runtime supplier bean values keyed by bean identifier
		slots[1] = new HashMap<>();
		final Object beans = slots[1];
		Object value;
		// Each pair reads one context value and stores it under one bean identifier. HashMap
		// accepts a null value, so the map gets one entry for each of the eleven distinct
		// identifiers whatever getValue returns.
		value = context.getValue("proxykey46");
		((Map) beans).put("io_agroal_api_AgroalDataSource_d0be1be8f1ccfba3dce440740ae11c2bc68818e5", value);
		value = context.getValue("proxykey52");
		((Map) beans).put("io_agroal_api_AgroalDataSource_6cbbc877e568b452ba7e77181f9a31cd2775ff12", value);
		value = context.getValue("proxykey66");
		((Map) beans).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", value);
		value = context.getValue("proxykey59");
		((Map) beans).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", value);
		value = context.getValue("proxykey62");
		((Map) beans).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", value);
		value = context.getValue("proxykey25");
		((Map) beans).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", value);
		value = context.getValue("proxykey64");
		((Map) beans).put("org_flywaydb_core_Flyway_6b406406f21ed6d08780207e20284532f3c4eb23", value);
		value = context.getValue("proxykey85");
		((Map) beans).put("io_quarkus_scheduler_runtime_SchedulerContext_97d170e1550eee4afc0af065b78cda302a97674c", value);
		value = context.getValue("proxykey67");
		((Map) beans).put("org_flywaydb_core_Flyway_1a73a48313ebb0ec01b6853794606afcc3dc7300", value);
		// Unlike the other entries, this one is read under the fixed StartupContext key for the
		// raw command line arguments, not under a proxy key.
		value = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
		((Map) beans).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", value);
		value = context.getValue("proxykey65");
		((Map) beans).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", value);
		slots[2] = beans;
		// The map is handed over only after every entry is in it, so the recorder receives the
		// complete set in a single call.
		slots[0] = new ArcRecorder();
		((ArcRecorder) slots[0]).initRuntimeSupplierBeans((Map) slots[2]);
	}
	
}
