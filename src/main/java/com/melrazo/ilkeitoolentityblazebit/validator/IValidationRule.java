/*
 * Fluent builder for one rule: choose an entity and alias, add field conditions, set the message
 * and pass mode, then pack back to the container.
 */
package com.melrazo.ilkeitoolentityblazebit.validator;

public interface IValidationRule {
    IValidationRule withEntity(Class<?> clz, String alias);
    IValidationRule whereCriteriaEqual(String field, Object value);
    IValidationRule whereCriteriaNotEqual(String field, Object value);
    IValidationRule whereCriteriaLike(String field, Object value);
    IValidationRule withErrorMessage(String message);
    IValidationRule validateIfExists();
    IValidationRule validateIfNotExists();
    IValidationContent pack();
}
