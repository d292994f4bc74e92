/*
 * Builds and runs one existence check: the collected conditions are joined with AND onto a count
 * query over the entity, and the count decides pass or fail according to the mode flag.
 */
package com.melrazo.ilkeitoolentityblazebit.validator;

import com.blazebit.persistence.CriteriaBuilder;

import java.util.ArrayList;
import java.util.List;

public class ValidationRule implements IValidationRule {
    private ValidationContent content;
    private Class<?> entity;
    private String alias;
    private String errorMessage;
    /**
     * When true, the default, the rule passes only if a matching row exists; when false it passes
     * only if none does.
     */
    private boolean checkIfNotExists;
    private List<IWhereCriteria> criteria;

    public ValidationRule(ValidationContent content){
        this.content = content;
        criteria = new ArrayList<>();
        checkIfNotExists = true;
    }

    @Override
    public IValidationRule withEntity(Class<?> clz, String alias){
        this.entity = clz;
        this.alias = alias;
        return this;
    }

    @Override
    public IValidationRule whereCriteriaEqual(String field, Object value){
        criteria.add(new WhereEqualCriteria(field, value));
        return this;
    }

    @Override
    public IValidationRule whereCriteriaNotEqual(String field, Object value){
        criteria.add(new WhereNotEqualCriteria(field, value));
        return this;
    }

    @Override
    public IValidationRule whereCriteriaLike(String field, Object value){
        criteria.add(new WhereLikeCriteria(field, value));
        return this;
    }

    @Override
    public IValidationRule withErrorMessage(String message){
        this.errorMessage= message;
        return this;
    }

    @Override
    public IValidationRule validateIfExists(){
        this.checkIfNotExists= false;
        return this;
    }

    @Override
    public IValidationRule validateIfNotExists(){
        this.checkIfNotExists= true;
        return this;
    }

    @Override
    public IValidationContent pack(){
        // Returns the owning container so the chain can pick another rule or call validate.
        return this.content;
    }

    public ProcessResult validate(){
        ProcessResult pr = new ProcessResult();
        // Starts as failure; only the count checks below switch it to success.
        pr.setResult(false);
        CriteriaBuilder<?> fr = this.content.getCriteriaBuilderFactory().create(this.content.getEm(), this.entity)
                .from(this.entity, alias);
        // A rule with no conditions fails with a fixed message and its query is never run.
        if(criteria.size()<1){
            pr.setMessage("Criteria adalah mandatory");
            return pr;
        }

        // Matching is by enum name string; a criterion whose type matches none of the three adds
        // no condition.
        for(IWhereCriteria c :criteria){
            if(c.getCriteria().equals(WhereCriteria.EQUAL.name())){
                fr = fr.where(c.getField()).eq(c.getValue());
            } else if(c.getCriteria().equals(WhereCriteria.LIKE.name())){
                // The value is used as given with no escape character, so % and _ inside it act as
                // wildcards.
                fr = fr.where(c.getField()).like().value(c.getValue()).noEscape();
            }else if(c.getCriteria().equals(WhereCriteria.NOTEQUAL.name()))
            {
                fr = fr.where(c.getField()).notEq(c.getValue());
            }
        }

        Long res = fr.getCountQuery().getSingleResult();


        // Example: in the default mode a count of 0 fails with the rule's message and 3 passes;
        // after validateIfExists a count of 0 passes and 3 fails.
        if(this.checkIfNotExists ){
            if(res < 1){
                pr.setMessage(errorMessage);
            }else{
                pr.setResult(true);
            }
        } else {
            if(res > 0){
                pr.setMessage(errorMessage);
            }else{
                pr.setResult(true);
            }
        }
        return pr;
    }
}
