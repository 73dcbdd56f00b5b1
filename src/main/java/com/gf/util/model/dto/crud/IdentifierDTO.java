package com.gf.util.model.dto.crud;

/**
 * A DTO that generic CRUD code finds by its key.
 *
 * @param <T> the type of the key
 */
public interface IdentifierDTO<T> {

    /**
     * Returns the key that generic CRUD code looks this DTO up by.
     */
    T findId();
}
