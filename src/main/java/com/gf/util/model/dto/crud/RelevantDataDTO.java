package com.gf.util.model.dto.crud;

/**
 * A DTO that generic CRUD code shows by its relevant data.
 *
 * @param <T> the type of the relevant data
 */
public interface RelevantDataDTO<T> {

    /**
     * Returns the data that generic CRUD code shows for this DTO.
     */
    T findRelevantData();
}
