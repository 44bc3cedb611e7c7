package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.enterprise.context.Dependent;
import javax.enterprise.context.spi.CreationalContext;

/**
 * A bean registered by the components provider: its instances come from the given creator, and
 * lookups of a scoped bean go through the active context of its scope. Like a generated bean, it
 * serves as its own Supplier.
 */
public class Synthetic_Bean implements InjectableBean<Object>, Supplier<Synthetic_Bean> {

    private final Class<?> beanClass;
    private final Class<? extends Annotation> scope;
    private final Function<CreationalContext<Object>, Object> creator;

    public Synthetic_Bean(Class<?> beanClass, Class<? extends Annotation> scope,
            Function<CreationalContext<Object>, Object> creator) {
        this.beanClass = beanClass;
        this.scope = scope;
        this.creator = creator;
    }

    public String getIdentifier() {
        return beanClass.getName();
    }

    public Set<Type> getTypes() {
        return Set.of(Object.class, beanClass);
    }

    public Class<? extends Annotation> getScope() {
        return scope;
    }

    public Class<?> getBeanClass() {
        return beanClass;
    }

    public Object create(CreationalContext<Object> creationalContext) {
        return creator.apply(creationalContext);
    }

    /**
     * A dependent bean gives a new instance for every lookup, any other scope the one instance
     * that its context holds.
     */
    public Object get(CreationalContext<Object> creationalContext) {
        if (scope == Dependent.class) {
            return create(creationalContext);
        }
        return Arc.container().getActiveContext(scope).get(this, new CreationalContextImpl<>(this));
    }

    public Synthetic_Bean get() {
        return this;
    }
}
