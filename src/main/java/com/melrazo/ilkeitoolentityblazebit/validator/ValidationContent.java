/*
 * Holds the rules created by pick and the persistence handles they query with; validate runs the
 * rules in pick order and stops at the first failure.
 */
package com.melrazo.ilkeitoolentityblazebit.validator;

import com.blazebit.persistence.CriteriaBuilderFactory;

import jakarta.persistence.EntityManager;

import java.util.ArrayList;
import java.util.List;

public class ValidationContent implements IValidationContent {
    /**
     * Rules in creation order, which is also the order validate checks them.
     */
    private List<ValidationRule> rules = null;
    private CriteriaBuilderFactory criteriaBuilderFactory;
    private EntityManager em;

    public ValidationContent(EntityManager em, CriteriaBuilderFactory criteriaBuilderFactory) {
        rules = new ArrayList<>();
        this.em = em;
        this.criteriaBuilderFactory = criteriaBuilderFactory;
    }

    @Override
    public IValidationRule pick(){
        ValidationRule rule = new ValidationRule(this);
        rules.add(rule);
        return rule;
    }

    @Override
    public ProcessResult validate(){
        for(ValidationRule validationRule : rules){
            ProcessResult pr = validationRule.validate();
            // The first failing rule's result, with its message, is returned unchanged and later
            // rules never run.
            if(!pr.getResult()){
                return pr;
            }
        }
        // Reached when every rule passed or none were picked: success with an empty message.
        ProcessResult pr = new ProcessResult();
        pr.setResult(true);
        pr.setMessage("");
        return pr;
    }

    public CriteriaBuilderFactory getCriteriaBuilderFactory() {
        return criteriaBuilderFactory;
    }

    public EntityManager getEm() {
        return em;
    }
}
