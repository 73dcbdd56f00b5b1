package com.gf.roles.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gf.roles.model.domain.FeatureScale;
import com.gf.roles.model.domain.Status;
import com.gf.roles.model.dto.DepartmentData;
import com.gf.roles.model.dto.DimensionData;
import com.gf.roles.model.dto.FeatureData;
import com.gf.roles.model.dto.FeatureRequest;
import com.gf.roles.model.dto.PerspectiveData;
import com.gf.roles.model.dto.RoleData;
import com.gf.roles.model.dto.RoleFeaturesData;

import java.math.BigDecimal;
import java.util.Map;

import javax.validation.Validation;
import javax.validation.Validator;

/** A caller's part: builds, validates, writes and identifies the roles model's DTOs. */
public class RolesExample {

    public static void main(String[] pArgs) throws Exception {
        DepartmentData sales = new DepartmentData().setName("Ventas").setDescription("Departamento de ventas");
        PerspectiveData customer = new PerspectiveData().setName("Cliente").setDescription("Vista del cliente");
        FeatureData punctuality = new FeatureData().setId(7).setName("Puntualidad").setDescription("Llega a tiempo")
                .setScale(FeatureScale.getByName("Porcentaje")).setPerspective(customer);
        RoleData seller = new RoleData().setId(3).setName("Vendedor").setDescription("Vende")
                .setStatus(Status.CURRENT).setDepartment(sales);
        RoleFeaturesData roleFeature = new RoleFeaturesData().setFeature(punctuality).setRole(seller)
                .setStatus(Status.CURRENT).setFailValue("10").setIdealValue("90").setWarningValue("50");
        DimensionData mistaken = new DimensionData().setName("ab").setDescription("Calidad del trabajo")
                .setWeighting(new BigDecimal("1.5")).setDepartment(new DepartmentData().setDescription("Sin nombre"));

        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        System.out.println("role-feature violations: " + validator.validate(roleFeature).size());
        validator.validate(mistaken).forEach(v -> System.out.println("dimension " + v.getPropertyPath() + ": " + v.getMessage()));

        FeatureRequest request = new FeatureRequest().setName("Cortesia").setDescription("Trata bien al cliente")
                .setScale(FeatureScale.getByName("Alta-Media-Baja")).setPerspective(customer)
                .setImportData(Map.of("row", 12));
        System.out.println("request JSON: " + new ObjectMapper().writeValueAsString(request));

        System.out.println("role-feature id: " + roleFeature.findId().findId()
                + ", relevant data: " + roleFeature.findRelevantData().getName());
        System.out.println("role id: " + seller.findId() + ", department id: " + sales.findId()
                + ", request relevant data: " + request.findRelevantData());
    }
}
