/*
 * Describes SimpleScheduler as a singleton bean exposed under the types Object and Scheduler. The
 * constructor resolves, once, one provider for each SimpleScheduler constructor parameter: the
 * scheduler context and the runtime config come from the given suppliers, and an Event of
 * SkippedExecution comes from an event provider. create pulls a value from each provider in
 * parameter order and builds the scheduler. get looks the instance up in the active singleton
 * context, and destroy stops the instance and releases its context. Bean equality rests on the
 * identifier string alone.
 */
package io.quarkus.scheduler.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Default;
import javax.inject.Singleton;

public class SimpleScheduler_Bean
        implements InjectableBean,
        Supplier {

    /**
     * Provider for constructor parameter 0, the SchedulerContext; create reads the three provider
     * fields in this order.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    /**
     * Unmodifiable set holding Object and Scheduler, returned by getTypes.
     */
    private final Set types;

    public SimpleScheduler_Bean(Supplier schedulerContextSupplier, Supplier schedulerRuntimeConfigSupplier) {
        super();

        // Class.forName and the constructor lookup can throw checked exceptions; the catch
        // rethrows them unchanged.
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set annotations = new HashSet();
            Constructor constructor = Reflections.findConstructor(SimpleScheduler.class,
                    SchedulerContext.class, SchedulerRuntimeConfig.class, Event.class);
            Type type = Class.forName("io.quarkus.scheduler.runtime.SchedulerContext", true, classLoader);
            // Index 0 ties this injection point to the first parameter of the constructor found
            // above. The FixedValueSupplier keeps handing out the provider built here.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this,
                    schedulerContextSupplier, type, qualifiers, annotations, constructor, 0));
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            annotations = new HashSet();
            constructor = Reflections.findConstructor(SimpleScheduler.class,
                    SchedulerContext.class, SchedulerRuntimeConfig.class, Event.class);
            type = Class.forName("io.quarkus.scheduler.runtime.SchedulerRuntimeConfig", true, classLoader);
            this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this,
                    schedulerRuntimeConfigSupplier, type, qualifiers, annotations, constructor, 1));
            // Unlike the two injection points above, the Event uses a new qualifier set holding
            // only Default.
            qualifiers = new HashSet();
            qualifiers.add(Default.Literal.INSTANCE);
            type = Class.forName("io.quarkus.scheduler.SkippedExecution", true,
                    Thread.currentThread().getContextClassLoader());
            Type genericType = Class.forName("javax.enterprise.event.Event", true,
                    Thread.currentThread().getContextClassLoader());
            // Combines Event and SkippedExecution into the parameterized type
            // Event<SkippedExecution>.
            type = new ParameterizedTypeImpl(genericType, new Type[] { type });
            this.injectProviderSupplier3 = new FixedValueSupplier(new EventProvider(type, qualifiers));
            Set types = new HashSet();
            Class typeClass = Class.forName("java.lang.Object", true, classLoader);
            types.add(typeClass);
            typeClass = Class.forName("io.quarkus.scheduler.Scheduler", true, classLoader);
            types.add(typeClass);
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "e74ebe2267eb4c2da4070ff10cff9af7c30954b9";
    }

    public Object get() {
        return this;
    }

    public void destroy(SimpleScheduler instance, CreationalContext creationalContext) {
        // Stops the scheduler before the context that holds its dependencies is released.
        instance.stop();
        creationalContext.release();
    }

    public void destroy(Object instance, CreationalContext creationalContext) {
        // The untyped overload reached through InjectableBean only casts and delegates, so an
        // instance that is not a SimpleScheduler throws ClassCastException.
        destroy((SimpleScheduler) instance, creationalContext);
    }

    /**
     * Dependencies are resolved in constructor order. Each uses its own child context of the argument,
     * so they are tied to that context.
     */
    public SimpleScheduler create(CreationalContext creationalContext) {
        InjectableReferenceProvider referenceProvider = (InjectableReferenceProvider) injectProviderSupplier1.get();
        CreationalContext childCreationalContext = CreationalContextImpl.child(referenceProvider, creationalContext);
        Object schedulerContext = referenceProvider.get(childCreationalContext);
        referenceProvider = (InjectableReferenceProvider) injectProviderSupplier2.get();
        childCreationalContext = CreationalContextImpl.child(referenceProvider, creationalContext);
        Object schedulerRuntimeConfig = referenceProvider.get(childCreationalContext);
        referenceProvider = (InjectableReferenceProvider) injectProviderSupplier3.get();
        childCreationalContext = CreationalContextImpl.child(referenceProvider, creationalContext);
        Event event = (Event) referenceProvider.get(childCreationalContext);
        // The casts follow the parameter indexes 0, 1 and 2 given to the injection points in the
        // constructor.
        return new SimpleScheduler((SchedulerContext) schedulerContext,
                (SchedulerRuntimeConfig) schedulerRuntimeConfig, event);
    }

    /**
     * Lookup goes through the singleton context, so every call yields the same instance. The argument is
     * not used; a new context is passed instead.
     */
    public SimpleScheduler get(CreationalContext creationalContext) {
        return (SimpleScheduler) Arc.container()
                .getActiveContext(Singleton.class)
                .get(this,
                        new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        // This matches the Singleton context that get uses for lookup.
        return Singleton.class;
    }

    public Class getBeanClass() {
        return SimpleScheduler.class;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (other instanceof InjectableBean)
            return "e74ebe2267eb4c2da4070ff10cff9af7c30954b9".equals(((InjectableBean) other).getIdentifier());
        return false;
    }

    public int hashCode() {
        return 446258715;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the caught throwable leaves unchanged even when it is
        // a checked exception.
        throw (T) thrown;
    }
}
