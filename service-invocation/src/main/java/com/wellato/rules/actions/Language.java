package com.wellato.rules.actions;

import com.wellato.mapper.model.Node;
import com.wellato.rules.exception.ScriptException;

/**
 * Script languages; each gives an executor that runs a script against a node in place.
 */
public enum Language {

    /**
     * Each key of the node is a variable; dotted paths read and write nested nodes through
     * {@link NodeMap}, and primitives read as their plain values.
     */
    MVEL {
        @Override
        public Executor getExecutor(String script) {
            return node -> {
                try {
                    org.mvel2.MVEL.executeExpression(org.mvel2.MVEL.compileExpression(script), new NodeMap(node));
                } catch (RuntimeException e) {
                    throw new ScriptException(e.getMessage(), e);
                }
            };
        }
    };

    public abstract Executor getExecutor(String script);

    public interface Executor {
        void execute(Node node) throws ScriptException;
    }
}
