/*
 * Tests the entity validator against three Item rows (alpha, alpine and beta) that are seeded once
 * for the whole class through a shared EntityManagerFactory. Each test opens its own EntityManager
 * and builds a fresh validation content. It chains rules through pick, withEntity, criteria and a
 * message, then checks the ProcessResult flag and message. The cases cover required and forbidden
 * matches, combined criteria, rule order with early stop, an empty rule list and a rule without
 * criteria.
 */
package com.melrazo.ilkeitoolentityblazebit.validator;

import com.blazebit.persistence.Criteria;
import com.blazebit.persistence.CriteriaBuilderFactory;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.Persistence;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class IlKeiEntityValidatorTest {
    private static EntityManagerFactory emf;
    private static CriteriaBuilderFactory cbf;
    private EntityManager em;

    @BeforeAll
    static void setUp() {
        // Both factories are static, so seeding and shutdown happen once per class rather than
        // once per test.
        emf = Persistence.createEntityManagerFactory("test");
        cbf = Criteria.getDefault().createCriteriaBuilderFactory(emf);
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        em.persist(new Item(1L, "alpha"));
        em.persist(new Item(2L, "alpine"));
        em.persist(new Item(3L, "beta"));
        // Committing before closing makes the three rows visible to each test's new EntityManager.
        em.getTransaction().commit();
        em.close();
    }

    @AfterAll
    static void tearDown() {
        emf.close();
    }

    @BeforeEach
    void open() {
        em = emf.createEntityManager();
    }

    @AfterEach
    void close() {
        em.close();
    }

    private IValidationContent content() {
        // Every call starts a new builder, so rules never carry over between calls.
        return IlKeiEntityValidator.builder().withCriteriaBuilderFactory(em, cbf);
    }

    /**
     * Checks both the failed flag and the exact message of the failing rule.
     */
    private static void assertFails(String message, ProcessResult pr) {
        assertFalse(pr.getResult());
        assertEquals(message, pr.getMessage());
    }

    @Test
    void requiredMatchPassesOnlyWhenARowMatches() {
        // With neither validateIfExists nor validateIfNotExists, a rule passes when some row
        // matches, as beta does here.
        assertTrue(content().pick().withEntity(Item.class, "i").whereCriteriaEqual("i.name", "beta")
                .withErrorMessage("missing").pack().validate().getResult());
        assertFails("missing", content().pick().withEntity(Item.class, "i").whereCriteriaEqual("i.name", "gamma")
                .withErrorMessage("missing").validateIfNotExists().pack().validate());
    }

    @Test
    void forbiddenMatchFailsOnlyWhenARowMatches() {
        // validateIfExists inverts the check: there is no gamma row, so this passes, while the
        // beta row below makes it fail.
        assertTrue(content().pick().withEntity(Item.class, "i").whereCriteriaEqual("i.name", "gamma")
                .withErrorMessage("taken").validateIfExists().pack().validate().getResult());
        assertFails("taken", content().pick().withEntity(Item.class, "i").whereCriteriaEqual("i.name", "beta")
                .withErrorMessage("taken").validateIfExists().pack().validate());
    }

    @Test
    void notEqualAndLikeAreJoinedWithAnd() {
        // The pattern alp% matches alpha and alpine, and excluding alpha leaves alpine, so this
        // passes; excluding both leaves no row, so the next case fails.
        assertTrue(content().pick().withEntity(Item.class, "i").whereCriteriaLike("i.name", "alp%")
                .whereCriteriaNotEqual("i.name", "alpha").withErrorMessage("none").pack().validate().getResult());
        assertFails("none", content().pick().withEntity(Item.class, "i").whereCriteriaLike("i.name", "alp%")
                .whereCriteriaNotEqual("i.name", "alpha").whereCriteriaNotEqual("i.name", "alpine")
                .withErrorMessage("none").pack().validate());
        // The pattern is used verbatim: without a wildcard it matches only the whole name.
        assertFails("none", content().pick().withEntity(Item.class, "i").whereCriteriaLike("i.name", "alp")
                .withErrorMessage("none").pack().validate());
    }

    @Test
    void rulesRunInOrderAndStopAtTheFirstFailure() {
        IValidationContent content = content();
        // Rules are added through pick on one content without pack; the first passes since alpha
        // exists, and the second fails because gamma is missing.
        content.pick().withEntity(Item.class, "i").whereCriteriaEqual("i.name", "alpha").withErrorMessage("first");
        content.pick().withEntity(Item.class, "i").whereCriteriaEqual("i.name", "gamma").withErrorMessage("second");
        // A later rule would throw on its unknown field if it ran.
        content.pick().withEntity(Item.class, "i").whereCriteriaEqual("i.unknown", 1).withErrorMessage("third");
        assertFails("second", content.validate());

        // Each builder starts with no rules of an earlier one, and no rules means success.
        ProcessResult pr = content().validate();
        assertTrue(pr.getResult());
        assertEquals("", pr.getMessage());
    }

    @Test
    void ruleWithoutCriteriaFails() {
        // A rule with an entity but no criteria fails with this fixed message instead of the one
        // it was given.
        assertFails("Criteria adalah mandatory", content().pick().withEntity(Item.class, "i")
                .withErrorMessage("unused").pack().validate());
    }
}
