/*
 * Answers GET /version with a JSON object that has a single key, version, read from the
 * MicroProfile config entry quarkus.application.version.
 */
package eu.storware.cloudserver.controller;

import java.util.Collections;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.eclipse.microprofile.config.ConfigProvider;

@Path("/version")
public class VersionController {

    /**
     * The application's version, which the build writes into application.properties.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> getVersion() {
        // getValue throws when the entry is absent instead of returning null, so a missing version
        // ends in the catch-all 500 mapper rather than an empty field.
        return Collections.singletonMap("version",
                ConfigProvider.getConfig().getValue("quarkus.application.version", String.class));
    }
}
