/*
 * Factory base whose subclasses supply an Auditor through create.
 */
package com.wellato.component.audit;

public abstract class AuditorCreator {

    protected abstract Auditor create();
}
