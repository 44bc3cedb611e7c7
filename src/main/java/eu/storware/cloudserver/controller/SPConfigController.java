/*
 * Binds the /sp-config path to a JAX-RS resource class that declares no endpoint methods.
 */
package eu.storware.cloudserver.controller;

import javax.ws.rs.Path;

@Path("/sp-config")
public class SPConfigController {
}
