/*
 * LIKE condition holding a field path and pattern value; its LIKE type name makes ValidationRule
 * add the value as an unescaped like pattern.
 */
package com.melrazo.ilkeitoolentityblazebit.validator;

public class WhereLikeCriteria implements IWhereCriteria {

    private String field;
    private Object value;

    public WhereLikeCriteria(String field, Object value){
        this.field=field;
        this.value= value;
    }

    @Override
    public String getCriteria() {
        return WhereCriteria.LIKE.name();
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
