/*
 * One field condition: its type name, field path and compared value.
 */
package com.melrazo.ilkeitoolentityblazebit.validator;

public interface IWhereCriteria {
    String getCriteria();
    String getField();
    Object getValue();
}
