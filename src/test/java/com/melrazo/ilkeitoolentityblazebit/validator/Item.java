/*
 * Minimal JPA entity with an id and a name, seeded by the validator tests.
 */
package com.melrazo.ilkeitoolentityblazebit.validator;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class Item {
    @Id
    private Long id;
    private String name;

    /**
     * JPA needs this no-argument constructor.
     */
    protected Item(){}

    public Item(Long id, String name){
        this.id = id;
        this.name = name;
    }
}
