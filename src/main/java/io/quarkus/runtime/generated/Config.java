/*
 * Reads the configuration once into public static fields, one per config root type, which later
 * startup code reads. readConfig builds a SmallRyeConfig and registers it with
 * QuarkusConfigFactory. It then derives each root's prefix and passes a fresh instance to fill,
 * which recurses into groups and Map values. Leaf values go through converter, which wraps element
 * converters for Optional, List and Set. The fields stay null until readConfig has run.
 */
package io.quarkus.runtime.generated;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.flyway.runtime.FlywayBuildTimeConfig;
import io.quarkus.flyway.runtime.FlywayRuntimeConfig;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.scheduler.runtime.SchedulerConfig;
import io.quarkus.scheduler.runtime.SchedulerRuntimeConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * The config roots that the startup steps read, each filled from the SmallRyeConfig (system
 * properties, environment, application.properties) under the prefix its @ConfigRoot names.
 */
public class Config {

    public static ApplicationConfig ApplicationConfig;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static HttpConfiguration HttpConfiguration_2;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static ServletRuntimeConfig ServletRuntimeConfig_2;
    public static VertxConfiguration VertxConfiguration;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static ShutdownConfig ShutdownConfig;
    public static LogConfig LogConfig;
    public static LogBuildTimeConfig LogBuildTimeConfig;
    public static JacksonBuildTimeConfig JacksonBuildTimeConfig;
    public static SchedulerConfig SchedulerConfig;
    public static SchedulerRuntimeConfig SchedulerRuntimeConfig;
    public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig;
    public static DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig;
    public static FlywayBuildTimeConfig FlywayBuildTimeConfig;
    public static FlywayRuntimeConfig FlywayRuntimeConfig;
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig;

    public static void readConfig() {
        // the run-time default that the HTTP extension records for the NORMAL launch mode
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withDefaultValue("quarkus.http.host", "0.0.0.0").build();
        // The config is registered before any root is filled, so the SmallRyeConfig that fill
        // reads here is also the one later code gets from the Quarkus config factory.
        QuarkusConfigFactory.setConfig(config);
        try {
            for (Field field : Config.class.getFields()) {
                Class<?> root = field.getType();
                String name = root.getAnnotation(ConfigRoot.class).name();
                // With the default name, the class name loses a trailing Config or Configuration,
                // optionally preceded by BuildTime or Runtime, and is then hyphenated:
                // ThreadPoolConfig gives ThreadPool, then thread-pool, so the prefix is
                // quarkus.thread-pool; HttpBuildTimeConfig gives quarkus.http.
                if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
                    name = StringUtil.hyphenate(root.getSimpleName()
                            .replaceAll("(BuildTime|Runtime)?Config(uration)?$", ""));
                }
                field.set(null, fill(newInstance(root), "quarkus." + name, config));
            }
        } catch (ReflectiveOperationException e) {
            // A reflective failure aborts the whole read, and fields assigned before it keep their
            // values.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets every config item of a root or group: an item named "<<parent>>" stands at the
     * prefix itself, a Map gets one entry per key found under its prefix, and an Optional whose
     * default is empty stays empty.
     */
    private static Object fill(Object group, String prefix, SmallRyeConfig config)
            throws ReflectiveOperationException {
        for (Field field : group.getClass().getDeclaredFields()) {
            // A final field keeps whatever its declaration or constructor gave it.
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            ConfigItem item = field.getAnnotation(ConfigItem.class);
            // Without @ConfigItem, or with its default name, the Java field name is hyphenated: a
            // field maxThreads gives the key suffix max-threads.
            String name = item == null || item.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME)
                    ? StringUtil.hyphenate(field.getName()) : item.name();
            String key = name.equals(ConfigItem.PARENT) ? prefix : prefix + "." + name;
            Class<?> type = field.getType();
            if (type.isAnnotationPresent(ConfigGroup.class)) {
                // A group field always receives a fresh instance filled under its own key,
                // replacing any object the enclosing constructor set.
                field.set(group, fill(newInstance(type), key, config));
            } else if (type == Map.class) {
                Type valueType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[1];
                Map<String, Object> map = new HashMap<>();
                for (String property : config.getPropertyNames()) {
                    if (property.startsWith(key + ".")) {
                        String rest = property.substring(key.length() + 1);
                        int dot = rest.indexOf('.');
                        // For String values all text after the prefix is the entry key, so
                        // quarkus.x.a.b under key quarkus.x gives entry a.b. For other values only
                        // the first segment counts: under quarkus.datasource,
                        // quarkus.datasource.primary.jdbc.url gives entry primary, filled as a
                        // group under quarkus.datasource.primary, and containsKey skips later
                        // properties for primary. A property with no dot after the prefix is
                        // ignored for non-String values.
                        if (valueType == String.class) {
                            map.put(rest, config.getValue(property, String.class));
                        } else if (dot > 0 && !map.containsKey(rest.substring(0, dot))) {
                            String mapKey = rest.substring(0, dot);
                            map.put(mapKey, fill(newInstance((Class<?>) valueType), key + "." + mapKey, config));
                        }
                    }
                }
                // The map is set even when no property matched, leaving an empty HashMap rather
                // than the field's initial value.
                field.set(group, map);
            } else {
                String value = config.getConfigValue(key).getValue();
                if (value == null) {
                    // The default is consulted only when no source defines the key; with neither,
                    // the empty string still reaches the converter.
                    value = item == null || item.defaultValue().equals(ConfigItem.NO_DEFAULT) ? "" : item.defaultValue();
                }
                ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
                // A @ConvertWith converter is created anew for each field, and for Optional, List
                // or Set fields it converts the elements, not the container.
                Object converted = converter(field.getGenericType(), convertWith == null ? null
                        : newInstance(convertWith.value()), config).convert(value);
                // A null result leaves the field at its declared initial value, so an initializer
                // acts as a last fallback.
                if (converted != null) {
                    field.set(group, converted);
                }
            }
        }
        return group;
    }

    private static Converter<?> converter(Type type, Converter<?> convertWith, SmallRyeConfig config) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw == Optional.class || raw == List.class || raw == Set.class) {
            Converter<?> element = converter(((ParameterizedType) type).getActualTypeArguments()[0], convertWith, config);
            return raw == Optional.class ? Converters.newOptionalConverter(element)
                    : Converters.newCollectionConverter(element, raw == List.class ? ArrayList::new : HashSet::new);
        }
        if (convertWith != null) {
            return convertWith;
        }
        return raw.isEnum() ? new HyphenateEnumConverter(raw) : config.requireConverter(raw);
    }

    private static <T> T newInstance(Class<T> type) throws ReflectiveOperationException {
        // Requires a no-argument constructor; setAccessible lets private or package-private
        // constructors of roots, groups and converters be used from here.
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
