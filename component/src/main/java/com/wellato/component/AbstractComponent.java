/*
 * Runs one component inside a shared audit and error-handling wrapper. Subclasses supply only
 * processCore, while the final process method builds the audit record, wraps the incoming node
 * through the engine for the component type, times the call and maps every failure to
 * ComponentRuntimeException. Whether processing succeeds or fails, the filled audit record is
 * published on a fixed event topic.
 */
package com.wellato.component;

import com.wellato.component.audit.ComponentAuditInfo;
import com.wellato.component.audit.ComponentMonitor;
import com.wellato.component.exception.ComponentException;
import com.wellato.component.exception.ComponentRuntimeException;
import com.wellato.component.factory.ComponentEngineFactory;
import com.wellato.mapper.model.Node;
import com.solvavo.middleware.api.events.impl.EventController;

public abstract class AbstractComponent implements Component {

    private static final String COMPONENT_AUDIT_TOPIC = "system/internal/event/component/audit";

    @Override
    public final Node process(GlobalContext globalContext, ComponentMetadata componentMetadata, Node incomingNode) {
        final String workflowId = null;

        ComponentAuditInfo auditInfo = prepareAuditInfo(workflowId, componentMetadata.getType(), incomingNode);
        // Node construction runs before the try block, so a failure here propagates unwrapped and
        // no audit event is sent for it.
        Node compNode = ComponentEngineFactory.get(componentMetadata.getType()).constructComponentNode(incomingNode);

        // Try-with-resources closes the monitor before any catch or finally block runs, so start
        // time and elapsed time are already on the audit record when it is published.
        try (ComponentMonitor monitor = new ComponentMonitor(auditInfo)) {
            Node outgoingNode = processCore(globalContext, componentMetadata, compNode);
            auditInfo.setOutgoingNode(outgoingNode);
            // Callers get back only the "_global" element of the processed node, not the whole
            // component node.
            return outgoingNode.getValue("_global").getAsNode();
        } catch (ComponentRuntimeException ex) {
            auditInfo.setException(ex);
            auditInfo.setErrorMsg(ex.getMessage());
            throw ex;
        } catch (ComponentException ex) {
            auditInfo.setException(ex);
            auditInfo.setErrorMsg(ex.getMessage());
            throw new ComponentRuntimeException(ex.getMessage(), ex.getErrorCode(), ex);
        } catch (Throwable ex) {
            auditInfo.setException(ex);
            String errMsg = String.format("Exception while processing component %s", componentMetadata.getType());
            auditInfo.setErrorMsg(errMsg);
            throw new ComponentRuntimeException(errMsg, ex);
        } finally {
            notifyComponentAuditInfo(auditInfo);
        }
    }

    /**
     * Receives the node built by the component engine, not the caller's original node; the result
     * must hold a "_global" value.
     */
    public abstract Node processCore(GlobalContext globalContext, ComponentMetadata componentMetadata,
            Node incomingNode) throws ComponentException;

    final ComponentAuditInfo prepareAuditInfo(String workflowId, String componentName, Node incomingNode) {
        return new ComponentAuditInfo(workflowId, componentName, incomingNode);
    }

    final void notifyComponentAuditInfo(ComponentAuditInfo auditInfo) {
        EventController.getInstance().getEventNotifier().notify(COMPONENT_AUDIT_TOPIC, auditInfo);
    }
}
