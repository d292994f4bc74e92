/*
 * Entry point binding an entity manager and criteria builder factory to a new rule container.
 */
package com.melrazo.ilkeitoolentityblazebit.validator;

import com.blazebit.persistence.CriteriaBuilderFactory;

import jakarta.persistence.EntityManager;

public interface IValidator {
    IValidationContent withCriteriaBuilderFactory(EntityManager em, CriteriaBuilderFactory cbf);
}
