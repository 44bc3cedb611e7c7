/*
 * Drives startup as two ordered batches of StartupTask objects that all use one shared
 * StartupContext. The class initializer runs the static-init batch once, and doStart runs the
 * runtime batch. Tasks pass values to each other only through that context, under keys such as
 * proxykey1 and proxykey48, so each task must stay after every task whose key it reads. A failure
 * in either batch is rethrown wrapped in a RuntimeException, and doStop closes the context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

/**
 * The application that Quarkus.run loads by name: the static-init steps run once when the class
 * is loaded, the runtime-init steps on start, both on one StartupContext that stop closes.
 */
public class ApplicationImpl extends Application {

    /**
     * Static so that the class initializer and the instance methods share one context; no code
     * here reassigns it after the initializer creates it.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        // Configuration is read before any task runs because the tasks take their settings from
        // the static roots of Config.
        Config.readConfig();
        STARTUP_CONTEXT = new StartupContext();
        try {
            // Order matters: ioThreadDetector stores proxykey1 before blockingOP reads it, and
            // each later step can read only what earlier steps stored.
            deploy(new VertxCoreProcessor$ioThreadDetector_1463825589(),
                    new BlockingOperationControlBuildStep$blockingOP558072755(),
                    new UndertowBuildStep$servletContextBean_1962634234(),
                    new JacksonProcessor$pushConfigurationBean290634148(),
                    new AgroalProcessor$generateDataSourceSupportBean_1786202856(),
                    new HibernateValidatorProcessor$registerAdditionalBeans1546186032(),
                    new SyntheticBeansProcessor$initStatic1190120725(),
                    new ArcProcessor$generateResources_1025303321(),
                    new FlywayProcessor$build373386523(),
                    new SmallRyeContextPropagationProcessor$buildStatic_850855720(),
                    new UndertowBuildStep$build_649634386());
        } catch (Throwable t) {
            // The context is closed, then the failure is rethrown, which fails class
            // initialization and leaves ApplicationImpl unusable for the rest of this JVM.
            t.printStackTrace();
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        // Arguments are stored before the runtime batch so that any task can read them from the
        // context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        try {
            // Logging comes first, and the steps that read proxykey48 (context propagation,
            // scheduler, websocket worker) follow the thread-pool and Vert.x core steps.
            // Datasource suppliers precede Flyway, and openSocket is last, after the router and
            // shutdown listeners are set up.
            deploy(new LoggingResourceProcessor$setupLoggingRuntimeInit_1587460182(),
                    new VertxCoreProcessor$createVertxThreadFactory_1222111958(),
                    new VertxCoreProcessor$createVertxContextHandlers_784870001(),
                    new ThreadPoolSetup$createExecutor_1937095500(),
                    new VertxCoreProcessor$build_1776260624(),
                    new VertxCoreProcessor$eventLoopCount1012482323(),
                    new HttpSecurityProcessor$initBasicAuth583370107(),
                    new SmallRyeContextPropagationProcessor$build1300494616(),
                    new SchedulerProcessor$build_265248617(),
                    new AgroalProcessor$generateDataSourceBeans_109901991(),
                    new FlywayProcessor$createBeansAndStartActions_1520831253(),
                    new SyntheticBeansProcessor$initRuntime_975230615(),
                    new VertxHttpProcessor$cors_1956812358(),
                    new SmallRyeOpenApiProcessor$handler_378153715(),
                    new WebsocketProcessor$setupWorker548595205(),
                    new WebsocketProcessor$deploy1822837029(),
                    new UndertowBuildStep$boot_1508904132(),
                    new VertxHttpProcessor$initializeRouter_2005395277(),
                    new VertxHttpProcessor$finalizeRouter_617594651(),
                    new ShutdownListenerBuildStep$setupShutdown24485890(),
                    new VertxHttpProcessor$openSocket_2064782366());
            // Reached only if every runtime task returned without throwing; the version prints as
            // null when none is configured.
            Timing.printStartupTime(getName(), Config.ApplicationConfig.version.orElse(null), "2.0.3.Final",
                    "agroal, cdi, flyway, hibernate-validator, narayana-jta, resteasy, "
                            + "resteasy-jackson, scheduler, servlet, smallrye-context-propagation, "
                            + "smallrye-openapi, swagger-ui, undertow-websockets",
                    "prod", false, false);
        } catch (Throwable t) {
            // Failures go through the logging recorder's failed-start handling before they are
            // rethrown under the same message as a static-init failure.
            LoggingSetupRecorder.handleFailedStart();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected void doStop() {
        // Stopping consists only of closing the shared StartupContext.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Falls back to quarkus when no application name is configured, and this is also the name
        // the startup message prints.
        return Config.ApplicationConfig.name.orElse("quarkus");
    }

    /**
     * Runs the tasks in argument order on the shared context; nothing inside the loop catches, so
     * the first task that throws stops the rest.
     */
    private static void deploy(StartupTask... steps) {
        for (StartupTask step : steps) {
            step.deploy(STARTUP_CONTEXT);
        }
    }
}
