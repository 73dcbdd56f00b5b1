package com.gf.roles.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import com.gf.util.model.dto.crud.IdentifierDTO;
import com.gf.util.model.dto.crud.RelevantDataDTO;

import java.math.BigDecimal;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class RolesModelTest {

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static Set<String> violations(Object pBean) {
        return VALIDATOR.validate(pBean).stream().map(v -> v.getPropertyPath().toString()).collect(Collectors.toSet());
    }

    private static DepartmentData department() {
        return new DepartmentData().setName("Ventas").setDescription("Departamento de ventas");
    }

    private static PerspectiveData perspective() {
        return new PerspectiveData().setName("Cliente").setDescription("Vista del cliente");
    }

    private static DimensionData dimension() {
        return new DimensionData().setName("Calidad").setDescription("Calidad del trabajo")
                .setWeighting(new BigDecimal("0.5")).setDepartment(department());
    }

    private static FeatureRequest featureRequest() {
        return new FeatureRequest().setName("Puntualidad").setDescription("Llega a tiempo")
                .setScale(FeatureScale.NAME).setPerspective(perspective());
    }

    private static RoleFeaturesData roleFeature() {
        FeatureData feature = new FeatureData().setId(7).setName("Puntualidad").setDescription("Llega a tiempo")
                .setScale(FeatureScale.PERCENTAGE).setPerspective(perspective());
        RoleData role = new RoleData().setId(3).setName("Vendedor").setDescription("Vende")
                .setStatus(Status.CURRENT).setDepartment(department());
        return new RoleFeaturesData().setFeature(feature).setRole(role).setStatus(Status.CURRENT)
                .setFailValue("10").setIdealValue("90").setWarningValue("50");
    }

    @Test
    void featureScalesAreFoundByDisplayName() {
        assertSame(FeatureScale.PERCENTAGE, FeatureScale.getByName("Porcentaje"));
        assertEquals("_", FeatureScale.getByName("Alta-Media-Baja").getDefaultValue());
        assertEquals("0", FeatureScale.getByName("Valor").getDefaultValue());
        assertThrows(NoSuchElementException.class, () -> FeatureScale.getByName("PERCENTAGE"));
    }

    @Test
    void validationReportsFieldAndNestedConstraints() {
        DimensionData dimension = dimension().setWeighting(new BigDecimal("1.5")).setName("ab");
        dimension.getDepartment().setName("");
        assertEquals(Set.of("weighting", "name", "department.name"), violations(dimension));
        assertEquals(Set.of(), violations(roleFeature()));
        assertEquals(Set.of(), violations(roleFeature().getRole().setDepartment(null)));
    }

    @Test
    void weightingIsBetweenZeroAndOneInclusive() {
        assertEquals(Set.of(), violations(dimension().setWeighting(BigDecimal.ZERO)));
        assertEquals(Set.of(), violations(dimension().setWeighting(BigDecimal.ONE)));
        assertEquals(Set.of("weighting"), violations(dimension().setWeighting(new BigDecimal("-0.01"))));
        assertEquals(Set.of("weighting"), violations(dimension().setWeighting(null)));
    }

    @Test
    void namesAndDescriptionsKeepToTheirSizes() {
        assertEquals(Set.of(), violations(department().setName("x".repeat(50))));
        assertEquals(Set.of("name"), violations(department().setName("x".repeat(51))));
        assertEquals(Set.of("description"), violations(perspective().setDescription("x".repeat(1001))));
        RoleData role = roleFeature().getRole();
        assertEquals(Set.of(), violations(role.setName("x".repeat(100))));
        assertEquals(Set.of("name"), violations(role.setName("x".repeat(101))));
    }

    @Test
    void validationCascadesThroughFeatureAndRole() {
        RoleFeaturesData roleFeature = roleFeature();
        roleFeature.getFeature().getPerspective().setName(null);
        roleFeature.getRole().getDepartment().setDescription("");
        roleFeature.getRole().setStatus(null);
        assertEquals(Set.of("feature.perspective.name", "role.department.description", "role.status"),
                violations(roleFeature));
        assertEquals(Set.of("perspective.name"), violations(featureRequest().setPerspective(perspective().setName(""))));
        assertEquals(Set.of("feature"), violations(roleFeature().setFeature(null)));
    }

    @Test
    void everyDtoRoundTripsThroughJson() throws Exception {
        for (Object dto : new Object[] {roleFeature(), dimension(), featureRequest()}) {
            assertEquals(dto, MAPPER.readValue(MAPPER.writeValueAsString(dto), dto.getClass()));
        }
        assertTrue(MAPPER.writeValueAsString(roleFeature()).contains("\"scale\":\"PERCENTAGE\""));
    }

    @Test
    void importDataIsNeitherWrittenNorRead() throws Exception {
        String json = MAPPER.writeValueAsString(featureRequest().setImportData(Map.of("row", 1)));
        assertFalse(json.contains("importData"));
        String withImport = json.replaceFirst("\\{", "{\"importData\":{\"row\":1},");
        assertNull(MAPPER.readValue(withImport, FeatureRequest.class).getImportData());
    }

    @Test
    void crudCodeFindsKeysAndRelevantData() {
        RoleFeaturesData roleFeature = roleFeature();
        IdentifierDTO<?>[] identified = {department(), dimension(), perspective(), roleFeature.getFeature(),
            roleFeature.getRole(), roleFeature};
        Object[] keys = {"Ventas", "Calidad", "Cliente", 7, 3, roleFeature.getFeature()};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], identified[i].findId());
        }
        RelevantDataDTO<?>[] shown = {department(), dimension(), perspective(), featureRequest(), roleFeature};
        Object[] relevant = {"Ventas", "Calidad", "Cliente", "Llega a tiempo", roleFeature.getFeature()};
        for (int i = 0; i < relevant.length; i++) {
            assertEquals(relevant[i], shown[i].findRelevantData());
        }
    }
}
