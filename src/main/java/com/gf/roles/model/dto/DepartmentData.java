/*
 * Carries a department's name and description under bean validation limits, and the name alone
 * serves as both identifier and relevant data.
 */
package com.gf.roles.model.dto;

import com.gf.util.model.dto.crud.IdentifierDTO;
import com.gf.util.model.dto.crud.RelevantDataDTO;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class DepartmentData  implements IdentifierDTO<String>, RelevantDataDTO<String> {

    @NotEmpty
    @Size(min = 1, max = 1000)
    private String description;

    @NotEmpty
    @Size(min = 1, max = 50)
    private String name;

    /**
     * Because the name is the key, two departments with equal names report the same id.
     */
    @Override
    public String findId() {
        return name;
    }

    @Override
    public String findRelevantData() {
        return name;
    }
}
