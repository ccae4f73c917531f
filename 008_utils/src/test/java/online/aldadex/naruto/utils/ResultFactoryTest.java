/*
 * Checks ResultFactory: success results, fail messages with {} placeholders filled in, create with
 * a given code and message, and a round trip through JSON.
 */
package online.aldadex.naruto.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ResultFactoryTest {

    @Test
    void successCarriesDataUnderTheSuccessCode() {
        ResultFactory<String> result = ResultFactory.success("naruto");
        assertEquals("A10001", result.code);
        assertEquals("成功", result.message);
        assertEquals("naruto", result.data);
        assertTrue(result.isSuccess());
    }

    @Test
    void failFillsEachPlaceholderInTurn() {
        // Three placeholders but two params, so the third {} stays as written.
        ResultFactory<Object> result = ResultFactory.fail("{} of {} failed, {} left", "3", 5);
        assertEquals("A10002", result.code);
        assertEquals("3 of 5 failed, {} left", result.message);
        assertFalse(ResultFactory.isSuccess(result));
        // A null result counts as not successful rather than throwing.
        assertFalse(ResultFactory.isSuccess(null));
    }

    @Test
    void createTakesTheCodeAndMessageAsGiven() {
        ResultFactory<Object> result = ResultFactory.create("B20001", "custom");
        assertEquals("B20001", result.code);
        assertEquals("custom", result.message);
        assertNull(result.data);
    }

    @Test
    void toJsonReadsBackThroughAs() {
        // NOT_EXISTS supplies code A10004 and its message; toJson writes data as an explicit null.
        String json = ResultFactory.create(ResultFactory.ResultEnum.NOT_EXISTS).toJson();
        assertTrue(json.contains("\"data\":null"));
        // as parses the JSON back into a result with the same code and message.
        ResultFactory<Object> back = ResultFactory.as(json);
        assertEquals("A10004", back.code);
        assertEquals("该信息不存在", back.message);
    }
}
