/*
 * Exercises SyncRequest against a MockWebServer whose dispatcher echoes each request's method,
 * "name" query parameter, "token" header, Content-Type and body back as a JSON object encoded in
 * GBK. Each test sets fields on the shared SyncRequest, calls one verb method, and reads the echo
 * through the fastjson convertor, which decodes in whatever charset SyncRequest hands it. Setup
 * starts the server and only then points targetUrl at it, so tests set their parameters after
 * that. Teardown shuts the server down. The cases cover GET parameters and headers, JSON versus
 * form POST, PUT and DELETE bodies, the UTF-8 fallback for lists, and a refused connection
 * surfacing as HttpException.
 */
package online.aldadex.naruto.utils.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import online.aldadex.naruto.exception.HttpException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SyncRequestTest {

    /**
     * The caller's convertor: fastjson over the body read in the charset it is handed.
     */
    private static final ResultConvertor CONVERTOR = new ResultConvertor() {
        // Drains the whole stream into a string in the given charset before parsing, so a wrong
        // charset choice by SyncRequest shows up as mangled text in the assertions.
        public <T> T toBean(Type type, InputStream inputStream, Charset charset) {
            return JSON.parseObject(read(inputStream, charset), type);
        }

        public <T> List<T> toList(Class<T> classT, InputStream inputStream, Charset charset) {
            return JSON.parseArray(read(inputStream, charset), classT);
        }

        public String mapping(String key) {
            return key;
        }

        // IOException is wrapped unchecked because these overrides declare no checked exceptions.
        private String read(InputStream inputStream, Charset charset) {
            try {
                return new String(inputStream.readAllBytes(), charset);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    };

    /**
     * JUnit builds a new test instance per method by default, so each test gets a fresh server and
     * a fresh SyncRequest with no fields left from another test.
     */
    private final MockWebServer server = new MockWebServer();

    private final SyncRequest request = SyncRequest.builder().client(new OkHttpClient()).convertor(CONVERTOR).build();

    @BeforeEach
    void echoEachRequest() throws IOException {
        // Answers in GBK, so a reply read as UTF-8 would not match.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                JSONObject echo = new JSONObject();
                echo.put("method", recorded.getMethod());
                // queryParameter gives the decoded value, so the name compares equal only if the
                // client encoded it correctly.
                echo.put("name", recorded.getRequestUrl().queryParameter("name"));
                echo.put("token", recorded.getHeader("token"));
                echo.put("contentType", recorded.getHeader("Content-Type"));
                // Request bodies are read as UTF-8, matching the charset the JSON POST is expected
                // to declare.
                echo.put("body", recorded.getBody().readUtf8());
                // Both the header and the bytes say GBK, so decoding by the declared charset is
                // the only way the echo parses back correctly.
                return new MockResponse().setHeader("Content-Type", "application/json; charset=GBK")
                        .setBody(new Buffer().writeString(echo.toJSONString(), Charset.forName("GBK")));
            }
        });
        server.start();
        // The URL carries the port the server picked at start.
        request.setTargetUrl(server.url("/echo").toString());
    }

    @AfterEach
    void stop() throws IOException {
        server.shutdown();
    }

    private static JSONObject echo(Result result) {
        return result.toBean(JSONObject.class);
    }

    @Test
    void getSendsUrlParamsAndHeaders() {
        // The space, ampersand and non-ASCII characters check percent-encoding; an unencoded "&"
        // would cut the value at "鸣人 ".
        request.setUrlParamMap(Map.of("name", "鸣人 & co"));
        request.setHeaderParamMap(Map.of("token", "abc"));
        JSONObject echo = echo(request.get());
        assertEquals("GET", echo.getString("method"));
        assertEquals("鸣人 & co", echo.getString("name"));
        assertEquals("abc", echo.getString("token"));
    }

    @Test
    void postSendsJsonAndPostFormSendsAForm() {
        request.setRequestBody(Map.of("name", "佐助"));
        JSONObject posted = echo(request.post());
        assertEquals("POST", posted.getString("method"));
        assertEquals("application/json; charset=utf-8", posted.getString("contentType"));
        assertEquals("{\"name\":\"佐助\"}", posted.getString("body"));

        // The JSON body set above is still on the object, yet postForm is expected to send only
        // the form.
        request.setFormParamMap(Map.of("age", 12));
        JSONObject form = echo(request.postForm());
        assertEquals("application/x-www-form-urlencoded", form.getString("contentType"));
        assertEquals("age=12", form.getString("body"));
    }

    @Test
    void putSendsTheBodyAndDeleteSendsNone() {
        request.setRequestBodyMap(Map.of("id", 7));
        JSONObject put = echo(request.put());
        assertEquals("PUT", put.getString("method"));
        assertEquals("{\"id\":7}", put.getString("body"));

        // The PUT body map is still set, and DELETE is expected to send an empty body anyway.
        JSONObject deleted = echo(request.delete());
        assertEquals("DELETE", deleted.getString("method"));
        assertEquals("", deleted.getString("body"));
    }

    @Test
    void listIsReadInUtf8WhenTheBodyNamesNoCharset() {
        // setBody(String) writes UTF-8 and no Content-Type is set, so the list parses only if
        // SyncRequest falls back to UTF-8.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                return new MockResponse().setBody("[\"鸣人\",\"佐助\"]");
            }
        });
        assertEquals(List.of("鸣人", "佐助"), request.get().toList(String.class));
    }

    @Test
    void nothingListeningIsAnHttpException() throws IOException {
        int port;
        // Binding port 0 picks a free port; closing the socket leaves nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        request.setTargetUrl("http://localhost:" + port + "/echo");
        assertThrows(HttpException.class, request::get);
    }
}
