/*
 * Checks the roles model's DTOs against Bean Validation, Jackson and the generic CRUD key
 * interfaces. Factory methods build fresh, fully valid beans, so a test can break one field and
 * expect exactly that property path. The violations helper reduces a validation result to the set
 * of those paths. All tests share one validator and one object mapper.
 */
package com.gf.roles.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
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
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class RolesModelTest {

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Keeps only property path strings such as "department.name", so tests compare sets and ignore
     * messages and order.
     */
    private static Set<String> violations(Object pBean) {
        return VALIDATOR.validate(pBean).stream().map(v -> v.getPropertyPath().toString()).collect(Collectors.toSet());
    }

    private static DepartmentData department() {
        return new DepartmentData().setName("Ventas").setDescription("Ventas y cobros");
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

    /**
     * Builds a new object graph on each call, so changes made in one test do not reach another;
     * with every field filled, it has no violations.
     */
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
        assertEquals(FeatureScale.PERCENTAGE, FeatureScale.getByName("Porcentaje"));
        assertEquals("_", FeatureScale.getByName("Alta-Media-Baja").getDefaultValue());
        assertEquals("0", FeatureScale.getByName("Valor").getDefaultValue());
        // A constant name is not a display name, so the lookup throws NoSuchElementException
        // instead of returning null.
        assertThrows(NoSuchElementException.class, () -> FeatureScale.getByName("PERCENTAGE"));
    }

    @Test
    void validationReportsFieldAndNestedConstraints() {
        // A weighting of 1.5 and the two-letter name are both rejected, and the blank department
        // name is reported through the nested path, which gives three violations.
        DimensionData dimension = dimension().setWeighting(new BigDecimal("1.5")).setName("ab");
        dimension.getDepartment().setName("");
        assertEquals(Set.of("weighting", "name", "department.name"), violations(dimension));
        assertEquals(Set.of(), violations(roleFeature()));
        // A role without a department is still valid, so the department is checked only when it is
        // present.
        assertEquals(Set.of(), violations(roleFeature().getRole().setDepartment(null)));
    }

    @Test
    void weightingAndSizesAreBounded() {
        // Together these show that the weighting bound accepts 1 and rejects negatives, and that
        // 51 characters exceed the name size limit.
        assertEquals(Set.of(), violations(dimension().setWeighting(BigDecimal.ONE)));
        assertEquals(Set.of("weighting"), violations(dimension().setWeighting(new BigDecimal("-0.01"))));
        assertEquals(Set.of("name"), violations(department().setName("x".repeat(51))));
    }

    @Test
    void validationCascadesThroughFeatureAndRole() {
        RoleFeaturesData roleFeature = roleFeature();
        // Breaking fields two levels down shows that validation cascades from role-feature to
        // feature to perspective, and from role to department.
        roleFeature.getFeature().getPerspective().setName(null);
        roleFeature.getRole().getDepartment().setDescription("");
        assertEquals(Set.of("feature.perspective.name", "role.department.description"), violations(roleFeature));
    }

    @Test
    void everyDtoRoundTripsThroughJsonWithoutImportData() throws Exception {
        for (Object dto : new Object[] {roleFeature(), dimension(), featureRequest()}) {
            // Deserialised copies are new objects, so this passes only because the DTOs' equals
            // compares field values.
            assertEquals(dto, MAPPER.readValue(MAPPER.writeValueAsString(dto), dto.getClass()));
        }
        // The scale enum is written by its constant name, not by its display name "Porcentaje".
        assertTrue(MAPPER.writeValueAsString(roleFeature()).contains("\"scale\":\"PERCENTAGE\""));
        String json = MAPPER.writeValueAsString(featureRequest().setImportData(Map.of("row", 1)));
        assertFalse(json.contains("importData"));
        // Putting importData into the JSON by hand shows that it is also ignored on reading, which
        // leaves the field null.
        String withImport = json.replaceFirst("\\{", "{\"importData\":{\"row\":1},");
        assertNull(MAPPER.readValue(withImport, FeatureRequest.class).getImportData());
    }

    @Test
    void crudCodeFindsKeysAndRelevantData() {
        RoleFeaturesData roleFeature = roleFeature();
        FeatureData feature = roleFeature.getFeature();
        // Department, dimension and perspective are keyed by name, feature and role by numeric id,
        // and the role-feature by its feature object.
        assertEquals(List.of("Ventas", "Calidad", "Cliente", 7, 3, feature),
                Stream.<IdentifierDTO<?>>of(department(), dimension(), perspective(), feature, roleFeature.getRole(),
                        roleFeature).map(IdentifierDTO::findId).collect(Collectors.toList()));
        // Relevant data is the name for the first three, the description for a feature request,
        // and the feature for a role-feature.
        assertEquals(List.of("Ventas", "Calidad", "Cliente", "Llega a tiempo", feature),
                Stream.<RelevantDataDTO<?>>of(department(), dimension(), perspective(), featureRequest(), roleFeature)
                        .map(RelevantDataDTO::findRelevantData).collect(Collectors.toList()));
    }
}
