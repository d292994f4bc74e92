package com.melrazo.ilkeitoolentityblazebit.validator;

/**
 * Outcome of validate: whether the rules passed, and the failing rule's message (empty on success).
 */
public class ProcessResult {
    private boolean result;
    private String message;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
