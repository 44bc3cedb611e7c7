/*
 * Binds the /unprotected-object path to a JAX-RS resource class that declares no endpoint methods.
 */
package eu.storware.cloudserver.controller;

import javax.ws.rs.Path;

@Path("/unprotected-object")
public class UnprotectedObjectController {
}
