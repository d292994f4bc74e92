/*
 * Hands out new rules and runs them, returning one combined result.
 */
package com.melrazo.ilkeitoolentityblazebit.validator;

public interface IValidationContent {
    IValidationRule pick();
    ProcessResult validate();
}
