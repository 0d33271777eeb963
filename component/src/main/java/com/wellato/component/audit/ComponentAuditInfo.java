/*
 * Mutable record of one component run. The workflow id, component name and incoming node are fixed
 * at construction, while the outgoing node, timing and failure details are filled in later as
 * processing proceeds. On success the exception and error message stay null; on failure the
 * outgoing node stays null.
 */
package com.wellato.component.audit;

import com.wellato.mapper.model.Node;

public class ComponentAuditInfo {

    private final String workflowId;

    private final String componentName;

    private final Node incomingNode;

    private Node outgoingNode;

    /**
     * Wall-clock start in epoch milliseconds, set by ComponentMonitor when it closes.
     */
    private long startTimestamp;

    /**
     * Holds a duration in milliseconds, not a point in time.
     */
    private long elapsedTimestamp;

    private Throwable exception;

    /**
     * Either the thrown exception's own message or a generic message naming the component type.
     */
    private String errorMsg;

    public ComponentAuditInfo(String workflowId, String componentName, Node incomingNode) {
        this.workflowId = workflowId;
        this.componentName = componentName;
        this.incomingNode = incomingNode;
    }

    public Node getIncomingNode() {
        return incomingNode;
    }

    public Node getOutgoingNode() {
        return outgoingNode;
    }

    public void setOutgoingNode(Node outgoingNode) {
        this.outgoingNode = outgoingNode;
    }

    public String getComponentName() {
        return componentName;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getElapsedTimestamp() {
        return elapsedTimestamp;
    }

    public void setElapsedTimestamp(long elapsedTimestamp) {
        this.elapsedTimestamp = elapsedTimestamp;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
