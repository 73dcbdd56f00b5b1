/*
 * Represents a role with an integer id, a required status and an optional department that is
 * validated only when present.
 */
package com.gf.roles.model.dto;

import com.gf.roles.model.domain.Status;
import com.gf.util.model.dto.crud.IdentifierDTO;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class RoleData implements IdentifierDTO<Integer> {

    @Valid
    private DepartmentData department;

    @NotEmpty
    @Size(min = 1, max = 1000)
    private String description;

    /**
     * Carries no constraint, so findId may return null.
     */
    private Integer id;

    @NotEmpty
    @Size(min = 1, max = 100)
    private String name;
    @NotNull
    private Status status;

    @Override
    public Integer findId() {
        return id;
    }
}
