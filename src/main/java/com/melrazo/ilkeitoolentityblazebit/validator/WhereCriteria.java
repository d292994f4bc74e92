/*
 * Condition kinds; ValidationRule compares each criterion's type string against these names.
 */
package com.melrazo.ilkeitoolentityblazebit.validator;

public enum WhereCriteria {
    EQUAL,
    NOTEQUAL,
    LIKE
}
