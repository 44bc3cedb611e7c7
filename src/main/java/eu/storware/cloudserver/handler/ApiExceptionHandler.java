/*
 * Turns any WebApplicationException into a JSON body of the form {"message": ...}; JAX-RS picks
 * the mapper with the closest exception type, so these exceptions bypass the catch-all Exception
 * mapper.
 */
package eu.storware.cloudserver.handler;

import java.util.Collections;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * Answers a WebApplicationException with its own status and its message as JSON.
 */
@Provider
public class ApiExceptionHandler implements ExceptionMapper<WebApplicationException> {

    @Override
    public Response toResponse(WebApplicationException exception) {
        // The status comes from the response the exception carries, so a NotFoundException gives
        // 404 and a plain WebApplicationException gives 500.
        return Response.status(exception.getResponse().getStatus())
                .entity(Collections.singletonMap("message", exception.getMessage()))
                .type(MediaType.APPLICATION_JSON)
                .build();
    }
}
