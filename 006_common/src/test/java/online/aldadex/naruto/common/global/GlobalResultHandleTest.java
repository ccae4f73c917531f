/*
 * Starts a Spring Boot context with global result handling and drives two controllers through
 * MockMvc. It checks that an @Api controller's Map and String returns come back wrapped in a
 * success result. It also checks that a returned ResultFactory is left as it is, and that a
 * controller without @Api is not wrapped at all.
 */
package online.aldadex.naruto.common.global;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import online.aldadex.naruto.annotation.controller.Api;
import online.aldadex.naruto.common.global.enable.EnableGlobalResultHandle;
import online.aldadex.naruto.utils.ResultFactory;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootTest(classes = {GlobalResultHandleTest.Application.class, GlobalResultHandleTest.ApiController.class,
        GlobalResultHandleTest.PlainController.class})
@AutoConfigureMockMvc
class GlobalResultHandleTest {

    // @EnableGlobalResultHandle brings in the advice under test.
    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EnableGlobalResultHandle
    static class Application {
    }

    // Only this controller carries @Api, so only its returns go through GlobalResultHandle.
    @Api
    @RestController
    static class ApiController {
        @GetMapping("/object")
        Map<String, String> object() {
            return Map.of("name", "naruto");
        }

        @GetMapping("/text")
        String text() {
            return "naruto";
        }

        @GetMapping("/result")
        ResultFactory<Object> result() {
            return ResultFactory.create("B20001", "as it is");
        }
    }

    // Lacks @Api, so it shows that the advice does not reach controllers outside its filter.
    @RestController
    static class PlainController {
        @GetMapping("/plain")
        Map<String, String> plain() {
            return Map.of("name", "naruto");
        }
    }

    @Autowired
    private MockMvc mvc;

    @Test
    void apiResultsAreWrappedUnlessAlreadyAResult() throws Exception {
        // The Map becomes the data of a success result with code A10001.
        mvc.perform(get("/object")).andExpect(jsonPath("$.code").value("A10001")).andExpect(jsonPath("$.data.name").value("naruto"));
        // A String body still arrives as a JSON result with the success message, because the
        // advice sends its JSON text.
        mvc.perform(get("/text")).andExpect(jsonPath("$.code").value("A10001"))
                .andExpect(jsonPath("$.message").value("成功")).andExpect(jsonPath("$.data").value("naruto"));
        // The controller's own B20001 result comes back unchanged, not wrapped as data.
        mvc.perform(get("/result")).andExpect(jsonPath("$.code").value("B20001")).andExpect(jsonPath("$.message").value("as it is"));
    }

    @Test
    void controllerWithoutApiIsNotWrapped() throws Exception {
        // The Map is written as is: name sits at the top level and there is no code field.
        mvc.perform(get("/plain")).andExpect(jsonPath("$.name").value("naruto")).andExpect(jsonPath("$.code").doesNotExist());
    }
}
