/*
 * Checks that the public field "parameters" of XV1ResourceBundleInfo carries an XAPIList naming
 * XV1ResourceBundleParameterInfo, and that this class matches the field's declared generic element
 * type.
 */
package welvatec.common.modules.social.v1.utils;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import org.junit.Test;

import welvatec.core.api.annotations.XAPIList;

public class XV1ResourceBundleInfoTest {

    @Test
    @SuppressWarnings("deprecation")
    public void parametersNameTheirElementTypeAtRunTime() throws Exception {
        Field parameters = XV1ResourceBundleInfo.class.getField("parameters");
        Class<?> element = parameters.getAnnotation(XAPIList.class).value();
        assertEquals(XV1ResourceBundleParameterInfo.class, element);
        // The cast throws ClassCastException if the field is declared as a raw List, which fails
        // the test.
        assertEquals(element, ((ParameterizedType) parameters.getGenericType()).getActualTypeArguments()[0]);
    }
}
