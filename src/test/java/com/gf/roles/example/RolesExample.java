/*
 * Builds a department, perspective, feature, role and the role-feature link between them with
 * chained setters. It then runs Bean Validation over a complete bean and an incomplete one, prints
 * a feature request as JSON with Jackson, and prints the keys and relevant data that generic CRUD
 * code reads.
 */
package com.gf.roles.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gf.roles.model.domain.FeatureScale;
import com.gf.roles.model.domain.Status;
import com.gf.roles.model.dto.DepartmentData;
import com.gf.roles.model.dto.FeatureData;
import com.gf.roles.model.dto.FeatureRequest;
import com.gf.roles.model.dto.PerspectiveData;
import com.gf.roles.model.dto.RoleData;
import com.gf.roles.model.dto.RoleFeaturesData;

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
        // This role has no id or status and an empty department, so the validation below prints
        // each constraint it breaks by property path, with nested fields under "department".
        RoleData mistaken = new RoleData().setName("Jefe").setDescription("Dirige").setDepartment(new DepartmentData());

        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        // Every checked field is set, as in the test fixture that yields no violations, so 0 is
        // printed.
        System.out.println("role-feature violations: " + validator.validate(roleFeature).size());
        validator.validate(mistaken).forEach(v -> System.out.println("role " + v.getPropertyPath() + ": " + v.getMessage()));

        FeatureRequest request = new FeatureRequest().setName("Cortesia").setDescription("Trata bien al cliente")
                .setScale(FeatureScale.getByName("Alta-Media-Baja")).setPerspective(customer)
                .setImportData(Map.of("row", 12));
        // The import data map set above is not written, so it does not appear in the printed JSON.
        System.out.println("request JSON: " + new ObjectMapper().writeValueAsString(request));

        // The role-feature's key is its feature, whose own key is 7, so this prints 7, 3, Ventas
        // and the request's description "Trata bien al cliente".
        System.out.println("ids: role-feature " + roleFeature.findId().findId() + ", role " + seller.findId()
                + ", department " + sales.findId() + "; relevant data: " + request.findRelevantData());
    }
}
