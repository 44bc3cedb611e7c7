/*
 * Builds the servlet deployment and boots its container through a fixed sequence of calls on one
 * UndertowDeploymentRecorder. It first collects the known static files and directories, then
 * creates the deployment and stores it under proxykey100. It then reads that key back repeatedly
 * to register the monitoring filter, a session listener, the RESTEasy filter and its mappings,
 * servlet init parameters and the HTTP session context listener. Finally, bootServletContainer
 * stores its result under proxykey108, which the Undertow boot task reads. Every registration has
 * to come after createDeployment and before bootServletContainer.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.DispatcherType;

public class UndertowBuildStep$build_649634386 implements StartupTask {
	
	public UndertowBuildStep$build_649634386() {
	}
	
	
	@Override
	public void deploy(final StartupContext context) {
		context.setCurrentBuildStepName("UndertowBuildStep.build");
		final Object[] slots = new Object[5];
		deploy_0(context, slots);
	}
	
	public void deploy_0(final StartupContext context, final Object[] slots) {
		// A single try block spans every step, because Class.forName throws the checked
		// ClassNotFoundException. The first throwable stops all later steps and is rethrown
		// unchanged by the catch below.
		try {
			// static resource files served by the deployment
			slots[1] = new HashSet<>();
			Object knownFiles;
			knownFiles = slots[1];
			((Collection) knownFiles).add("openapi-ui/favicon.ico");
			((Collection) knownFiles).add("openapi-ui/style.css");
			((Collection) knownFiles).add("openapi-ui/logo.png");
			((Collection) knownFiles).add("openapi-ui/theme-newspaper.css");
			((Collection) knownFiles).add("openapi-ui/oauth2-redirect.html");
			((Collection) knownFiles).add("openapi-ui/theme-feeling-blue.css");
			((Collection) knownFiles).add("openapi-ui/swagger-ui-standalone-preset.js.map");
			((Collection) knownFiles).add("openapi-ui/theme-monokai.css");
			((Collection) knownFiles).add("openapi-ui/swagger-ui-bundle.js");
			((Collection) knownFiles).add("openapi-ui/theme-material.css");
			((Collection) knownFiles).add("openapi-ui/swagger-ui.css.map");
			((Collection) knownFiles).add("openapi-ui/swagger-ui-bundle.js.map");
			((Collection) knownFiles).add("index.html");
			((Collection) knownFiles).add("openapi-ui/swagger-ui-standalone-preset.js");
			((Collection) knownFiles).add("openapi-ui/swagger-ui.css");
			((Collection) knownFiles).add("template/index.html");
			((Collection) knownFiles).add("openapi-ui/index.html");
			((Collection) knownFiles).add("openapi-ui/theme-muted.css");
			((Collection) knownFiles).add("openapi-ui/theme-flattop.css");
			((Collection) knownFiles).add("openapi-ui/theme-outline.css");
			// Slot 2 holds the same set as slot 1. The set contains twenty file paths, all under
			// openapi-ui except index.html and template/index.html.
			slots[2] = knownFiles;
			// static resource directories
			slots[3] = new HashSet<>();
			// Holds three directory entries, matching the directory parts of the file paths listed
			// above.
			Object knownDirectories;
			knownDirectories = slots[3];
			((Collection) knownDirectories).add("");
			((Collection) knownDirectories).add("template");
			((Collection) knownDirectories).add("openapi-ui");
			slots[4] = knownDirectories;
			// This one recorder instance, held in slot 0 and aliased below as recorder, makes
			// every call that follows.
			slots[0] = new UndertowDeploymentRecorder();
			Object fileSet;
			fileSet = slots[2];
			Object directorySet;
			directorySet = slots[4];
			LaunchMode launchMode;
			launchMode = LaunchMode.valueOf("NORMAL");
			Object shutdownContext;
			shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
			Boolean proactiveAuth;
			// Proactive authentication is fixed to true and is passed as the eleventh of
			// createDeployment's twelve arguments.
			proactiveAuth = true;
			Object recorder;
			recorder = slots[0];
			// The deployment is created with the name test, the paths / and /api/agent, and UTF-8.
			// It is published under proxykey100 before any registration, because every later step
			// reads the deployment back from the context rather than from a local variable.
			context.putValue("proxykey100", ((UndertowDeploymentRecorder) recorder).createDeployment("test", (Set) fileSet, (Set) directorySet, launchMode, (ShutdownContext) shutdownContext, "/", "/api/agent", "UTF-8", null, null, proactiveAuth, null));
			Object deployment;
			deployment = context.getValue("proxykey100");
			Class monitoringFilterClass;
			// The class is loaded and initialized through the thread context class loader. If the
			// class is absent, the resulting ClassNotFoundException goes to the catch below.
			monitoringFilterClass = Class.forName("net.bull.javamelody.MonitoringFilter", true, Thread.currentThread().getContextClassLoader());
			Boolean monitoringAsyncSupported;
			monitoringAsyncSupported = true;
			Object beanContainer;
			beanContainer = context.getValue("proxykey89");
			// Registers the monitoring filter under the name javamelody with async support
			// enabled, using the bean container from proxykey89, and stores the result under
			// proxykey102.
			context.putValue("proxykey102", ((UndertowDeploymentRecorder) recorder).registerFilter((RuntimeValue) deployment, "javamelody", monitoringFilterClass, monitoringAsyncSupported, (BeanContainer) beanContainer, null));
			Object deployment2;
			deployment2 = context.getValue("proxykey100");
			DispatcherType dispatcherType1;
			dispatcherType1 = DispatcherType.valueOf("REQUEST");
			((UndertowDeploymentRecorder) recorder).addFilterURLMapping((RuntimeValue) deployment2, "javamelody", "/*", dispatcherType1);
			Object deployment3;
			deployment3 = context.getValue("proxykey100");
			DispatcherType dispatcherType2;
			dispatcherType2 = DispatcherType.valueOf("ASYNC");
			((UndertowDeploymentRecorder) recorder).addFilterURLMapping((RuntimeValue) deployment3, "javamelody", "/*", dispatcherType2);
			Object deployment4;
			deployment4 = context.getValue("proxykey100");
			Class sessionListenerClass;
			// The session listener is registered with the same bean container, read again from
			// proxykey89.
			sessionListenerClass = Class.forName("net.bull.javamelody.SessionListener", true, Thread.currentThread().getContextClassLoader());
			Object beanContainer2;
			beanContainer2 = context.getValue("proxykey89");
			((UndertowDeploymentRecorder) recorder).registerListener((RuntimeValue) deployment4, sessionListenerClass, (BeanContainer) beanContainer2);
			Object deployment5;
			deployment5 = context.getValue("proxykey100");
			Class resteasyFilterClass;
			resteasyFilterClass = Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter", true, Thread.currentThread().getContextClassLoader());
			Boolean resteasyAsyncSupported;
			resteasyAsyncSupported = true;
			Object beanContainer3;
			beanContainer3 = context.getValue("proxykey89");
			// The RESTEasy filter is registered under the filter name javax.ws.rs.core.Application
			// with async support enabled, and its result is stored under proxykey105.
			context.putValue("proxykey105", ((UndertowDeploymentRecorder) recorder).registerFilter((RuntimeValue) deployment5, "javax.ws.rs.core.Application", resteasyFilterClass, resteasyAsyncSupported, (BeanContainer) beanContainer3, null));
			Object deployment6;
			deployment6 = context.getValue("proxykey100");
			DispatcherType dispatcherType3;
			// Unlike the monitoring filter, this filter is mapped by the servlet name default, for
			// REQUEST, FORWARD and INCLUDE dispatches but not for ASYNC.
			dispatcherType3 = DispatcherType.valueOf("REQUEST");
			((UndertowDeploymentRecorder) recorder).addFilterServletNameMapping((RuntimeValue) deployment6, "javax.ws.rs.core.Application", "default", dispatcherType3);
			Object deployment7;
			deployment7 = context.getValue("proxykey100");
			DispatcherType dispatcherType4;
			dispatcherType4 = DispatcherType.valueOf("FORWARD");
			((UndertowDeploymentRecorder) recorder).addFilterServletNameMapping((RuntimeValue) deployment7, "javax.ws.rs.core.Application", "default", dispatcherType4);
			Object deployment8;
			deployment8 = context.getValue("proxykey100");
			DispatcherType dispatcherType5;
			dispatcherType5 = DispatcherType.valueOf("INCLUDE");
			((UndertowDeploymentRecorder) recorder).addFilterServletNameMapping((RuntimeValue) deployment8, "javax.ws.rs.core.Application", "default", dispatcherType5);
			Object deployment9;
			// Five init parameters configure RESTEasy in turn: the injector factory, the
			// comma-separated provider list, the comma-separated resource classes, built-in
			// providers off, the mapping prefix /, and the exception type to unwrap.
			deployment9 = context.getValue("proxykey100");
			((UndertowDeploymentRecorder) recorder).addServletInitParameter((RuntimeValue) deployment9, "resteasy.injector.factory", "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
			Object deployment10;
			deployment10 = context.getValue("proxykey100");
			((UndertowDeploymentRecorder) recorder).addServletInitParameter((RuntimeValue) deployment10, "resteasy.providers", "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,org.jboss.resteasy.plugins.providers.ReactiveStreamProvider,org.jboss.resteasy.plugins.interceptors.CacheControlFeature,org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature,org.jboss.resteasy.plugins.providers.CompletionStageProvider,org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,eu.storware.cloudserver.handler.ExceptionHandler,org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider,eu.storware.cloudserver.handler.ApiExceptionHandler,org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,org.jboss.resteasy.plugins.providers.FileProvider,io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter,org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider,org.jboss.resteasy.plugins.providers.ByteArrayProvider,org.jboss.resteasy.plugins.providers.StringTextStar,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,org.jboss.resteasy.plugins.providers.StreamingOutputProvider,org.jboss.resteasy.plugins.providers.ReaderProvider,org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor,org.jboss.resteasy.plugins.providers.DataSourceProvider,org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider,org.jboss.resteasy.plugins.providers.FileRangeWriter,org.jboss.resteasy.plugins.providers.InputStreamProvider");
			Object deployment11;
			deployment11 = context.getValue("proxykey100");
			((UndertowDeploymentRecorder) recorder).addServletInitParameter((RuntimeValue) deployment11, "resteasy.scanned.resources", "eu.storware.cloudserver.controller.AuthController,eu.storware.cloudserver.controller.SPConfigController,eu.storware.cloudserver.controller.VersionController,eu.storware.cloudserver.controller.AgentController,eu.storware.cloudserver.controller.SiteController,eu.storware.cloudserver.controller.ServiceController,eu.storware.cloudserver.controller.TaskController,eu.storware.cloudserver.controller.AsyncController,eu.storware.cloudserver.controller.GroupController,eu.storware.cloudserver.controller.UserController,eu.storware.cloudserver.controller.ProtectedObjectController,eu.storware.cloudserver.controller.UnprotectedObjectController,eu.storware.cloudserver.controller.ServiceFeatureController,eu.storware.cloudserver.controller.TeamsController");
			Object deployment12;
			// With built-in providers set to false, provider registration relies on the explicit
			// list given above.
			deployment12 = context.getValue("proxykey100");
			((UndertowDeploymentRecorder) recorder).addServletInitParameter((RuntimeValue) deployment12, "resteasy.use.builtin.providers", "false");
			Object deployment13;
			deployment13 = context.getValue("proxykey100");
			((UndertowDeploymentRecorder) recorder).addServletInitParameter((RuntimeValue) deployment13, "resteasy.servlet.mapping.prefix", "/");
			Object deployment14;
			deployment14 = context.getValue("proxykey100");
			((UndertowDeploymentRecorder) recorder).addServletInitParameter((RuntimeValue) deployment14, "resteasy.unwrapped.exceptions", "io.quarkus.arc.ArcUndeclaredThrowableException");
			Object deployment15;
			deployment15 = context.getValue("proxykey100");
			Class sessionContextClass;
			// The HTTP session context listener is registered after all init parameters, so it is
			// in place before the container boots.
			sessionContextClass = Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true, Thread.currentThread().getContextClassLoader());
			Object beanContainer4;
			beanContainer4 = context.getValue("proxykey89");
			((UndertowDeploymentRecorder) recorder).registerListener((RuntimeValue) deployment15, sessionContextClass, (BeanContainer) beanContainer4);
			Object deployment16;
			deployment16 = context.getValue("proxykey100");
			Object beanContainer5;
			beanContainer5 = context.getValue("proxykey89");
			LaunchMode bootLaunchMode;
			bootLaunchMode = LaunchMode.valueOf("NORMAL");
			Object bootShutdownContext;
			bootShutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
			// This call must come last, because it consumes the fully configured deployment. Its
			// result under proxykey108 is what the Undertow boot task reads.
			context.putValue("proxykey108", ((UndertowDeploymentRecorder) recorder).bootServletContainer((RuntimeValue) deployment16, (BeanContainer) beanContainer5, bootLaunchMode, (ShutdownContext) bootShutdownContext));
		} catch (Throwable throwable) {
			// Rethrows the original throwable as is, checked exceptions included.
			throw rethrow(throwable);
		}
	}

	// rethrows any throwable unchecked
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because of erasure the cast to T is unchecked, so the throwable propagates without being
		// declared.
		throw (T) thrown;
	}
}
