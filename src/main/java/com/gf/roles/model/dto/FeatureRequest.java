/*
 * Carries feature fields without an id, plus an untyped importData map, and findRelevantData
 * returns the description rather than the name.
 */
package com.gf.roles.model.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.gf.roles.model.domain.FeatureScale;
import com.gf.util.model.dto.crud.RelevantDataDTO;

import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@JsonIgnoreProperties(value = {"importData"})
public class FeatureRequest implements RelevantDataDTO<String> {

    @NotEmpty
    @Size(min = 1, max = 1000)
    private String description;

    @Valid
    @NotNull
    private PerspectiveData perspective;

    @NotEmpty
    @Size(min = 1, max = 50)
    private String name;

    @NotNull
    private FeatureScale scale;

    // No validation applies to this map, so it may be null.
    private Map<String, Object> importData;

    @Override
    public String findRelevantData() {
        return description;
    }
}
