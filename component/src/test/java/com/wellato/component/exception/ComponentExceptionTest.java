/*
 * Checks that getErrorInfo renders a JSON object with the error code, its type, a message built
 * from the detail argument, the additional info as a JSON string and the stack trace.
 */
package com.wellato.component.exception;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

class ComponentExceptionTest {

    @Test
    void errorInfoIsJsonWithCodeTypeMessageAdditionalInfoAndTrace() {
        ComponentException exception = new ComponentException(ComponentErrorCode.SERVICE_TASK_FAILURE_OPSTATUS, "7");
        // addAdditionInfo returns the same exception, and a repeated key keeps its last value.
        assertSame(exception, exception.addAdditionInfo("opstatus", "7").addAdditionInfo("opstatus", "8"));

        JsonObject info = JsonParser.parseString(exception.getErrorInfo()).getAsJsonObject();
        assertEquals("20554", info.get("errorCode").getAsString());
        assertEquals("Non zero opstatus response error", info.get("errorType").getAsString());
        assertEquals("Service call unsuccessful. Server responded with status code : 7", info.get("errmsg").getAsString());
        assertEquals("{\"opstatus\":\"8\"}", info.get("additionalInfo").getAsString());
        assertTrue(info.get("stackTrace").getAsString().startsWith(ComponentException.class.getName()));
    }
}
