/*
 * Inequality condition holding a field path and value; its NOTEQUAL type name makes ValidationRule
 * add a notEq restriction to the count query.
 */
package com.melrazo.ilkeitoolentityblazebit.validator;

public class WhereNotEqualCriteria implements IWhereCriteria {

    private String field;
    private Object value;

    public WhereNotEqualCriteria(String field, Object value){
        this.field=field;
        this.value = value;

    }

    @Override
    public String getCriteria() {
        return WhereCriteria.NOTEQUAL.name();
    }

    @Override
    public String getField() {
        return field;
    }

    @Override
    public Object getValue() {
        return value;
    }


}
