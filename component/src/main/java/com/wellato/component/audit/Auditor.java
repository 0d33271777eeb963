/*
 * Contract for sinks that record audit data held in a Node.
 */
package com.wellato.component.audit;

import com.wellato.mapper.model.Node;
import com.solvavo.middleware.exceptions.MiddlewareException;

public interface Auditor {

    void log(Node auditData) throws MiddlewareException;
}
