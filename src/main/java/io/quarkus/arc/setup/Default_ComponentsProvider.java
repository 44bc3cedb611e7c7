/*
 * Builds the fixed list of beans that the ArC container receives. Each bean is a Synthetic_Bean
 * that pairs a class, a scope and a creator lambda, except the scheduler, whose generated bean is
 * given the two Synthetic_Beans for its dependencies. Creators that need recorded runtime values
 * fetch them from ArcRecorder.supplierMap by key through supplied, so a creator throws a
 * NullPointerException if its key is not in that map when the bean is first created. All
 * configuration comes from the static roots of the generated Config class.
 */
package io.quarkus.arc.setup;

import com.arjuna.ats.internal.jta.transaction.arjunacore.TransactionSynchronizationRegistryImple;
import com.arjuna.ats.jta.TransactionManager;

import io.agroal.api.AgroalPoolInterceptor;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.flyway.runtime.FlywayContainerProducer;
import io.quarkus.runtime.generated.Config;
import io.quarkus.scheduler.runtime.SchedulerContext;
import io.quarkus.scheduler.runtime.SchedulerRuntimeConfig;
import io.quarkus.scheduler.runtime.SimpleScheduler_Bean;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ClientProxy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.inject.Singleton;

/**
 * The beans of the application, found by ArC through META-INF/services. Beans that are not listed
 * here (Undertow filters, RESTEasy resources and providers) are made by reflection instead.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        // bootServletContainer sets the current request on this proxy for every request
        beans.add(new Synthetic_Bean(CurrentVertxRequest.class, RequestScoped.class, context -> new CurrentVertxRequest()) {
            // get is overridden to return this one proxy instead of going through the request
            // context, so a lookup made outside a request still succeeds. The proxy is built with
            // this bean, and the creator lambda is reached only through create.
            private final CurrentVertxRequest proxy = new CurrentVertxRequest_ClientProxy(this);

            @Override
            public Object get(CreationalContext<Object> creationalContext) {
                return proxy;
            }
        });
        // the Agroal and Flyway recorders look these two up when the datasource beans are made
        beans.add(new Synthetic_Bean(DataSources.class, Singleton.class, context -> new DataSources(
                Config.DataSourcesBuildTimeConfig, Config.DataSourcesRuntimeConfig,
                Config.DataSourcesJdbcBuildTimeConfig, Config.DataSourcesJdbcRuntimeConfig,
                TransactionManager.transactionManager(),
                new TransactionSynchronizationRegistryImple(),
                (DataSourceSupport) supplied("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c").get(),
                Arc.container().select(AgroalPoolInterceptor.class, Any.Literal.INSTANCE))));
        // The Flyway runtime and build-time config roots are passed in that order, and no
        // supplierMap value is needed, so this bean has no ordering dependency on the recorders.
        beans.add(new Synthetic_Bean(FlywayContainerProducer.class, Singleton.class,
                context -> new FlywayContainerProducer(Config.FlywayRuntimeConfig, Config.FlywayBuildTimeConfig)));
        // OpenApiHandler serves the document that this bean reads on creation
        beans.add(new Synthetic_Bean(OpenApiDocumentService.class, ApplicationScoped.class, context -> {
            // create is private and is invoked reflectively right after construction, so the
            // document is built before the bean is returned. Any reflective failure, such as
            // NoSuchMethodException, aborts bean creation as an IllegalStateException.
            try {
                OpenApiDocumentService service = new OpenApiDocumentService();
                Method create = OpenApiDocumentService.class.getDeclaredMethod("create");
                create.setAccessible(true);
                create.invoke(service);
                return service;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
        // the scheduler and its two dependencies: the SchedulerContext that SchedulerProcessor.build
        // put in the supplier map and the SchedulerRuntimeConfig root
        Synthetic_Bean schedulerContext = new Synthetic_Bean(SchedulerContext.class, Dependent.class,
                context -> supplied("io_quarkus_scheduler_runtime_SchedulerContext_97d170e1550eee4afc0af065b78cda302a97674c").get());
        // Both dependencies are Dependent, so Synthetic_Bean.get calls their creators on every
        // lookup without caching; the config creator returns the same static root each time.
        Synthetic_Bean schedulerRuntimeConfig = new Synthetic_Bean(SchedulerRuntimeConfig.class, Dependent.class,
                context -> Config.SchedulerRuntimeConfig);
        // The two dependency beans are registered themselves, and the same objects are passed to
        // SimpleScheduler_Bean, which resolves its dependencies through them.
        beans.add(schedulerContext);
        beans.add(schedulerRuntimeConfig);
        beans.add(new SimpleScheduler_Bean(schedulerContext, schedulerRuntimeConfig));
        // The other three arguments are empty, so beans are the only thing this provider
        // contributes.
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    /**
     * Returns the supplier that a recorder stored under the key, or null for an unknown key, in
     * which case the caller's get() call throws.
     */
    private static Supplier<?> supplied(String key) {
        return ArcRecorder.supplierMap.get(key);
    }
}
