/*
 * Describes a dimension belonging to a department, with the nested DepartmentData checked in turn
 * through @Valid; name again serves as identifier and relevant data.
 */
package com.gf.roles.model.dto;

import com.gf.util.model.dto.crud.IdentifierDTO;
import com.gf.util.model.dto.crud.RelevantDataDTO;

import java.math.BigDecimal;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class DimensionData  implements IdentifierDTO<String>, RelevantDataDTO<String> {

    @Valid
    @NotNull
    private DepartmentData department;

    @NotEmpty
    @Size(min = 3, max = 1000)
    private String description;

    @NotEmpty
    @Size(min = 3, max = 50)
    private String name;

    @NotNull
    @Min(0L)
    @Max(1L)
    private BigDecimal weighting;

    @Override
    public String findId() {
        return name;
    }

    @Override
    public String findRelevantData() {
        return name;
    }
}
