/*
 * Represents a feature identified by its integer id and tied to a validated perspective and a
 * FeatureScale.
 */
package com.gf.roles.model.dto;

import com.gf.roles.model.domain.FeatureScale;
import com.gf.util.model.dto.crud.IdentifierDTO;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class FeatureData implements IdentifierDTO<Integer> {

    @NotEmpty
    @Size(min = 1, max = 1000)
    private String description;

    @Valid
    @NotNull
    private PerspectiveData perspective;

    @NotNull
    private Integer id;

    @NotEmpty
    @Size(min = 1, max = 50)
    private String name;

    /**
     * Holds the enum constant itself, so turning a label such as "Porcentaje" into a scale needs
     * FeatureScale.getByName.
     */
    @NotNull
    private FeatureScale scale;

    @Override
    public Integer findId() {
        return id;
    }
}
