/*
 * Holds one assignment of a feature to a role, with a status and fail, ideal and warning value
 * strings, each marked as required for bean validation. Both the identifier and the relevant-data
 * lookups return the feature.
 */
package com.gf.roles.model.dto;

import com.gf.roles.model.domain.Status;
import com.gf.util.model.dto.crud.IdentifierDTO;
import com.gf.util.model.dto.crud.RelevantDataDTO;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Setters return this object, so calls can be chained.
 */
@Data
@Accessors(chain=true)
public class RoleFeaturesData implements IdentifierDTO<FeatureData>, RelevantDataDTO<FeatureData> {

	@NotNull
	@Valid
	private FeatureData feature;
	
	@NotNull
	@Valid
	private RoleData role;
	
	@NotNull
	private Status status;
	
	@NotEmpty
	private String failValue;
	
	@NotEmpty
	private String idealValue;
	
	@NotEmpty
	private String warningValue;

	@Override
	public FeatureData findId() {
		return feature;
	}

	@Override
	public FeatureData findRelevantData() {

		return feature;
	}

}
