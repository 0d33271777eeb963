/*
 * Reads the client UUID and token id as strings from the throw-signal JSON node stored in a
 * workflow context. It returns null when that entry or the requested key is absent.
 */
package com.wellato.component.utils;

import com.wellato.component.common.MWMapNodeImpl;
import com.wellato.mapper.model.impl.json.JsonNode;
import com.wellato.mapper.model.impl.json.JsonNodePrimitive;

public final class ComponentUtils {
    public static String getClientUUID(final MWMapNodeImpl workflowContext) {
        return getThrowSignalElement(workflowContext, "clientUUID");
    }

    public static String getTokenId(final MWMapNodeImpl workflowContext) {
        return getThrowSignalElement(workflowContext, "tokenId");
    }

    private static String getThrowSignalElement(final MWMapNodeImpl workflowContext, String key) {
        // Checks the backing map first, so a context without the throw-signal entry returns null
        // before any lookup on that entry.
        if (!workflowContext.getMapFromNode().containsKey("THROW_SIGNAL_ELEMENTS")) {
            return null;
        }
        final JsonNode throwSignalInfo = (JsonNode) workflowContext.getValue("THROW_SIGNAL_ELEMENTS");
        final JsonNodePrimitive throwSignalElement = (JsonNodePrimitive) throwSignalInfo.getValue(key);
        if (throwSignalElement == null) {
            return null;
        }
        return throwSignalElement.getValue().toString();
    }

    private ComponentUtils() {
    }
}
