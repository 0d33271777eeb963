/*
 * Checks that the response validator turns each kind of bad service response into its own error
 * code and that it returns the parsed JSON object when opstatus is zero.
 */
package com.wellato.component.service.common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ServiceInvocationUtilTest {

    @Test
    void badResponsesAreRejectedWithTheirCodes() {
        // Maps each response to its code: an empty string gives 20552, truncated JSON gives 20550,
        // an empty object gives 20553, an object without opstatus gives 20555 and a nonzero
        // opstatus gives 20554.
        Map<String, String> codes = Map.of("", "20552", "{\"opstatus\":", "20550", "{}", "20553",
                "{\"greeting\":\"hi\"}", "20555", "{\"opstatus\":\"5\"}", "20554");
        // The response is passed as the assertion message, so a failure names the case that broke.
        codes.forEach((response, code) -> assertEquals(code, assertThrows(ServiceComponentException.class,
                () -> ServiceInvocationUtil.validateServiceResponseAndReturnJson(response)).getErrorCode(), response));

        ServiceComponentException malformed = assertThrows(ServiceComponentException.class,
                () -> ServiceInvocationUtil.validateServiceResponseAndReturnJson("{\"opstatus\":"));
        assertEquals("{\"opstatus\":", malformed.getAdditionalInfo().get("Service response").getAsString());
    }

    @Test
    void zeroOpstatusPassesAsStringAndAsNumber() throws Exception {
        assertEquals("ok", ServiceInvocationUtil.validateServiceResponseAndReturnJson("{\"opstatus\":\"0\",\"r\":\"ok\"}")
                .get("r").getAsString());
        // A size of 1 shows the returned object still holds the opstatus key.
        assertEquals(1, ServiceInvocationUtil.validateServiceResponseAndReturnJson("{\"opstatus\":0}").size());
    }
}
