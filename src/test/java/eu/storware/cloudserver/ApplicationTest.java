/*
 * Integration tests that boot the whole application inside the test JVM and probe it over real
 * HTTP and WebSocket connections through one shared HttpClient, plus checks that reach into the
 * Arc container and ArcRecorder.supplierMap. start and stopClosesThePort share the static port and
 * main thread. Every test relies on start having returned, and on the system properties it sets
 * being in place before boot, since the config is read when the application starts.
 */
package eu.storware.cloudserver;

import static org.junit.jupiter.api.Assertions.*;

import eu.storware.cloudserver.handler.ExceptionHandler;
import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runner.GeneratedMain;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ApplicationLifecycleManager;
import io.quarkus.runtime.Quarkus;
import io.quarkus.scheduler.Scheduler;
import io.quarkus.scheduler.runtime.SchedulerContext;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.ws.rs.core.Response;

import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the application once, as GeneratedMain starts it, on a free port with CORS enabled for
 * one origin, and stops it after all tests.
 */
class ApplicationTest {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static int port;
    private static Thread main;

    @BeforeAll
    static void start() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            // Binding port 0 lets the operating system choose a free port, and closing the socket
            // at once leaves that port for the application to take.
            port = socket.getLocalPort();
        }
        // These must be set before the application boots, as system properties are among the
        // sources read when its config is built.
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.http.cors.origins", "http://allowed.test");
        // A no-op exit code handler keeps the application's exit from ending the test JVM.
        ApplicationLifecycleManager.setDefaultExitCodeHandler(code -> {
        });
        // Quarkus.run blocks until the application stops, so it runs on its own thread.
        main = new Thread(() -> GeneratedMain.main(new String[0]));
        main.start();
        long deadline = System.currentTimeMillis() + 60_000;
        while (Application.currentApplication() == null || !Application.currentApplication().isStarted()) {
            // Polls every 100 ms for up to 60 seconds. It fails at once if the main thread has
            // died, for example after a startup error, instead of waiting out the deadline.
            assertTrue(main.isAlive() && System.currentTimeMillis() < deadline, "the application did not start");
            Thread.sleep(100);
        }
    }

    @AfterAll
    static void stopClosesThePort() throws Exception {
        // asyncExit only requests shutdown; join waits up to 30 seconds, after which a refused
        // connection shows the HTTP port was released.
        Quarkus.asyncExit();
        main.join(30_000);
        assertThrows(ConnectException.class, () -> new Socket("localhost", port).close());
    }

    private static HttpResponse<String> send(HttpRequest.Builder request, String path) throws Exception {
        return CLIENT.send(request.uri(URI.create("http://localhost:" + port + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private static HttpResponse<String> get(String path) throws Exception {
        return send(HttpRequest.newBuilder(), path);
    }

    @Test
    void versionAnswersThePomVersionAsJson() throws Exception {
        HttpResponse<String> response = get("/api/agent/version");
        assertEquals(200, response.statusCode());
        // Relies on the build passing project.version as a system property; without it the
        // expected body would contain null.
        assertEquals("{\"version\":\"" + System.getProperty("project.version") + "\"}", response.body());
    }

    @Test
    void exceptionsAreMappedToJson() throws Exception {
        HttpResponse<String> response = send(HttpRequest.newBuilder().POST(HttpRequest.BodyPublishers.noBody()),
                "/api/agent/version");
        // A POST to a GET-only resource yields 405, and the body shows the error was turned into a
        // JSON message object.
        assertEquals(405, response.statusCode());
        assertTrue(response.body().startsWith("{\"message\":\"RESTEASY003650"), response.body());

        // ExceptionHandler is also called directly: an IllegalStateException maps to status 500,
        // with its message as the only map entry.
        Response error = new ExceptionHandler().toResponse(new IllegalStateException("broken"));
        assertEquals(500, error.getStatus());
        assertEquals(Collections.singletonMap("message", "broken"), error.getEntity());
    }

    @Test
    void openApiDocumentAndPage() throws Exception {
        HttpResponse<String> yaml = get("/api/swagger");
        // The document is YAML by default and JSON with format=json, and the agent root page links
        // the UI to it.
        assertTrue(yaml.body().startsWith("---\nopenapi:") && yaml.body().contains("\n  /version:"), yaml.body());
        assertTrue(get("/api/swagger?format=json").body().contains("\"/version\" : {"));
        assertTrue(get("/api/agent/").body().contains("href=\"openapi-ui/?url=/api/swagger\""));
        HttpResponse<String> page = get("/api/agent/openapi-ui/index.html");
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("swagger-ui-bundle.js"));
    }

    @Test
    void monitoringListsAnsweredRequests() throws Exception {
        get("/api/agent/version");
        HttpResponse<String> report = get("/api/agent/monitoring");
        assertEquals(200, report.statusCode());
        assertTrue(report.body().contains("/version GET"));
    }

    @Test
    void websocketSessionOpens() throws Exception {
        // Both futures are bounded to 10 seconds, so a handshake or close that never completes
        // fails the test.
        WebSocket socket = CLIENT.newWebSocketBuilder()
                .buildAsync(URI.create("ws://localhost:" + port + "/api/agent/websocket"), new WebSocket.Listener() {
                }).get(10, TimeUnit.SECONDS);
        socket.sendClose(WebSocket.NORMAL_CLOSURE, "").get(10, TimeUnit.SECONDS);
    }

    @Test
    void corsPreflightAllowsOnlyTheConfiguredOrigin() throws Exception {
        for (String origin : new String[] { "http://allowed.test", "http://other.test" }) {
            HttpResponse<String> response = send(HttpRequest.newBuilder().method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                    .header("Origin", origin).header("Access-Control-Request-Method", "GET"), "/api/agent/version");
            // The allowed origin must be echoed back, while any other origin must get no
            // Access-Control-Allow-Origin header at all.
            assertEquals(origin.equals("http://allowed.test") ? origin : null,
                    response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
        }
    }

    @Test
    void schedulerIsOneSimpleSchedulerMadeWithTheSchedulerContext() throws Exception {
        Scheduler scheduler = Arc.container().instance(Scheduler.class).get();
        // Two lookups returning the same object show the Scheduler is a single shared instance.
        assertSame(scheduler, Arc.container().instance(Scheduler.class).get());
        SchedulerContext context = (SchedulerContext) ArcRecorder.supplierMap
                .get("io_quarkus_scheduler_runtime_SchedulerContext_97d170e1550eee4afc0af065b78cda302a97674c").get();
        // The private executor field is read by reflection to prove the scheduler uses the
        // SchedulerContext's executor.
        Field executor = scheduler.getClass().getDeclaredField("executor");
        executor.setAccessible(true);
        assertSame(context.getExecutor(), executor.get(scheduler));
        // pause and resume must toggle isRunning in both directions.
        scheduler.pause();
        assertFalse(scheduler.isRunning());
        scheduler.resume();
        assertTrue(scheduler.isRunning());
    }

    @Test
    void supplierMapHoldsEverySyntheticBeanValue() {
        Map<String, Supplier<?>> suppliers = ArcRecorder.supplierMap;
        // The count of synthetic beans is fixed at 15, so adding or removing an extension that
        // records one changes this test.
        assertEquals(15, suppliers.size());
        // Each supplier must yield a value, and its key becomes the failure message that names the
        // bean.
        suppliers.forEach((key, supplier) -> assertNotNull(supplier.get(), key));
        AgroalDataSource primary = (AgroalDataSource) suppliers
                .get("io_agroal_api_AgroalDataSource_d0be1be8f1ccfba3dce440740ae11c2bc68818e5").get();
        // The primary data source's JDBC URL must equal the configured
        // quarkus.datasource.primary.jdbc.url.
        assertEquals(ConfigProvider.getConfig().getValue("quarkus.datasource.primary.jdbc.url", String.class),
                primary.getConfiguration().connectionPoolConfiguration().connectionFactoryConfiguration().jdbcUrl());
    }
}
