/*
 * Starts a validation chain: builder() makes a fresh validator and withCriteriaBuilderFactory
 * creates the container that later rules attach to.
 */
package com.melrazo.ilkeitoolentityblazebit.validator;

import com.blazebit.persistence.CriteriaBuilderFactory;

import jakarta.persistence.EntityManager;

public class IlKeiEntityValidator implements IValidator {
    private static IlKeiEntityValidator instance = null;
    private ValidationContent val = null;
    private IlKeiEntityValidator(){}

    public static IlKeiEntityValidator builder(){
        instance = new IlKeiEntityValidator();
        return instance;
    }

    @Override
    public IValidationContent withCriteriaBuilderFactory(EntityManager em, CriteriaBuilderFactory cbf){
        // Each call replaces the held container, so rules picked from an earlier one stay with
        // that one.
        val = new ValidationContent(em, cbf);
        return val;
    }


}
