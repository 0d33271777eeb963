/*
 * Times a block of work by reading the clock at construction and, on close, writing the start time
 * and elapsed milliseconds into the audit record.
 */
package com.wellato.component.audit;

public class ComponentMonitor implements AutoCloseable {

    private final ComponentAuditInfo auditInfo;

    private final long startTimeInMilliseconds;

    public ComponentMonitor(ComponentAuditInfo auditInfo) {
        this.auditInfo = auditInfo;
        this.startTimeInMilliseconds = System.currentTimeMillis();
    }

    @Override
    public void close() {
        // Uses the wall clock, so a clock adjustment during the run can distort the elapsed value.
        final long elapsedTimeInMilliseconds = System.currentTimeMillis() - startTimeInMilliseconds;

        auditInfo.setStartTimestamp(startTimeInMilliseconds);
        auditInfo.setElapsedTimestamp(elapsedTimeInMilliseconds);
    }
}
